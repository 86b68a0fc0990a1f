/*
 * Empty presenter interface for the agreement, adding nothing to IBasePresenter.
 */
package com.eldaria.quweiceshi.commom.myHome.serviceAgreement.presenter;

import com.eldaria.quweiceshi.base.IBasePresenter;

public interface IServiceAgreementPresenter extends IBasePresenter {

}
