package com.eldaria.quweiceshi.login.activity.splash;

//启动页
public class Splash {
}
