/*
 * Empty class in the order package, with no fields or methods.
 */
package com.eldaria.quweiceshi.commom.myHome.myOrder;

public class MyOrder {

}
