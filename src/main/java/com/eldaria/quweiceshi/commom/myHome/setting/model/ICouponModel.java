package com.eldaria.quweiceshi.commom.myHome.setting.model;

/**
 * @title 优惠卷
 */
public interface ICouponModel {
}
