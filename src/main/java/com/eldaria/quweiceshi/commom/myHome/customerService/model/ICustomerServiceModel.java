/*
 * Empty interface for the customer service model, declaring no methods.
 */
package com.eldaria.quweiceshi.commom.myHome.customerService.model;

public interface ICustomerServiceModel {

}
