/*
 * Shows a list of ShoppingBean items from the presenter and loads an express ad into
 * express_container. initView starts both requests, and the presenter answers through audioList,
 * getBannerBean and getBanner. A tapped item is stored in the companion's bean before the order
 * detail screen opens, because that screen is opened with only the activity and no item.
 */
package com.eldaria.quweiceshi.fragment.audio

import androidx.recyclerview.widget.LinearLayoutManager
import com.example.doctor.fragment.base.BaseModelFragment
import com.eldaria.quweiceshi.R
import com.eldaria.quweiceshi.base.BaseMvpActivity
import com.eldaria.quweiceshi.base.BaseStart
import com.eldaria.quweiceshi.fragment.audio.adapter.ShoppingAdapter
import com.eldaria.quweiceshi.fragment.audio.bean.ShoppingBean
import com.eldaria.quweiceshi.fragment.audio.presenter.AudioPresenter
import com.eldaria.quweiceshi.fragment.audio.view.IAudioView
import com.eldaria.quweiceshi.fragment.homePage.bean.BannerBean
import guanggao.config.TTAdManagerHolder
import kotlinx.android.synthetic.main.fragment_shopping.*

class AudioFragment : BaseModelFragment(), IAudioView {
    var mPresenter: AudioPresenter? = null
    override fun getLayoutId(): Int = R.layout.fragment_shopping
    override fun initData() {}
    override fun initView() {
        mPresenter = AudioPresenter(activity, this)
        mPresenter?.audiolist()
        // The ad's width is splashWidthDp and its height is 200f; the same 200 selects the banner
        // code id.
        mPresenter?.loadExpressAd(express_container, TTAdManagerHolder.getBannerCodeId(200), BaseMvpActivity.splashWidthDp, 200f)
    }
    var isEdit = false

    override fun audioList(beans: List<ShoppingBean>) {
        // The synthetic lookup yields null when the fragment has no view, for example if the list
        // arrives after the view is destroyed, so the result is then dropped.
        if (recyclerView != null) {
            recyclerView.layoutManager = LinearLayoutManager(activity)
            var adapter = ShoppingAdapter(activity, R.layout.item_shopping_item, beans);
            recyclerView.adapter = adapter
            adapter.setOnItemClick { view, i ->
                bean = beans[i]
                BaseStart.OrderDetailActivity(activity)
            }

        }

    }
    var bannerBeanList: ArrayList<BannerBean> = ArrayList()

    // Clearing first makes each call replace the stored banners rather than append to them.
    override fun getBannerBean(list: MutableList<BannerBean>) {
        bannerBeanList.clear();
        bannerBeanList.addAll(list);

    }
    override fun getBanner(list: MutableList<String>) {
    }
    override fun observeModel() {}


    companion object {
        var bean: ShoppingBean? = null
    }
}
