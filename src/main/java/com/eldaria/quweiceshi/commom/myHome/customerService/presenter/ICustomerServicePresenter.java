/*
 * Empty presenter interface for customer service, adding nothing to IBasePresenter.
 */
package com.eldaria.quweiceshi.commom.myHome.customerService.presenter;

import com.eldaria.quweiceshi.base.IBasePresenter;

public interface ICustomerServicePresenter extends IBasePresenter {

}
