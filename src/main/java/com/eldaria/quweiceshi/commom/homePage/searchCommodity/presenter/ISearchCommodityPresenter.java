/*
 * Interface adding no methods to IBasePresenter; SearchCommodityPresenter implements it.
 */
package com.eldaria.quweiceshi.commom.homePage.searchCommodity.presenter;

import com.eldaria.quweiceshi.base.IBasePresenter;

public interface ISearchCommodityPresenter extends IBasePresenter {
}
