/*
 * Presenter typed on ISearchView that declares no members, so all of its behaviour comes from
 * BasePresenter.
 */
package com.eldaria.quweiceshi.commom.homePage.search.presenter;

import com.eldaria.quweiceshi.base.BasePresenter;
import com.eldaria.quweiceshi.commom.homePage.search.view.ISearchView;

public class SearchPresenter extends BasePresenter<ISearchView> implements ISearchPresenter {
}
