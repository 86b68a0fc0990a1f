/*
 * Marker type for the project presenter, adding nothing to IBasePresenter.
 */
package com.eldaria.quweiceshi.commom.homePage.projectItem.presenter;

import com.eldaria.quweiceshi.base.IBasePresenter;

public interface IProjectItemPresenter extends IBasePresenter {

}
