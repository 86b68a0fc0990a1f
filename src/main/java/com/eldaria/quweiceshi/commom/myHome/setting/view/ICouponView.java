package com.eldaria.quweiceshi.commom.myHome.setting.view;

import com.eldaria.quweiceshi.base.IBaseView;

/**
 * @title 优惠卷
 */
public interface ICouponView extends IBaseView {
}
