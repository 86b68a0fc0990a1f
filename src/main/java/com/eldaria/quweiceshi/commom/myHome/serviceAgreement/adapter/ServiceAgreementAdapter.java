/*
 * Empty service agreement adapter class, with no members or base.
 */
package com.eldaria.quweiceshi.commom.myHome.serviceAgreement.adapter;

public class ServiceAgreementAdapter {

}
