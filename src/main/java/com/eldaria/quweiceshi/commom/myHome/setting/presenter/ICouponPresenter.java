package com.eldaria.quweiceshi.commom.myHome.setting.presenter;

import com.eldaria.quweiceshi.base.IBasePresenter;

/**
 * @title 优惠卷
 */
public interface ICouponPresenter extends IBasePresenter {
}
