/*
 * Shows the coupon entries from BaseData in a list under a customer-service title, and tapping a
 * row opens the agreement screen for that entry. The toggle only logs its new checked state.
 */
package com.eldaria.quweiceshi.commom.myHome.setting

import com.blankj.utilcode.util.LogUtils
import com.eldaria.quweiceshi.R
import com.eldaria.quweiceshi.base.BaseData
import com.eldaria.quweiceshi.base.BaseMvpActivity
import com.eldaria.quweiceshi.base.BaseStart
import com.eldaria.quweiceshi.commom.myHome.setting.adapter.CouponAdapter
import com.eldaria.quweiceshi.commom.myHome.setting.presenter.CouponPresenter
import com.eldaria.quweiceshi.commom.myHome.setting.view.ICouponView
import com.eldaria.quweiceshi.utils.ResString
import kotlinx.android.synthetic.main.activity_coupon.*

class SettingActivity : BaseMvpActivity<CouponPresenter>(), ICouponView {
    override fun getLayoutId(): Int = R.layout.activity_coupon
    override fun initData() {}
    override fun initView() {
        initTitle(ResString.getString(R.string.customerService));
        listView.adapter = CouponAdapter(BaseData.getCouponBeans())

        // The tapped position indexes a fresh BaseData.getCouponBeans() call, not the adapter's
        // list, so both calls must return entries in the same order or a tap opens the wrong
        // entry.
        listView.setOnItemClickListener { adapterView, view, i, l ->
            BaseStart.ServiceAgreementActivity(this, BaseData.getCouponBeans()[i])
        }
        select.setOnCheckedChangeListener { button, b ->
            LogUtils.v(b)
        }
    }

}
