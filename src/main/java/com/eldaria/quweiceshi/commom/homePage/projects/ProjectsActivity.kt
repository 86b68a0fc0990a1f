/*
 * Lists the projects loaded by ProjectsPresenter and titles the screen with the matching type name
 * from HomePageFragment.typeList. getProjectsList stores the result in two lists: a full copy for
 * searching and the list the adapter shows. The search button refilters the shown list in place,
 * and tapping a row opens that project. Ads are inserted about 200 ms after each load.
 */
package com.eldaria.quweiceshi.commom.homePage.projects

import android.os.Handler
import android.text.TextUtils

import com.eldaria.quweiceshi.R
import com.eldaria.quweiceshi.base.BaseMvpActivity
import com.eldaria.quweiceshi.base.BaseStart
import com.eldaria.quweiceshi.commom.homePage.classifyList.view.LoadMoreListView
import com.eldaria.quweiceshi.commom.homePage.projects.adapter.ProjectsAdapter
import com.eldaria.quweiceshi.commom.homePage.projects.presenter.ProjectsPresenter
import com.eldaria.quweiceshi.commom.homePage.projects.view.IProjectsView
import com.eldaria.quweiceshi.fragment.homePage.HomePageFragment
import com.eldaria.quweiceshi.fragment.homePage.bean.ProjectsItem
import kotlinx.android.synthetic.main.activity_projects.*

class ProjectsActivity : BaseMvpActivity<ProjectsPresenter>(), IProjectsView {
    var dataList = arrayListOf<ProjectsItem>()
    // allProjects keeps the full, unfiltered result, and dataList holds what the adapter shows. A
    // search rebuilds dataList from allProjects.
    var allProjects = arrayListOf<ProjectsItem>()
    var adapter: ProjectsAdapter? = null
    override fun getLayoutId(): Int = R.layout.activity_projects

    override fun initView() {
        initTitle("个性化测量")
        mPresenter = ProjectsPresenter(this, this)
        // The default is 0 when the extra is absent. If no type matches, the title stays as set
        // above; if several match, the last one wins.
        val typeId= intent.getIntExtra("typeId",0)
        for (i in 0 until HomePageFragment.typeList.size){
            if (HomePageFragment.typeList[i].id==typeId){
                initTitle(HomePageFragment.typeList[i].typeName)
            }
        }
        // adapter is created further down; getProjectsList uses adapter?. so a null adapter only
        // skips the refresh.
        mPresenter?.projectList()
        // Filter the full list by name; an empty query restores everything
        sousuo.setOnClickListener {
            if (!TextUtils.isEmpty(edit.text.toString())){
                val list= arrayListOf<ProjectsItem>()
                for (i in allProjects.indices){
                    // Case-sensitive substring match; projects with a null name never match.
                    if (allProjects[i].name!=null && allProjects[i].name.contains(edit.text.toString())){
                        list.add(allProjects[i])
                    }
                }
                // dataList is cleared and refilled rather than replaced because the adapter was
                // built with this exact list instance.
                dataList.clear()
                dataList.addAll(list)
                adapter?.notifyDataSetChanged()
            }else{
                dataList.clear()
                dataList.addAll(allProjects)
                adapter?.notifyDataSetChanged()
            }
        }
        adapter = ProjectsAdapter(this, dataList)
        listView.adapter = adapter
        listView.setOnItemClickListener { parent, view, position, id ->
            BaseStart.ProjectItemActivity(this, dataList[position])
        }
        // The dialog stays up until getProjectsList hides it.
        showProgressDialog("请稍等", "数据加载中")
    }

    override fun getProjectsList(list: MutableList<ProjectsItem>) {
        hideProgressDialog()
        dataList.clear()
        allProjects.clear()
        dataList.addAll(list)
        allProjects.addAll(list)
        adapter?.notifyDataSetChanged()
        Handler().postDelayed({
            try {
                // Receives the full loaded list, not the filtered dataList. Any exception from the
                // ad call is swallowed, so the list still shows.
                mPresenter?.loadNativeExpressAd(listView,adapter,list, splashWidthDp.toInt(),350)
            } catch (e: Exception) {}
        },200)
    }

    override fun initData() {

    }
}
