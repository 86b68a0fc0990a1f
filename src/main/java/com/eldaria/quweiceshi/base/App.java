/*
 * Sets up process-wide state at startup. onCreate runs these steps in order: language support,
 * WebView directory separation, AppLog analytics, the ad SDK, the novel SDK and Bugly crash
 * reporting. attachBaseContext installs MultiDex before onCreate runs. getCurrentProcessName asks
 * ActivityManager and yields an empty string when no entry matches, and it serves the WebView
 * step. getProcessName reads /proc, yields null on failure, and serves the crash-report step.
 */
package com.eldaria.quweiceshi.base;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.multidex.MultiDex;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.ILogger;
import com.bytedance.applog.InitConfig;
import com.bytedance.novel.pangolin.NovelConfig;
import com.bytedance.novel.pangolin.NovelSDK;
import com.bytedance.novel.pangolin.PangolinDocker;
import com.bytedance.novel.pangolin.data.INovelInitListener;
import com.eldaria.quweiceshi.fragment.xiaoshuo.NovelImageLoader;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.crashreport.CrashReport;

import guanggao.config.TTAdManagerHolder;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

import languagelib.MultiLanguageUtil;

public class App extends Application {

    /**
     * Set in onCreate just before xiaoshuo() runs, and null until then.
     */
    public static App app;
    public static int start = 1;
    String APPID="YOUR_APPLOG_APP_ID";
    private String mChannel = "local_test_quweiceshi_app";

    @Override
    public void onCreate() {
        super.onCreate();

        //初始化多语言
        MultiLanguageUtil.init(this);

        // 解决 Android P 的WebView目录隔离问题
        if (android.os.Build.VERSION.SDK_INT>=android.os.Build.VERSION_CODES.P) {
            // From Android P on, two processes may not share one WebView data directory.
            // setDataDirectorySuffix must run before any WebView is created in this process, which
            // is why this step comes this early. Only processes whose name contains "miniapp" get
            // their own directory, so the main process keeps the default one.
            String processName = getCurrentProcessName();
            if (processName.contains("miniapp")) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
        /**
         * setUriConfig 设置数据上报地址
         */
        InitConfig config = new InitConfig(APPID, mChannel);
        config.setUriConfig(0);
        // 自定义日志
        config.setLogger(new ILogger() {
            @Override
            public void log(String msg, Throwable e) {
                // 自定义 Log 输出
            }
        });
        //打开 AB Test 功能
        config.setAbEnable(true);
        //自动启动
        config.setAutoStart(true);


        //初始化AppLog
        AppLog.init(this, config);


        //初始化广告SDK
        TTAdManagerHolder.init(this);

        // Assigned before xiaoshuo() because that method passes app to getNormalType and
        // getReaderType.
        app=this;

        xiaoshuo();

        Context context = getApplicationContext();
        // 获取当前包名
        String packageName = context.getPackageName();
        // 获取当前进程名
        String processName = getProcessName(android.os.Process.myPid());
        // 设置是否为上报进程
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        // Only the main process uploads crash reports. For example, "pkg:miniapp" differs from
        // "pkg" and gets false. A null name, meaning /proc could not be read, also counts as the
        // main process.
        strategy.setUploadProcess(processName == null || processName.equals(packageName));
        Bugly.init(this, "YOUR_BUGLY_APP_ID",true,strategy);

    }
    /**
     * 获取进程号对应的进程名
     *
     * @param pid 进程号
     * @return 进程名
     */
    public String getProcessName(int pid) {
        BufferedReader reader = null;
        try {
            // cmdline has no line break, so readLine returns its whole content, padding included.
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                // trim() strips every char <= U+0020, which includes NUL padding. For example
                // "com.eldaria.quweiceshi\0" becomes "com.eldaria.quweiceshi".
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        return null;
    }


    /**
     * 说明: 小说
     */
    public void xiaoshuo(){

        // The font values come from getNormalType and getReaderType, which ignore their argument
        // and return "n" and 1. The settings file name is built from the ad SDK app id; an id of
        // 123 gives "SDK_Setting_123.json". The init listener discards the success flag.
        NovelConfig novelConfig =
                new NovelConfig.Builder()
                        .appName("PangrowthApp")
                        .appVersionName("1.0")
                        .appVersionCode(1)
                        .channel("YOUR_NOVEL_CHANNEL")
                        .initInnerApplog(true)
                        .initInnerOpenAdSdk(true)
                        .jsonFileName
                                ("SDK_Setting_"+TTAdManagerHolder.appId+".json") //自定义setting
                        .normalFontSize(getNormalType(app)) //常规字号
                        .readerFontSize(getReaderType(app)) //阅读器字号
                        .initListener(new INovelInitListener() {
                            @Override
                            public void onInitComplete(boolean isSuccess) {}
                        })
                        .build();

        NovelSDK.INSTANCE.attach(new PangolinDocker(novelConfig),this);
        NovelSDK.INSTANCE.registerNovelImageLoader(new NovelImageLoader());

    }



    // 获取当前进程名
    public  String getCurrentProcessName() {
        int pid = android.os.Process.myPid();
        String processName = "";
        ActivityManager manager = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        // If no running process of this app has this pid, the result stays empty, so it contains
        // no "miniapp" and the WebView directory is left unchanged.
        for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
            if (process.pid == pid) {
                processName = process.processName;
            }
        }
        return processName;
    }




    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed right after super.attachBaseContext, so extra dex files can be loaded before
        // onCreate touches any SDK class.
        MultiDex.install(base);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }

    /**
     * 获取常规字号
     */
    private String getNormalType(Application application){
        return "n";
    }

    /**
     * 获取阅读器字号
     */
    private int getReaderType(Application application){
        return 1;
    }
}
