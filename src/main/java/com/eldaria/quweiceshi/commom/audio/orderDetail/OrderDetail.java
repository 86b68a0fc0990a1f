package com.eldaria.quweiceshi.commom.audio.orderDetail;

/**
 * 订单详情
 */
public class OrderDetail {

}
