package com.eldaria.quweiceshi.login.activity.splash.presenter;

import com.eldaria.quweiceshi.base.IBasePresenter;

//启动页
public interface ISplashPresenter extends IBasePresenter {
}
