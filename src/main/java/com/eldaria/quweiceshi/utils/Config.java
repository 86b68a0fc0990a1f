/*
 * Static helpers that turn millisecond timestamps and durations into display text, read this app's
 * version and process name and the device's Android release and model, and copy a view's rendering
 * into a new bitmap. No state is shared besides the history constant. getVersionCode and
 * getVersionName both read the package record through the private getPackageInfo lookup.
 */
package com.eldaria.quweiceshi.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Date;

/*
此类'Config'有以下方法
1.getYear(Long timestamp)：获取毫秒值的日期
2.getTime(Long timestamp)：获取毫秒值的时间
3.changeTimeFormat(String time)：时间转化为多少秒
4.changeTime(Integer time)：时间转化为多少分钟
5.getVersionCode(Context ctx):获取版本号
6.getVersionName(Context ctx):获取版本名
7.getAppProcessName(Context context):获取进程名
8.getPackageInfo(Context context)
9.getSystemVersion()：获取系统版本
10.getSystemModel():获取系统型号
*/
public class Config {
    public static String history = "history";

    //获取毫秒值的日期
    public static String getYear(Long timestamp) {
        Date date = new Date(timestamp);
        // SimpleDateFormat uses the device's default time zone, so the same timestamp can print as
        // a different day on a device set to another zone.
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

    //获取毫秒值的时间
    public static String getTime(Long timestamp) {
        Date date = new Date(timestamp);
        return new SimpleDateFormat("HH:mm:ss").format(date);
    }

    // 时间格式转化为多少秒
    public static String changeTimeFormat(String time) {
        // The string must hold whole seconds; Integer.valueOf throws NumberFormatException for
        // anything that is not a decimal integer. Zero and negative values match no branch and
        // fall through to the "暂无数据" text.
        Integer Time = Integer.valueOf(time);
        if (Time > 0 && Time < 60) {
            return Time + "秒";
        } else if (Time >= 60 && Time < 3600) {
            int M = (int) Math.floor(Time / 60);
            int S = (int) Math.floor(Time % 60);
            if (S > 0) {
                return M + "分" + S + "秒";
            } else {
                return M + "分";
            }
        } else if (Time >= 3600) {
            // Integer division gives the hours, and S keeps the leftover seconds. For 3725 this
            // gives H=1 and S=125, which the next branch splits into 2 minutes and 5 seconds,
            // returning "1小时2分5秒". Exactly 3600 returns "1小时".
            int H = (int) Math.floor(Time / 3600);
            int S = (int) Math.floor(Time % 3600);
            if (S >= 60) {
                int M = (int) Math.floor(S / 60);
                int b = (int) Math.floor(S % 60);
                if (b > 0) {
                    return H + "小时" + M + "分" + b + "秒";
                } else {
                    return H + "小时" + M + "分";
                }
            } else if (S < 60 && S > 0) {
                return H + "小时" + (int) Math.floor(S % (1024)) + "秒";
            } else
                return H + "小时";
        }
        return "暂无数据";
    }


    // 时间格式转化为多少分钟
    public static String changeTime(Integer time) {
        Integer Time = Integer.valueOf(time);
        // The input is in milliseconds and is truncated to whole seconds, so anything under 1000
        // ms, or any negative value, ends at "00:00".
        Time = Time / 1000;
        if (Time > 0 && Time < 60) {
            String Temp;
            if (Time > 9) {
                Temp = "00:";
            } else {
                Temp = "00:0";
            }
            return Temp + Time;
        } else if (Time >= 60 && Time < 3600) {
            int M = (int) Math.floor(Time / 60);
            int S = (int) Math.floor(Time % 60);
            // Each field is padded to two digits: 65000 ms becomes 65 s, giving M=1 and S=5 and
            // the text "01:05".
            return (M > 9 ? M : "0" + M) + ":" + (S > 9 ? S : "0" + S);
        } else if (Time >= 3600) {
            int H = (int) Math.floor(Time / 3600);
            int S = (int) Math.floor(Time % 3600);
            int M = (int) Math.floor(S / 60);
            int b = (int) Math.floor(S % 60);
            // 3725000 ms becomes 3725 s and prints as "01:02:05". Hours are padded to at least two
            // digits but have no upper limit.
            return (H > 9 ? H : "0" + H) + ":" + (M > 9 ? M : "0" + M) + ":" + (b > 9 ? b : "0" + b);
        }
        return "00:00";
    }

    public static int getVersionCode(Context ctx) {

        return getPackageInfo(ctx).versionCode;
    }

    public static String getAppProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        // Walks the running app processes and returns the name of the one whose pid equals this
        // process's pid. It returns an empty string when none matches.
        for (ActivityManager.RunningAppProcessInfo appProcess : activityManager
                .getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return "";
    }

    public static String getVersionName(Context ctx) {
        return getPackageInfo(ctx).versionName;
    }

    /**
     * Looks up this app's own package. Any exception is printed and null is returned, and both
     * version getters read a field straight from the result.
     */
    private static PackageInfo getPackageInfo(Context ctx) {
        PackageInfo info = null;
        try {
            info = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(),
                    PackageManager.GET_CONFIGURATIONS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    public static String getSystemVersion() {
        return android.os.Build.VERSION.RELEASE;
    }

    public static String getSystemModel() {
        return android.os.Build.MODEL;
    }

    public static Bitmap createBitmapFromView(View v) {
        v.setDrawingCacheEnabled(true);
        v.buildDrawingCache();
        // The drawing cache is built first so that getDrawingCache holds the current rendering.
        // bmp is created from its full area, and only then is the cache destroyed and the cache
        // bitmap recycled.
        Bitmap bitmap = v.getDrawingCache();
        Bitmap bmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight());
        v.destroyDrawingCache();
        v.setDrawingCacheEnabled(false);
        bitmap.recycle();
        return bmp;
    }
}
