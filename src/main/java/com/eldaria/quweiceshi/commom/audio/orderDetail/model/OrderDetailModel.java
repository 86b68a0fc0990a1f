/*
 * Order detail model that takes everything from BaseModel and adds no members.
 */
package com.eldaria.quweiceshi.commom.audio.orderDetail.model;

import com.eldaria.quweiceshi.base.BaseModel;

public class OrderDetailModel extends BaseModel implements IOrderDetailModel {
}
