/*
 * Presenter typed on IShowImageView that declares no members, so all of its behaviour comes from
 * BasePresenter.
 */
package com.eldaria.quweiceshi.commom.homePage.showImage.presenter;

import com.eldaria.quweiceshi.base.BasePresenter;
import com.eldaria.quweiceshi.commom.homePage.showImage.view.IShowImageView;

public class ShowImagePresenter extends BasePresenter<IShowImageView> implements IShowImagePresenter {
}
