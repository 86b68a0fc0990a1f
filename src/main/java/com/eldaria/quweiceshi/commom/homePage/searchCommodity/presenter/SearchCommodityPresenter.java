/*
 * Presenter typed on ISearchCommodityView that declares no members, so all of its behaviour comes
 * from BasePresenter.
 */
package com.eldaria.quweiceshi.commom.homePage.searchCommodity.presenter;

import com.eldaria.quweiceshi.base.BasePresenter;
import com.eldaria.quweiceshi.commom.homePage.searchCommodity.view.ISearchCommodityView;

public class SearchCommodityPresenter extends BasePresenter<ISearchCommodityView> implements ISearchCommodityPresenter {
}
