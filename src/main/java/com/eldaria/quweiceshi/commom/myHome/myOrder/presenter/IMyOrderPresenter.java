/*
 * Empty presenter interface for orders, adding nothing to IBasePresenter.
 */
package com.eldaria.quweiceshi.commom.myHome.myOrder.presenter;

import com.eldaria.quweiceshi.base.IBasePresenter;

public interface IMyOrderPresenter extends IBasePresenter {

}
