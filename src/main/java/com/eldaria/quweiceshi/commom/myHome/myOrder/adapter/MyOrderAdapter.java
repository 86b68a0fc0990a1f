/*
 * Empty order adapter class, with no members and no base class.
 */
package com.eldaria.quweiceshi.commom.myHome.myOrder.adapter;

public class MyOrderAdapter {

}
