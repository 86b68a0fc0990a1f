/*
 * Empty order model, taking everything from BaseModel and IMyOrderModel.
 */
package com.eldaria.quweiceshi.commom.myHome.myOrder.model;

import com.eldaria.quweiceshi.base.BaseModel;

public class MyOrderModel extends BaseModel implements IMyOrderModel {

}
