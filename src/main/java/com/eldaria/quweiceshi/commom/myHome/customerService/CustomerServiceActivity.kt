/*
 * Screen that inflates activity_customerservice and sets its title from the customerService
 * string. initData is empty, so the screen requests no data.
 */
package com.eldaria.quweiceshi.commom.myHome.customerService

import com.eldaria.quweiceshi.R
import com.eldaria.quweiceshi.base.BaseMvpActivity
import com.eldaria.quweiceshi.commom.myHome.customerService.presenter.CustomerServicePresenter
import com.eldaria.quweiceshi.commom.myHome.customerService.view.ICustomerServiceView
import com.eldaria.quweiceshi.utils.ResString

/**
 * 客服: shows only its title.
 */
class CustomerServiceActivity : BaseMvpActivity<CustomerServicePresenter>(), ICustomerServiceView {

    override fun getLayoutId(): Int {
        return R.layout.activity_customerservice
    }

    override fun initData() {

    }

    /**
     * The title text is read from string resources through ResString.
     */
    override fun initView() {
        initTitle(ResString.getString(R.string.customerService))
    }
}
