/*
 * Base activity for screens that hold an optional presenter and may show a splash ad. onCreate
 * finishes a duplicate launcher start, sets the layout, measures the screen into the splash size
 * fields, then runs the subclass's initView and initData in that order; onDestroy detaches the
 * presenter. loadSplashAd requests an ad sized from those fields and places its view in the full
 * or half-size container, depending on mIsHalfSize. Load error, timeout, a missing view or
 * container, skip and countdown end all lead to a goToMainActivity that empties the container and
 * calls the caller's RequestCallBack.onSuccess. Two static nested listeners hold the activity by
 * soft or weak reference and coordinate the click-eye animation through the shared
 * SplashClickEyeManager singleton.
 */
package com.eldaria.quweiceshi.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.ISplashClickEyeListener;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.eldaria.quweiceshi.R;
import com.eldaria.quweiceshi.okhttp.RequestCallBack;
import com.eldaria.quweiceshi.utils.StatusBarUtil;

import guanggao.SplashClickEyeManager;
import guanggao.config.TTAdManagerHolder;

import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;

import languagelib.MultiLanguageUtil;

/**
 * Activity基类（适用于MVP模式）
 */
public abstract class BaseMvpActivity<T extends IBasePresenter> extends BaseActivity {
    /**
     * 开屏广告加载超时时间（毫秒）
     */
    private static final int AD_TIME_OUT = 5000;
    /**
     * Also used by the static nested listeners for their log output.
     */
    public static final String TAG = "SplashActivity";
    /**
     * Set in onCreate. loadSplashAd derives the requested ad height from this and screenHeightPx.
     */
    public float screenHeightDp;
    public int screenHeightPx;
    protected T mPresenter = null;

    /**
     * 加载成功的开屏广告
     */
    public TTSplashAd mSplashAd;
    /**
     * Static, so the value written by the most recently created instance is shared by all
     * instances.
     */
    public static float splashWidthDp;
    public float splashHeightDp;
    public int splashWidthPx;
    public int splashHeightPx;
    public TTAdNative mTTAdNative;
    public SplashClickEyeListener mSplashClickEyeListener;
    public SplashClickEyeManager mSplashClickEyeManager;
    public boolean mIsHalfSize = false;//开屏是否为半屏
    public String mCodeId = TTAdManagerHolder.splashCodeId;//广告ID
    boolean mIsSplashClickEye;//是否支持点睛
    FrameLayout mSplashContainer;//开屏广告展位
    LinearLayout mSplashHalfSizeLayout;//开屏广告半屏部分混合layout
    FrameLayout mSplashSplashContainer;//半屏开屏广告展位
    /**
     * Stored by loadSplashAd and read by goToMainActivity; stays null until an ad is requested.
     */
    RequestCallBack callBack;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // If this instance is not the root of its task but was started by a launcher MAIN intent,
        // it finishes and returns before setContentView, so no subclass init code runs.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            String action = intent.getAction();
            boolean isLauncher = intent.hasCategory(Intent.CATEGORY_LAUNCHER);
            boolean isMainAction = action != null && action.equals(Intent.ACTION_MAIN);
            if (isLauncher && isMainAction) {
                this.finish();
                return;
            }
        }
        setContentView(getLayoutId());
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getRealMetrics(dm);
        // Width comes from UIUtils, and the full screen height is the default splash height until
        // loadSplashAd recomputes it.
        splashWidthDp = UIUtils.getScreenWidthDp(this);
        splashWidthPx = UIUtils.getScreenWidthInPx(this);
        // screenHeightPx is assigned inside the call and then converted to dp for screenHeightDp.
        screenHeightDp =UIUtils.px2dip(this,screenHeightPx= UIUtils.getScreenHeight(this));

        splashHeightDp = screenHeightDp;
        splashHeightPx = screenHeightPx;

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // initView runs before initData, and both run after the layout is set, so either may look
        // up views.
        initView();
        initData();
    }

    /**
     * 多语言切换
     *
     * @param newBase
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(MultiLanguageUtil.attachBaseContext(newBase));
    }

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initData();

    /**
     * 设置标题
     */
    public void initTitle(String title) {
        // Expects the layout to contain views with ids titleName and back; if either is missing,
        // the call on the null result throws.
        TextView titleName = findViewById(R.id.titleName);
        titleName.setText(title);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }
    public void initTitleNoImg(String title) {
        TextView titleName = findViewById(R.id.titleName);
        titleName.setText(title);
        findViewById(R.id.back).setVisibility(View.GONE);

    }

    @Override
    public void finish() {
        super.finish();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is detached once and the field cleared, so it no longer refers to this
        // view.
        if (mPresenter != null) {
            mPresenter.detachView();
            mPresenter = null;
        }
    }

    public void showToast(String content) {
        TToast.show(this, content);
    }


    /**
     * 加载开屏广告
     * @param splashContainer 开屏广告容器
     * @param splashHalfSizeLayout 开屏广告半屏部分混合layout
     * @param halfSizeSplashContainer 半屏开屏广告容器
     * @param isSplashClickEye 是否是点睛模式
     * @param callBack 开屏结束回调
     */
    public void loadSplashAd(FrameLayout splashContainer, LinearLayout splashHalfSizeLayout, FrameLayout halfSizeSplashContainer, boolean isSplashClickEye, RequestCallBack callBack) {

        // When BasePresenter.showGG is false, no ad is requested and the caller's callBack is
        // never called.
        if (!BasePresenter.showGG) {
            return;
        }
        // The ad loader is created lazily and reused by later calls on the same activity.
        if (mTTAdNative == null) {
            mTTAdNative = TTAdManagerHolder.get().createAdNative(this);
        }
        this.callBack = callBack;
        mIsSplashClickEye=isSplashClickEye;
        mSplashContainer=splashContainer;
        mSplashHalfSizeLayout=splashHalfSizeLayout;
        mSplashSplashContainer=halfSizeSplashContainer;

        // Click-eye support is reset to false before each request. Later,
        // SplashClickEyeListener.isSupportSplashClickEye stores whatever the SDK reports.
        SplashClickEyeManager.getInstance().setSupportSplashClickEye(false);
        // Half-size mode asks for four fifths of the screen height: a 2400 px screen gives 1920
        // px, and 800 dp gives 640 dp.
        if (mIsHalfSize) {
            splashHeightDp = screenHeightDp*4/5;
            splashHeightPx = (int) (screenHeightPx * 4 / 5.0F);
        }else{
            splashHeightDp = screenHeightDp;
            splashHeightPx = screenHeightPx;

        }
        // Express size is given in dp and image size in px, both taken from the values above.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(mCodeId)
                .setExpressViewAcceptedSize(splashWidthDp, splashHeightDp)
                .setImageAcceptedSize(splashWidthPx, splashHeightPx)
                .build();


        // A single interaction listener is built before loading and attached to whichever ad
        // arrives.
        final TTSplashAd.AdInteractionListener adInteractionListener = new SplashAdInteractionListener(this, callBack, isSplashClickEye, splashContainer);
        // AD_TIME_OUT is passed as the load timeout; onTimeout then ends the splash the same way
        // an error does.
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtils.v(code+"onError=="+message);
                showToast(message);
                goToMainActivity();
            }

            @Override
            public void onTimeout() {
                LogUtils.v("onTimeout==");


                goToMainActivity();
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                LogUtils.v("onSplashAdLoad==");
                Log.d(TAG, "开屏广告请求成功");
                // A null ad returns without calling goToMainActivity, so neither callback method
                // fires.
                if (ad == null) {
                    return;
                }
                // onFailure(1, "") here signals that an ad arrived, before its view is attached.
                if (callBack!=null){
                    callBack.onFailure(1,"");
                }
                //获取SplashView
                mSplashAd = ad;
                View view = ad.getSplashView();
                // Click-eye setup runs before the view is attached and uses the mSplashContainer
                // stored above.
                initSplashClickEyeData(mSplashAd, view);
                if (mIsHalfSize) {
                    // If the view or half-size container is null or the activity is finishing, the
                    // splash ends at once instead of showing an empty container.
                    if (view != null && halfSizeSplashContainer != null && !isFinishing()) {
                        splashHalfSizeLayout.setVisibility(View.VISIBLE);
                        halfSizeSplashContainer.setVisibility(View.VISIBLE);
                        if (splashContainer != null) {
                            splashContainer.setVisibility(View.GONE);

                        }
                        // Old children are removed first, so a second load replaces the ad view
                        // rather than stacking a new one on it.
                        halfSizeSplashContainer.removeAllViews();
                        halfSizeSplashContainer.addView(view);
                    } else {
                        goToMainActivity();
                    }
                } else {
                    //把SplashView 添加到ViewGroup中
                    if (view != null && splashContainer != null && !isFinishing()) {
                        splashContainer.setVisibility(View.VISIBLE);
                        if (splashHalfSizeLayout != null) {
                            splashHalfSizeLayout.setVisibility(View.GONE);
                        }
                        splashContainer.removeAllViews();
                        splashContainer.addView(view);
                    } else {
                        goToMainActivity();
                    }
                }
                //设置SplashView的交互监听器
                ad.setSplashInteractionListener(adInteractionListener);
                //下载类广告
                if (ad.getInteractionType() == 4) {
                    ad.setDownloadListener(new TTAppDownloadListener() {
                        // hasShow limits the downloading toast to the first progress callback; the
                        // other download states toast every time they occur.
                        boolean hasShow = false;
                        @Override
                        public void onIdle() {

                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            if (!hasShow) {
                                showToast("下载中...");
                                hasShow = true;
                            }
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                            showToast("下载暂停...");

                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                            showToast("下载失败...");

                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                            showToast("下载完成...");

                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {
                            showToast("安装完成...");

                        }
                    });
                }

            }
        },AD_TIME_OUT);

    }
    /**
     * 设置点睛开屏广告监听
     */
    public void initSplashClickEyeData(TTSplashAd ad, View splashView) {
        // Both ad and view must be non-null. The listener reads mSplashContainer and
        // mIsSplashClickEye, so loadSplashAd must store them before this runs.
        if (ad == null || splashView == null) {
            return;
        }
        mSplashClickEyeListener = new SplashClickEyeListener(this, ad, mSplashContainer, mIsSplashClickEye);
        ad.setSplashClickEyeListener(mSplashClickEyeListener);
        mSplashClickEyeManager = SplashClickEyeManager.getInstance();
        // The manager keeps the ad, its view and the window's decor view for the animation that
        // SplashClickEyeListener starts later.
        mSplashClickEyeManager.setSplashInfo(ad, splashView, getWindow().getDecorView());
    }


    /**
     * 开屏结束，清理开屏容器并通知回调
     */
    public void goToMainActivity() {
        boolean isSupportSplashClickEye = SplashClickEyeManager.getInstance().isSupportSplashClickEye();

        //如果该开屏允许点睛，则不进行处理；如果不允许，则清理点睛数据后返回主界面
        if (mIsSplashClickEye) {
            if (isSupportSplashClickEye) {
                return;
            } else {
                TToast.show(this, "物料不支持点睛，直接返回到主界面");
                SplashClickEyeManager.getInstance().clearSplashStaticData();
            }
        }
        // Both steps run only when the click-eye branch above did not return: the container stored
        // by loadSplashAd is emptied, then onSuccess("","") tells the caller the splash is over.
        if (mSplashContainer!=null){
            mSplashContainer.removeAllViews();
        }
        if (callBack!=null){
            callBack.onSuccess("","");
        }
    }

    /**
     * Static nested, so it holds no implicit reference to the outer activity; the SoftReference
     * lets the activity be collected, and each use checks get() for null first.
     */
    public static class SplashClickEyeListener implements ISplashClickEyeListener {
        private boolean mIsFromSplashClickEye = false;//是否是点睛进入
        private SoftReference<Activity> mActivity;
        private TTSplashAd mSplashAd;
        private View mSplashContainer;//开屏广告展位


        public SplashClickEyeListener(Activity activity, TTSplashAd splashAd, View splashContainer, boolean isFromSplashClickEye) {
            this.mActivity = new SoftReference<>(activity);
            this.mSplashAd = splashAd;
            this.mSplashContainer = splashContainer;
            this.mIsFromSplashClickEye = isFromSplashClickEye;
        }


        @Override
        public void onSplashClickEyeAnimationStart() {
            if (mIsFromSplashClickEye) {
                startSplashAnimationStart();
            }
        }

        @Override
        public void onSplashClickEyeAnimationFinish() {
            // Static click-eye data is cleared whether or not the activity was finished.
            SplashClickEyeManager manager = SplashClickEyeManager.getInstance();
            boolean isSupportSplashClickEye = manager.isSupportSplashClickEye();
            //点睛进入且支持点睛时，动画结束后关闭开屏activity
            if (mIsFromSplashClickEye && isSupportSplashClickEye) {
                finishActivity();
            }
            manager.clearSplashStaticData();
        }

        //关闭开屏activity
        private void finishActivity() {
            if (mActivity.get() == null) {
                return;
            }
            mActivity.get().finish();
        }

        private void startSplashAnimationStart() {
            if (mActivity.get() == null || mSplashAd == null || mSplashContainer == null) {
                return;
            }
            SplashClickEyeManager manager = SplashClickEyeManager.getInstance();
            // The content view serves as both parent arguments of the animation. When it ends, the
            // ad is told the animation has finished.
            ViewGroup decorView = (ViewGroup) mActivity.get().findViewById(android.R.id.content);

            manager.startSplashClickEyeAnimation(mSplashContainer, decorView, decorView, new SplashClickEyeManager.AnimationCallBack() {
                @Override
                public void animationStart(int animationTime) {

                }

                @Override
                public void animationEnd() {
                    if (mSplashAd != null) {
                        mSplashAd.splashClickEyeAnimationFinish();
                    }
                }
            });
        }

        /**
         * Stores the SDK's answer in the shared manager, which goToMainActivity and
         * onSplashClickEyeAnimationFinish read later; the return value is always false.
         */
        @Override
        public boolean isSupportSplashClickEye(boolean isSupport) {
            SplashClickEyeManager manager = SplashClickEyeManager.getInstance();
            manager.setSupportSplashClickEye(isSupport);
            return false;
        }
    }


    /**
     * Ends the splash on skip or countdown end. It uses the container and callback given to its
     * constructor rather than the activity's fields, and holds the activity only weakly.
     */
    public static class SplashAdInteractionListener implements TTSplashAd.AdInteractionListener {
        public WeakReference<Activity> mContextRef;
        RequestCallBack callBack;
        private boolean mIsSplashClickEye;
        private ViewGroup mSplashContainer;


        public SplashAdInteractionListener(Activity context, RequestCallBack callBack, boolean isSplashClickEye, ViewGroup splashContainer) {
            this.mContextRef = new WeakReference<Activity>(context);
            this.callBack=callBack;
            this.mIsSplashClickEye = isSplashClickEye;
            this.mSplashContainer = splashContainer;
        }

        @Override
        public void onAdClicked(View view, int type) {
            Log.d(TAG, "onAdClicked");
            showToast(mContextRef.get(), "开屏广告点击");

        }

        @Override
        public void onAdShow(View view, int type) {
            Log.d(TAG, "onAdShow");
            showToast(mContextRef.get(), "开屏广告展示");

        }

        @Override
        public void onAdSkip() {
            Log.d(TAG, "onAdSkip");
            showToast(mContextRef.get(), "开屏广告跳过");
            goToMainActivity(mIsSplashClickEye, mSplashContainer);
        }

        @Override
        public void onAdTimeOver() {
            Log.d(TAG, "onAdTimeOver");
            showToast(mContextRef.get(), "开屏广告倒计时结束");
            goToMainActivity(mIsSplashClickEye, mSplashContainer);
        }

        /**
         * Returns without notifying callBack once the activity has been collected, or when the ad
         * came from click-eye and click-eye is supported. Otherwise it clears the manager's static
         * data, empties the container and calls onSuccess("","").
         */
        public void goToMainActivity(boolean isFromSplashClickEye, ViewGroup splashContainer) {
            if (mContextRef.get() == null) {
                return;
            }
            boolean isSupportSplashClickEye = SplashClickEyeManager.getInstance().isSupportSplashClickEye();
            //如果是点睛进入，且该开屏允许点睛，则不进行跳转
            if (isFromSplashClickEye && (isSupportSplashClickEye)) {
                return;
            } else {
                SplashClickEyeManager manager = SplashClickEyeManager.getInstance();
                manager.clearSplashStaticData();//执行清理数据
            }
            if (splashContainer!=null){
                splashContainer.removeAllViews();
            }
            if (callBack!=null){
                callBack.onSuccess("","");
            }

        }
        public void showToast(Context context, String s) {
        }
    }

}
