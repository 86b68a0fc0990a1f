/*
 * Interface adding no methods to IBasePresenter; ShowImagePresenter implements it.
 */
package com.eldaria.quweiceshi.commom.homePage.showImage.presenter;

import com.eldaria.quweiceshi.base.IBasePresenter;

public interface IShowImagePresenter extends IBasePresenter {
}
