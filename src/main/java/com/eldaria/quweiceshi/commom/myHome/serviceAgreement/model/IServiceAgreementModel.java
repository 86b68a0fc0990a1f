/*
 * Empty interface for the service agreement model, declaring no methods.
 */
package com.eldaria.quweiceshi.commom.myHome.serviceAgreement.model;

public interface IServiceAgreementModel {

}
