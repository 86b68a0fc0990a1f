/*
 * Lists the items of one category. The category id comes from the intent and is matched against
 * HomePageFragment.typeList to find the title. The presenter then fetches the list while a
 * progress dialog is shown. The presenter answers through detlist, which hides the dialog, fills
 * the list view and schedules native ads. Tapping an item opens its detail screen.
 */
package com.eldaria.quweiceshi.commom.homePage.classifyList

import android.os.Handler
import com.eldaria.quweiceshi.R
import com.eldaria.quweiceshi.base.BaseMvpActivity
import com.eldaria.quweiceshi.base.BaseStart
import com.eldaria.quweiceshi.commom.homePage.classifyList.adapter.NativeAdapter
import com.eldaria.quweiceshi.commom.homePage.classifyList.presenter.ClassifyListPresenter
import com.eldaria.quweiceshi.commom.homePage.classifyList.view.IClassifyListView
import com.eldaria.quweiceshi.fragment.homePage.HomePageFragment
import com.eldaria.quweiceshi.fragment.homePage.bean.BannerBean
import kotlinx.android.synthetic.main.activity_classifylist.*

class ClassifyListActivity : BaseMvpActivity<ClassifyListPresenter>(), IClassifyListView {
    override fun initView() {
        mPresenter = ClassifyListPresenter(this, this)
        val typeId = intent.getIntExtra("typeId", 0)
        // If no type matches, the title is not set. If several types match, the last one wins.
        for (i in 0..HomePageFragment.typeList.size - 1) {
            if (HomePageFragment.typeList.get(i).id == typeId) {
                initTitle(HomePageFragment.typeList.get(i).typeName)
            }
        }
        // The id is sent as a string, for example 7 becomes "7".
        mPresenter?.detlist("" + typeId)
        showProgressDialog("请稍等", "数据加载中")

    }

    // This is the presenter's callback for the request made in initView.
    override fun detlist(list: List<BannerBean>) {
        hideProgressDialog()
        var nativeAdapter = NativeAdapter(this@ClassifyListActivity, list)
        listView.setAdapter(nativeAdapter)
        // The ads load 200 ms after the adapter is set. Any exception they throw is swallowed, so
        // the list still shows.
        Handler().postDelayed({
            try {
                mPresenter?.loadNativeExpressAd(
                    listView,
                    nativeAdapter,
                    list, splashWidthDp.toInt(),
                    350
                )
            } catch (e: Exception) {

            }
        }, 200)
        // position is used directly as an index into list.
        listView.setOnItemClickListener { parent, view, position, id ->
            BaseStart.DetailActivity(this@ClassifyListActivity, list[position])
        }

    }

    override fun initData() {
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_classifylist
    }
}
