package com.eldaria.quweiceshi.login.activity.splash.view;

import com.eldaria.quweiceshi.base.IBaseView;

//启动页
public interface ISplashView extends IBaseView {
}
