package com.eldaria.quweiceshi.commom.myHome.setting.model;

import com.eldaria.quweiceshi.base.BaseModel;

/**
 * @title 优惠卷
 */
public class CouponModel extends BaseModel implements ICouponModel{
}
