package com.eldaria.quweiceshi.login.view;

import com.eldaria.quweiceshi.base.IBaseView;

//登录
public interface ILoginView extends IBaseView {
    //验证码登录成功，还未设置密码
    void mobileLogin();
    //密码登录成功
    void login();
}
