/*
 * Empty customer service model, taking everything from BaseModel and ICustomerServiceModel.
 */
package com.eldaria.quweiceshi.commom.myHome.customerService.model;

import com.eldaria.quweiceshi.base.BaseModel;

public class CustomerServiceModel extends BaseModel implements ICustomerServiceModel {

}
