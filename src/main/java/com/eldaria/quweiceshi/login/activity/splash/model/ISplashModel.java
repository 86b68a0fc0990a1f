package com.eldaria.quweiceshi.login.activity.splash.model;

//启动页
public interface ISplashModel {
}
