/*
 * Splash model with no requests of its own; it only runs BaseModel's constructor.
 */
package com.eldaria.quweiceshi.login.activity.splash.model;

import com.eldaria.quweiceshi.base.BaseModel;

//启动页
public class SplashModel extends BaseModel implements ISplashModel{

    public SplashModel() {
        super();
    }
}
