/*
 * Screen that only supplies its layout, activity_searchcommodity, to BaseMvpActivity; initView and
 * initData are empty, so what it shows comes from the layout alone.
 */
package com.eldaria.quweiceshi.commom.homePage.searchCommodity

import com.eldaria.quweiceshi.R
import com.eldaria.quweiceshi.base.BaseMvpActivity
import com.eldaria.quweiceshi.commom.homePage.searchCommodity.presenter.SearchCommodityPresenter
import com.eldaria.quweiceshi.commom.homePage.searchCommodity.view.ISearchCommodityView

class SearchCommodityActivity : BaseMvpActivity<SearchCommodityPresenter>(), ISearchCommodityView {
    override fun getLayoutId(): Int = R.layout.activity_searchcommodity

    override fun initView() {
    }

    override fun initData() {

    }

}
