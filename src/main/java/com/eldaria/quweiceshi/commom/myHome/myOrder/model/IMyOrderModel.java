/*
 * Empty interface for the order model, declaring no methods.
 */
package com.eldaria.quweiceshi.commom.myHome.myOrder.model;

public interface IMyOrderModel {

}
