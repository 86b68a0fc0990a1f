/*
 * Empty class in the service agreement package, with no members.
 */
package com.eldaria.quweiceshi.commom.myHome.serviceAgreement;

public class ServiceAgreement {

}
