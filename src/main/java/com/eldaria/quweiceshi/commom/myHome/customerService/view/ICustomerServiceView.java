/*
 * Empty view interface for customer service, adding nothing to IBaseView.
 */
package com.eldaria.quweiceshi.commom.myHome.customerService.view;

import com.eldaria.quweiceshi.base.IBaseView;

public interface ICustomerServiceView extends IBaseView {

}
