/*
 * Interface adding no methods to IBasePresenter; ProjectsPresenter implements it.
 */
package com.eldaria.quweiceshi.commom.homePage.projects.presenter;

import com.eldaria.quweiceshi.base.IBasePresenter;

public interface IProjectsPresenter extends IBasePresenter {
}
