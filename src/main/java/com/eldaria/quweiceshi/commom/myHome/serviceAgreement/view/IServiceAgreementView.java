/*
 * Empty view interface for the agreement, adding nothing to IBaseView.
 */
package com.eldaria.quweiceshi.commom.myHome.serviceAgreement.view;

import com.eldaria.quweiceshi.base.IBaseView;

public interface IServiceAgreementView extends IBaseView {

}
