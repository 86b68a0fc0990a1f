/*
 * View interface adding no methods to IBaseView; ShowImagePresenter is typed on it.
 */
package com.eldaria.quweiceshi.commom.homePage.showImage.view;

import com.eldaria.quweiceshi.base.IBaseView;

public interface IShowImageView extends IBaseView {
}
