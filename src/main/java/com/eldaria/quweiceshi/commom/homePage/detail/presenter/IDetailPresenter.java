/*
 * Extends IBasePresenter with no methods of its own; DetailPresenter implements it.
 */
package com.eldaria.quweiceshi.commom.homePage.detail.presenter;

import com.eldaria.quweiceshi.base.IBasePresenter;

public interface IDetailPresenter extends IBasePresenter {
}
