package com.eldaria.quweiceshi.login.presenter;

import com.eldaria.quweiceshi.base.IBasePresenter;

//登录
public interface ILoginPresenter extends IBasePresenter {
}
