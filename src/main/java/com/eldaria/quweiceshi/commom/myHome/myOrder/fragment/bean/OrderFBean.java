/*
 * Empty bean for order rows, with no fields or accessors.
 */
package com.eldaria.quweiceshi.commom.myHome.myOrder.fragment.bean;

public class OrderFBean {

}
