/*
 * Builds the home screen from several lists that a presenter loads. initView creates the
 * HomePagePresenter and wires the "more" buttons, and initData then starts the loads. The
 * presenter hands each result back through one of the IHomePageView callbacks, and each callback
 * finds its RecyclerView or CircleViewPager in the inflated layout, binds an adapter and sets
 * click handlers that open screens through BaseStart. Two pieces of state are shared between
 * calls: getBannerBean fills bannerBeanList, which a banner page click reads, and getTypelistBean
 * appends to the companion typeList.
 */
package com.eldaria.quweiceshi.fragment.homePage

import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.example.doctor.fragment.base.BaseModelFragment
import com.example.myapplication.main.bean.MainBean
import com.eldaria.quweiceshi.R
import com.eldaria.quweiceshi.base.BaseStart
import com.eldaria.quweiceshi.fragment.homePage.adapter.HotShopAdapter
import com.eldaria.quweiceshi.fragment.homePage.adapter.ProjectsAdapter
import com.eldaria.quweiceshi.fragment.homePage.adapter.TejiaAdapter
import com.eldaria.quweiceshi.fragment.homePage.adapter.TitleAdapter
import com.eldaria.quweiceshi.fragment.homePage.adapter.ZhuanchangAdapter
import com.eldaria.quweiceshi.fragment.homePage.bean.BannerBean
import com.eldaria.quweiceshi.fragment.homePage.bean.ProjectsItem
import com.eldaria.quweiceshi.fragment.homePage.bean.TypelistBean
import com.eldaria.quweiceshi.fragment.homePage.presenter.HomePagePresenter
import com.eldaria.quweiceshi.fragment.homePage.view.IHomePageView
import com.eldaria.quweiceshi.okhttp.Constants

import view.recycler.MultiItemTypeAdapter
import view.viewpager.CircleViewPager

class HomePageFragment: BaseModelFragment(), IHomePageView {
    companion object {
        /**
         * Companion fields belong to the class rather than to one fragment, so every
         * HomePageFragment instance sees the same objects for as long as the process runs.
         */
        var mainBean: MainBean = MainBean()
        /**
         * Only getTypelistBean writes here, and nothing in this class clears it, so each type-list
         * result adds its items on top of earlier ones.
         */
        var typeList: ArrayList<TypelistBean> = ArrayList()
    }
    /**
     * Set in initView; initData reaches it through safe calls, so no load starts if initView has
     * not run first.
     */
    var presenter : HomePagePresenter? = null

    var waterfallAdapter : HotShopAdapter? = null

    /**
     * A banner page click indexes this list by page position, so its order must match the URL list
     * that getBanner passes to the pager.
     */
    var bannerBeanList: ArrayList<BannerBean> = ArrayList()

    /**
     * Each !! after findViewById throws if the fragment has no view yet or the layout lacks that
     * id.
     */
    override fun initView() {
        presenter = HomePagePresenter(activity, this)
        getView()?.findViewById<LinearLayout>(R.id.moreTejia)!!.setOnClickListener {
            // The global Constants.MoreType is set before the launch so the opened screen can tell
            // which section sent it: 0 here and 1 for the second button.
            Constants.MoreType = 0
            BaseStart.ClassifyListActivity(activity, 2)
        }

        getView()?.findViewById<LinearLayout>(R.id.moreZhuangchang)!!.setOnClickListener {
            Constants.MoreType = 1
            BaseStart.ClassifyListActivity(activity, 4)
        }

        getView()?.findViewById<LinearLayout>(R.id.moregexinghua)!!.setOnClickListener {
            BaseStart.ProjectsActivity(activity)
        }
    }

    override fun observeModel() {

    }

    override fun getBanner(list: MutableList<String>?, typeId: String) {
        // Returns early when the view is gone or the pager is missing, so a result that arrives
        // late does not crash.
        if (getView()?.findViewById<CircleViewPager>(R.id.viewPager) == null) return
        getView()?.findViewById<CircleViewPager>(R.id.viewPager)!!.setInterval(10000)
        getView()?.findViewById<CircleViewPager>(R.id.viewPager)!!.setUrlList(list)
        getView()?.findViewById<CircleViewPager>(R.id.viewPager)!!.setOnPageClickListener(object : CircleViewPager.OnPageClickListener{
            override fun onPageClick(position: Int) {
                BaseStart.DetailActivity(activity, bannerBeanList[position])
            }
        })
    }

    override fun getBannerBean(list: MutableList<BannerBean>, typeId: String) {
        // Clearing and refilling keeps the same list object, which the page click listener set in
        // getBanner still reads.
        bannerBeanList.clear()
        bannerBeanList.addAll(list)
    }

    override fun initData() {
        // Only starts the six loads; the lists are drawn later, when the callbacks below run.
        presenter?.typelist()
        presenter?.detlist("2")
        presenter?.detlist("3")
        presenter?.detlist("4")
        presenter?.detlist("5")
        presenter?.projectList()
    }

    override fun getTypelistBean(list: MutableList<TypelistBean>) {
        // The append happens before the view check, so the shared typeList grows even if no view
        // is left to show it.
        typeList.addAll(list)
        if (getView()?.findViewById<RecyclerView>(R.id.recyclerTitle) == null) return
        getView()?.findViewById<RecyclerView>(R.id.recyclerTitle)!!.layoutManager = GridLayoutManager(activity, 4)
        val adapter = TitleAdapter(activity, R.layout.item_title, list)
        adapter.setOnItemClickListener(object : MultiItemTypeAdapter.OnItemClickListener{
            override fun onItemClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int) {
                // Opens the classify list with the tapped type's own id, unlike the fixed 2 and 4
                // used by the "more" buttons.
                BaseStart.ClassifyListActivity(activity, list[position].id)
            }

            override fun onItemLongClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int): Boolean {
                return false
            }
        })
        getView()?.findViewById<RecyclerView>(R.id.recyclerTitle)!!.adapter = adapter
    }

    override fun getProjectsList(list: MutableList<ProjectsItem>) {
        if (getView()?.findViewById<RecyclerView>(R.id.recyclergexinghua) == null) return
        // The adapter gets at most the first 8 items: 12 items show 8, 5 items show all 5, and an
        // empty list shows none. The click handler indexes the full list, which matches because
        // the sublist starts at index 0.
        val adapter = ProjectsAdapter(activity, R.layout.item_tejia, list.subList(0, minOf(8, list.size)))
        getView()?.findViewById<RecyclerView>(R.id.recyclergexinghua)!!.layoutManager = GridLayoutManager(activity, 2)
        getView()?.findViewById<RecyclerView>(R.id.recyclergexinghua)!!.adapter = adapter
        adapter.setOnItemClickListener(object : MultiItemTypeAdapter.OnItemClickListener{
            override fun onItemClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int) {
                BaseStart.ProjectItemActivity(activity, list[position])
            }

            override fun onItemLongClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int): Boolean {
                return false
            }
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_home_page
    }


    override fun getQuwei(list: MutableList<BannerBean>, typeId: String) {
        if (getView()?.findViewById<RecyclerView>(R.id.recyclerQuwei) == null) return
        // Caps the section at 4 items in two columns. For example, 7 items show 4 and 3 items show
        // 3.
        val adapter = TejiaAdapter(activity, R.layout.item_tejia, list.subList(0, minOf(4, list.size)))
        getView()?.findViewById<RecyclerView>(R.id.recyclerQuwei)!!.adapter = adapter
        getView()?.findViewById<RecyclerView>(R.id.recyclerQuwei)!!.layoutManager = GridLayoutManager(activity, 2)
        adapter.setOnItemClickListener(object : MultiItemTypeAdapter.OnItemClickListener{
            override fun onItemClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int) {
                BaseStart.DetailActivity(activity, list[position])
            }

            override fun onItemLongClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int): Boolean {
                return false
            }
        })
        // Asks the adapter that was just attached to redraw all its rows.
        adapter.notifyDataSetChanged()
    }


    override fun getZheye(list: MutableList<BannerBean>, typeId: String) {
        if (getView()?.findViewById<RecyclerView>(R.id.recyclerZhiye) == null) return
        // Unlike the capped sections, this one passes the whole list, laid out three per row.
        val adapter = ZhuanchangAdapter(activity, R.layout.item_zhuanchang, list)
        getView()?.findViewById<RecyclerView>(R.id.recyclerZhiye)!!.layoutManager = GridLayoutManager(activity, 3)
        getView()?.findViewById<RecyclerView>(R.id.recyclerZhiye)!!.adapter = adapter
        adapter.setOnItemClickListener(object : MultiItemTypeAdapter.OnItemClickListener{
            override fun onItemClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int) {
                BaseStart.DetailActivity(activity, list[position])
            }

            override fun onItemLongClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int): Boolean {
                return false
            }
        })
    }

    override fun getJiankang(list: MutableList<BannerBean>, typeId: String) {
        if (getView()?.findViewById<RecyclerView>(R.id.recyclerJiankang) == null) return
        // The adapter is kept in a field, so it is still reachable after this method returns.
        waterfallAdapter = HotShopAdapter(activity,R.layout.waterfall_card_layout,list)
        // A vertical staggered grid with two columns lets cards of different heights pack together
        // into a waterfall layout.
        getView()?.findViewById<RecyclerView>(R.id.recyclerJiankang)!!.layoutManager = StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL)
        getView()?.findViewById<RecyclerView>(R.id.recyclerJiankang)!!.adapter = waterfallAdapter
        getView()?.findViewById<RecyclerView>(R.id.recyclerJiankang)!!.itemAnimator = DefaultItemAnimator()
        waterfallAdapter?.setOnItemClickListener(object : MultiItemTypeAdapter.OnItemClickListener{
            override fun onItemClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int) {
                BaseStart.DetailActivity(activity, list[position])
            }

            override fun onItemLongClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int): Boolean {
                return false
            }
        })
    }
}
