/*
 * Launch screen that waits one second, shows the privacy dialog, and opens the main activity once
 * the user agrees, closing itself if they decline. initView schedules the dialog and reads the
 * launch extras, and onSuccess is the dialog's route to the main screen. onStop and onResume share
 * mForceGoMain, so coming back to this screen after leaving it, with consent already recorded,
 * moves on through goToMainActivity instead of waiting on the dialog.
 */
package com.eldaria.quweiceshi.login.activity.splash;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.game.privacy.PrivacyCallBack;
import com.game.privacy.PrivacyManager;
import com.eldaria.quweiceshi.R;
import com.eldaria.quweiceshi.base.BaseMvpActivity;
import com.eldaria.quweiceshi.base.BaseStart;
import com.eldaria.quweiceshi.login.activity.splash.presenter.SplashPresenter;
import com.eldaria.quweiceshi.login.activity.splash.view.ISplashView;
import com.eldaria.quweiceshi.okhttp.RequestCallBack;
import com.eldaria.quweiceshi.utils.StatusBarUtil;

public class SplashActivity extends BaseMvpActivity<SplashPresenter> implements ISplashView, RequestCallBack {

    // 开屏容器
    private FrameLayout mSplashContainer;
    private boolean mIsExpress = false; //是否请求模板广告
    private LinearLayout mSplashHalfSizeLayout; //半屏广告布局
    private boolean mIsSplashClickEye;
    /**
     * Set in onStop; read in onResume together with the stored privacy consent.
     */
    private boolean mForceGoMain; //应用开屏广告是否已经激活跳转到主页面
    private FrameLayout mSplashSplashContainer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initView() {
        StatusBarUtil.setTranslucentStatus(this);
        mSplashContainer = (FrameLayout) this.findViewById(R.id.splash_container);
        mSplashHalfSizeLayout = (LinearLayout) findViewById(R.id.splash_half_size_ly);
        mSplashSplashContainer = (FrameLayout) findViewById(R.id.splash_splash_container);
        // The dialog is posted with a 1000 ms delay, so getExtraInfo below runs before it appears.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                PrivacyManager.getInstance().setCompany("示例公司", "privacy@company.example");
                PrivacyManager.getInstance().showPrivacyDialog(SplashActivity.this, new PrivacyCallBack() {
                    @Override
                    public void result(boolean isAgree) {
                        if (isAgree) {
                            // Agreement reuses onSuccess; the tag and data are empty because
                            // onSuccess ignores both.
                            onSuccess("", "");
                        } else {
                            finish();
                        }
                    }
                });
            }
        }, 1000); //延迟展示隐私协议

        getExtraInfo();
    }

    @Override
    protected void onResume() {
        /**
         * 判断是否该跳转到主页面：离开过此页且已同意隐私协议
         */
        if (mForceGoMain && PrivacyManager.getInstance().isUserAgreed(this)) {
            goToMainActivity();
        }
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mForceGoMain = true;
    }


    private void getExtraInfo() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        String codeId = intent.getStringExtra("splash_rit");
        // An empty or absent "splash_rit" extra keeps mCodeId's existing value, and each boolean
        // extra falls back to false when absent.
        if (!TextUtils.isEmpty(codeId)) {
            mCodeId = codeId;
        }

        mIsExpress = intent.getBooleanExtra("is_express", false);
        mIsHalfSize = intent.getBooleanExtra("is_half_size", false);
        mIsSplashClickEye = intent.getBooleanExtra("is_splash_click_eye", false);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onSuccess(String tag, Object data) {
        // Finishing right after starting the main activity removes the splash screen from the back
        // stack.
        BaseStart.MainActivity(this);
        finish();
    }

    @Override
    public void onFailure(int errorCode, String error) {

    }

    /**
     * Left empty without calling super, so the back key does nothing on this screen.
     */
    @Override
    public void onBackPressed() {
    }
}
