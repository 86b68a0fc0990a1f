/*
 * Empty personal adapter class, with no members and no base class.
 */
package com.eldaria.quweiceshi.commom.myHome.personal.adapter;

public class PersonalAdapter {

}
