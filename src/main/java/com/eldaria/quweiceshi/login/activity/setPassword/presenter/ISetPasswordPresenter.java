package com.eldaria.quweiceshi.login.activity.setPassword.presenter;

import com.eldaria.quweiceshi.base.IBasePresenter;

//设置密码
public interface ISetPasswordPresenter extends IBasePresenter {
}
