package com.eldaria.quweiceshi.login.activity.splash.adapter;

//启动页
public class SplashAdapter {
}
