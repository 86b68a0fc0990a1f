/*
 * Adapter type for order details; it declares no members of its own.
 */
package com.eldaria.quweiceshi.commom.audio.orderDetail.adapter;

public class OrderDetailAdapter {
}
