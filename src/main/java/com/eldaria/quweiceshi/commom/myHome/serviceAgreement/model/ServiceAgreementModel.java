/*
 * Empty agreement model, taking everything from BaseModel and IServiceAgreementModel.
 */
package com.eldaria.quweiceshi.commom.myHome.serviceAgreement.model;

import com.eldaria.quweiceshi.base.BaseModel;

public class ServiceAgreementModel extends BaseModel implements IServiceAgreementModel {

}
