/*
 * Model interface for order details; it declares no methods.
 */
package com.eldaria.quweiceshi.commom.audio.orderDetail.model;

public interface IOrderDetailModel {
}
