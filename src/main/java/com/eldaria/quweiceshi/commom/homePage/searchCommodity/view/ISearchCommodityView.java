/*
 * View interface adding no methods to IBaseView; SearchCommodityPresenter is typed on it.
 */
package com.eldaria.quweiceshi.commom.homePage.searchCommodity.view;

import com.eldaria.quweiceshi.base.IBaseView;

public interface ISearchCommodityView extends IBaseView {
}
