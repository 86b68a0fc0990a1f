/*
 * Empty presenter tying BasePresenter to ICustomerServiceView; it declares no constructor, fields
 * or methods.
 */
package com.eldaria.quweiceshi.commom.myHome.customerService.presenter;

import com.eldaria.quweiceshi.base.BasePresenter;
import com.eldaria.quweiceshi.commom.myHome.customerService.view.ICustomerServiceView;

public class CustomerServicePresenter extends BasePresenter<ICustomerServiceView> implements ICustomerServicePresenter {

}
