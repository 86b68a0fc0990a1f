/*
 * Presenter for the splash screen that only keeps the activity and attaches the view to mView; it
 * issues no requests.
 */
package com.eldaria.quweiceshi.login.activity.splash.presenter;

import android.app.Activity;

import com.eldaria.quweiceshi.base.BasePresenter;
import com.eldaria.quweiceshi.login.activity.splash.view.ISplashView;

//启动页
public class SplashPresenter extends BasePresenter<ISplashView> implements ISplashPresenter{
    Activity activity;
    public SplashPresenter(Activity activity, ISplashView iSplashView) {
        this.activity = activity;
        this.mView = iSplashView;
    }
}
