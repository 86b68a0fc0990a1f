package com.eldaria.quweiceshi.commom.myHome.setting.presenter;

import com.eldaria.quweiceshi.base.BasePresenter;
import com.eldaria.quweiceshi.commom.myHome.setting.view.ICouponView;

/**
 * @title 优惠卷
 */
public class CouponPresenter extends BasePresenter<ICouponView> implements ICouponPresenter {
}
