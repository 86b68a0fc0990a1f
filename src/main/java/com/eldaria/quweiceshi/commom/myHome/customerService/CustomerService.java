/*
 * Empty class in the customer service package, with no members.
 */
package com.eldaria.quweiceshi.commom.myHome.customerService;

public class CustomerService {

}
