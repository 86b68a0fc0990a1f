/*
 * Empty adapter class for customer service, with no members or base.
 */
package com.eldaria.quweiceshi.commom.myHome.customerService.adapter;

public class CustomerServiceAdapter {

}
