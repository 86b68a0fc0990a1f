package com.eldaria.quweiceshi.login.activity.setPassword.view;

import com.eldaria.quweiceshi.base.IBaseView;

//设置密码
public interface ISetPasswordView extends IBaseView {
    //设置密码
    void setPassword();
}
