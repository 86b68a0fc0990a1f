/*
 * Shows a finished test report from the ReportDetail passed in the launching Intent under "bean".
 * initView fills up to three lists from it (indicators2, analysisItem, and projectAttributes with
 * indicators). When a list is null or empty, its divider or header views are hidden instead. The
 * start button passes the same report to the presenter's reportHtml, and a banner ad is loaded
 * into express_container. The presenter callbacks from IProjectItemView have empty bodies here.
 */
package com.eldaria.quweiceshi.commom.homePage.projectItem

import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.eldaria.quweiceshi.R
import com.eldaria.quweiceshi.base.BaseMvpActivity
import com.eldaria.quweiceshi.commom.homePage.projectItem.adapter.AnalysisAdapter
import com.eldaria.quweiceshi.commom.homePage.projectItem.adapter.IndicatorsAdapter
import com.eldaria.quweiceshi.commom.homePage.projectItem.adapter.ReportAdapter
import com.eldaria.quweiceshi.commom.homePage.projectItem.adapter.ReportTitleAdapter
import com.eldaria.quweiceshi.commom.homePage.projectItem.bean.QuestionBean
import com.eldaria.quweiceshi.commom.homePage.projectItem.bean.ReportDetail
import com.eldaria.quweiceshi.commom.homePage.projectItem.presenter.ProjectItemPresenter
import com.eldaria.quweiceshi.commom.homePage.projectItem.view.IProjectItemView
import com.eldaria.quweiceshi.fragment.homePage.bean.ProjectsItem

import guanggao.config.TTAdManagerHolder
import kotlinx.android.synthetic.main.activity_report.*

class ReportActivity: BaseMvpActivity<ProjectItemPresenter>(), IProjectItemView {
    var bean: ReportDetail?=null
    var list= arrayListOf<QuestionBean>()
    override fun initView() {
        // Precondition: the Intent must carry a ReportDetail under "bean". A missing extra makes
        // this non-null cast throw before anything is drawn.
        bean=intent.getSerializableExtra("bean") as ReportDetail
        initTitle("评测得分")
        // The presenter must exist before the click handler and the ad request below use
        // mPresenter.
        mPresenter= ProjectItemPresenter(this,this)
        val indicators=bean?.indicators2
        // Null and empty are handled the same way: either one hides line6.
        if (indicators!=null){
            if (indicators.size>0) {
                val indicatorsAdapter = IndicatorsAdapter(this, R.layout.recycler_view2, indicators)
                val manager = LinearLayoutManager(this)
                recyclerView2.layoutManager = manager
                recyclerView2.adapter = indicatorsAdapter
            }else{
                line6.visibility= View.GONE
            }
        }else{
            line6.visibility= View.GONE
        }
        val analysis=bean?.analysisItem
        if (analysis!=null){
            // An empty analysis list hides both view3 and jianyi, so the suggestion section
            // disappears as a whole.
            if (analysis.size!=0){
                analysisRecycler.layoutManager=LinearLayoutManager(this)
                val analysisAdapter=AnalysisAdapter(this, R.layout.item_analysis, analysis)
                analysisRecycler.adapter=analysisAdapter
            }else{
                view3.visibility= View.GONE
                jianyi.visibility= View.GONE
            }
        }else{
            view3.visibility= View.GONE
            jianyi.visibility= View.GONE
        }
        val attribute=bean?.projectAttributes
        if (attribute!=null) {
            if (attribute.size > 0) {
                val adapter = ReportTitleAdapter(this, R.layout.item_report_title, attribute)
                // The span count equals the number of attributes, so every title sits on one row.
                // For example, 3 attributes give 3 columns.
                titleList.layoutManager = GridLayoutManager(this, attribute.size)
                titleList.adapter = adapter
                intro.layoutManager = LinearLayoutManager(this)
                // This list is shown only when projectAttributes is non-empty, yet its rows come
                // from indicators, not indicators2.
                val reportAdapter = ReportAdapter(this, R.layout.recycler_view, bean?.indicators)
                intro.adapter = reportAdapter
            } else {
                line5.visibility = View.GONE
            }
        }else{
            line5.visibility=View.GONE
        }
        start.setOnClickListener {
            // bean was assigned in initView before this listener could fire.
            mPresenter?.reportHtml(bean!!)
        }
        mPresenter?.loadExpressAd(express_container, TTAdManagerHolder.bannerCodeId, 600f,150f)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_report
    }

    override fun initData() {

    }

    // This screen only renders the report it was given, so these view callbacks do nothing.
    override fun questionList(questions: MutableList<QuestionBean>) {

    }

    override fun questionAnswer(reportDetail: ReportDetail) {

    }

    override fun projectDetail(bean: ProjectsItem) {

    }
}
