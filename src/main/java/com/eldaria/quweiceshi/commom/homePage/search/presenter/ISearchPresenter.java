/*
 * Interface adding no methods to IBasePresenter; SearchPresenter implements it.
 */
package com.eldaria.quweiceshi.commom.homePage.search.presenter;

import com.eldaria.quweiceshi.base.IBasePresenter;

public interface ISearchPresenter extends IBasePresenter {
}
