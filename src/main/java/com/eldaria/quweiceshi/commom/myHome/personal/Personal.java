/*
 * Empty class in the personal package, with no fields or methods.
 */
package com.eldaria.quweiceshi.commom.myHome.personal;

public class Personal {

}
