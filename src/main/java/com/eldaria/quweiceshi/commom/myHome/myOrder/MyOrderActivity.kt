/*
 * Builds a five-page swipeable screen: ListVals supplies the page fragments and their titles, a
 * FragmentPagerAdapter serves both by position, and the recommend_tab strip is bound to the same
 * vpContent pager. Fragments come from ListVals.getStrategyFragments and titles from
 * ListVals.titleOrder, so the two lists must line up index for index.
 */
package com.eldaria.quweiceshi.commom.myHome.myOrder

import androidx.fragment.app.FragmentPagerAdapter
import com.eldaria.quweiceshi.R
import com.eldaria.quweiceshi.base.BaseMvpActivity
import com.eldaria.quweiceshi.commom.myHome.myOrder.presenter.MyOrderPresenter
import com.eldaria.quweiceshi.commom.myHome.myOrder.view.IMyOrderView
import com.eldaria.quweiceshi.utils.ResString
import com.eldaria.quweiceshi.utils.StatusBarUtil
import com.example.doctor.tablayout.ListVals

import kotlinx.android.synthetic.main.activity_myorder.*

import view.tablayout.listener.OnTabSelectListener

class MyOrderActivity : BaseMvpActivity<MyOrderPresenter>(), IMyOrderView {
    override fun initData() {
    }

    override fun initView() {
        StatusBarUtil.setStatusBarMode(this, false, R.color.FAF8F8)
        // A resource id of 0 clears the title bar's background instead of setting a new one.
        titleLine.setBackgroundResource(0)
        initTitle(ResString.getString(R.string.MyOrder))

        // With five pages and a limit of 5, every page stays attached while swiping, so no page is
        // rebuilt when the user comes back to it.
        vpContent.offscreenPageLimit = 5
        val fragments = ListVals.getStrategyFragments(5)
        // This behaviour lets only the visible page reach RESUMED, while the retained pages stop
        // at STARTED.
        vpContent.adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = fragments.size
            override fun getItem(position: Int) = fragments[position]
            // titleOrder must have at least as many entries as fragments, or asking for the title
            // of a later page throws IndexOutOfBoundsException.
            override fun getPageTitle(position: Int) = ListVals.titleOrder[position]
        }
        recommend_tab.setViewPager(vpContent)
        recommend_tab.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {

            }

            override fun onTabReselect(position: Int) {
            }
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_myorder
    }
}
