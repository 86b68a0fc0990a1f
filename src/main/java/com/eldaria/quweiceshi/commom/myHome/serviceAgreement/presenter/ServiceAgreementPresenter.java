/*
 * Empty presenter tying BasePresenter to IServiceAgreementView; it declares no constructor, fields
 * or methods.
 */
package com.eldaria.quweiceshi.commom.myHome.serviceAgreement.presenter;

import com.eldaria.quweiceshi.base.BasePresenter;
import com.eldaria.quweiceshi.commom.myHome.serviceAgreement.view.IServiceAgreementView;

public class ServiceAgreementPresenter extends BasePresenter<IServiceAgreementView> implements IServiceAgreementPresenter {

}
