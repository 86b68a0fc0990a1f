/*
 * Screen that shows the activity_logisticsinformation layout under a localized
 * logistics-information title and loads no data of its own.
 */
package com.eldaria.quweiceshi.commom.audio.logisticsInformation

import com.eldaria.quweiceshi.R
import com.eldaria.quweiceshi.base.BaseMvpActivity
import com.eldaria.quweiceshi.commom.audio.logisticsInformation.presenter.LogisticsInformationPresenter
import com.eldaria.quweiceshi.commom.audio.logisticsInformation.view.ILogisticsInformationView
import com.eldaria.quweiceshi.utils.ResString

class LogisticsInformationActivity : BaseMvpActivity<LogisticsInformationPresenter>(), ILogisticsInformationView {


    override fun getLayoutId(): Int {
        return R.layout.activity_logisticsinformation
    }

    override fun initData() {

    }

    override fun initView() {
        // The title comes from the LogisticsInformation string resource, and initData does nothing
        // here.
        initTitle(ResString.getString(R.string.LogisticsInformation))

    }
}
