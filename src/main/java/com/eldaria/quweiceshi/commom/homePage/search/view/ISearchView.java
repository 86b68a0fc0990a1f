/*
 * View interface adding no methods to IBaseView; SearchPresenter is typed on it.
 */
package com.eldaria.quweiceshi.commom.homePage.search.view;

import com.eldaria.quweiceshi.base.IBaseView;

public interface ISearchView extends IBaseView {
}
