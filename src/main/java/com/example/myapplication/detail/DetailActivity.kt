/*
 * Runs a questionnaire screen: it reads a BannerBean from the intent, asks DetailPresenter for its
 * detail, and the presenter answers through the IDetailView callbacks detail and GetReportHtml.
 * detail wires every button, pos indexes the current question in bean.list, and list holds that
 * question's options. Choices are stored as check flags on the MainBean items, gathered into a
 * DetailBean on submit and sent for a report, whose HTML then replaces the questions. Ads load
 * through the presenter when the screen opens, and again at start and on submit when the bean's
 * startShow or endShow equals 1.
 */
package com.example.myapplication.detail

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Handler
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import camera.PermissionUtils

import com.blankj.utilcode.util.LogUtils
import com.example.myapplication.main.bean.MainBean
import com.example.myapplication.main.bean.MainItem
import com.eldaria.quweiceshi.R
import com.eldaria.quweiceshi.base.BaseMvpActivity
import com.eldaria.quweiceshi.commom.homePage.detail.adapter.DetailAdapter
import com.eldaria.quweiceshi.commom.homePage.detail.bean.DetailBean
import com.eldaria.quweiceshi.commom.homePage.detail.presenter.DetailPresenter
import com.eldaria.quweiceshi.commom.homePage.detail.view.IDetailView
import com.eldaria.quweiceshi.fragment.homePage.bean.BannerBean
import com.eldaria.quweiceshi.okhttp.Constants
import com.eldaria.quweiceshi.utils.Config
import com.eldaria.quweiceshi.utils.FileUtil
import com.eldaria.quweiceshi.utils.QRCodeUtil
import com.eldaria.quweiceshi.utils.ShareManager
import com.yanzhenjie.permission.Permission

import guanggao.config.TTAdManagerHolder

import kotlinx.android.synthetic.main.activity_detail.*

import java.io.FileOutputStream

class DetailActivity : BaseMvpActivity<DetailPresenter>(), IDetailView {
    var adapter: DetailAdapter? = null
    var bean: BannerBean? = null
    var pos = 0
    /**
     * The same ArrayList instance is handed to DetailAdapter, so it is cleared and refilled rather
     * than reassigned, or the adapter would keep showing stale options.
     */
    var list = ArrayList<MainItem>()
    override fun getLayoutId(): Int {
        return R.layout.activity_detail
    }

    override fun initView() {
        mPresenter = DetailPresenter(this, this)
        // The caller must put a BannerBean under "bean"; the cast to a non-null type throws if the
        // extra is missing.
        bean = intent.getSerializableExtra("bean") as BannerBean
        initTitle(bean?.title)

        if (mPresenter != null) {
            mPresenter.detail(bean?.id.toString())
        }

        // Encodes Constants.url into a 500 by 500 bitmap, black on white, shown in erweima and
        // later captured with line4 when sharing.
        val erweima_bitmap = QRCodeUtil.createQRCodeBitmap(
            Constants.url,
            500,
            500,
            "UTF-8",
            "H",
            "1",
            Color.BLACK,
            Color.WHITE,
            null,
            1F,
            null
        )
        erweima.setImageBitmap(erweima_bitmap)

        if (mPresenter != null) {
            // Banner ad placed in express_container, requested at 600 by 150.
            mPresenter.loadExpressAd(express_container, TTAdManagerHolder.bannerCodeId, 600f, 150f)
        }
    }

    override fun initData() {
    }

    /**
     * Shows one question: its name rendered as HTML into titleText and its options copied into
     * list. mainItem.list must be non-null or the !! throws.
     */
    fun setMainItem(mainItem: MainItem) {
        titleText.text = ""
        val dm = resources.displayMetrics
        LogUtils.v(mainItem.name)
        if (mPresenter != null) {
            mPresenter.showHtml(titleText, dm, mainItem.name, 1)
        }
        list.clear()
        list.addAll(mainItem.list!!)
        if (adapter != null) {
            adapter!!.notifyDataSetChanged()
        }

    }

    /**
     * Presenter callback with the loaded questionnaire; it renders the description and then wires
     * the start, share, option, back and submit actions to this bean.
     */
    override fun detail(bean: MainBean) {
        start.visibility = View.VISIBLE
        val dm = resources.displayMetrics
        if (mPresenter != null) {
            mPresenter.showHtml(content, dm, bean.detail, 0)
        }
        start.setOnClickListener {
            scrollView.visibility = View.GONE
            // Start always restarts from the first question, so bean.list must hold at least one
            // item.
            pos = 0

            if ((bean.startShow == 1)) {
                LogUtils.v("================")
                if (mPresenter != null) {
                    mPresenter.loadExpressAd(
                        TTAdManagerHolder.intersCodeId,
                        300,
                        300
                    )
                }
            }
            setMainItem(bean.list!![pos])
        }
        adapter = DetailAdapter(
            this, R.layout.item_detail, list
        )

        save.text = "分享"
        save.setOnClickListener {
            PermissionUtils.applicationPermissions(
                this,
                object : PermissionUtils.PermissionListener {
                    override fun onSuccess(context: Context) {
                        try {
                            val path = FileUtil.createImageFilePath(this@DetailActivity)
                            // The shared image is a snapshot of line4 as currently drawn,
                            // compressed at full JPEG quality; use flushes and closes the file.
                            val bitmap = Config.createBitmapFromView(line4)
                            FileOutputStream(path).use { out ->
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
                            }
                            // Cleared first so only the newly written snapshot is shared.
                            ShareManager.shardImageFileChoosePath.clear()
                            ShareManager.shardImageFileChoosePath.add(path.path)
                            ShareManager.getInstance().shareImages(this@DetailActivity)
                        } catch (e: Exception) {
                            LogUtils.v(e.toString())
                        }
                    }

                    // A denied permission just leaves the share unsent.
                    override fun onFailed(context: Context) {
                    }
                },
                Permission.Group.STORAGE
            )
        }
        recyclerView.layoutManager = LinearLayoutManager(this@DetailActivity)
        recyclerView.adapter = adapter
        // Picking an option clears every check at the same indices in both list and
        // bean.list[pos].list, then checks only the chosen one, so each question keeps at most one
        // answer.
        adapter?.setOnItemClick { view, position ->
            for (i in 0..(list.size - 1)) {
                bean.list!![pos].list!![i].check = false
                list.get(i).check = false
            }
            list.get(position).check = true
            bean.list!![pos].list!![position].check = true
            if (adapter != null) {
                adapter!!.notifyDataSetChanged()
            }
            // advance to the next question shortly after the choice is shown
            Handler().postDelayed({
                // With three questions, choices move pos from 0 to 1 to 2; a choice on question 2
                // leaves pos at 2 and shows submit instead.
                if (pos < bean.list!!.size - 1) {
                    pos++
                    setMainItem(bean.list!![pos])
                    if (pos != 0) {
                        topic.visibility = View.VISIBLE
                    } else {
                        topic.visibility = View.GONE
                    }
                    submit.visibility = View.GONE
                } else {
                    if (pos == bean.list!!.size - 1) {
                        submit.visibility = View.VISIBLE
                    }
                }
            }, 100)
        }
        // Back steps pos down one question; at the first question it only hides itself. Submit is
        // always hidden, so the last question must be answered again to bring it back.
        topic.setOnClickListener {
            if (pos > 0) {
                pos--
                setMainItem(bean.list!![pos])
            } else if (pos == 0) {
                topic.visibility = View.GONE
            }
            submit.visibility = View.GONE

        }

        // Walks every question and option; each checked option yields one QAList with its qid as Q
        // and its value as A. For example, question 0 with option 2 checked adds one pair, and
        // unanswered questions add none.
        submit.setOnClickListener {

            val detailBean = DetailBean()
            val result = DetailBean.Result()
            result.setMasterID(bean.id)
            val qaLists = ArrayList<DetailBean.QAList>()
            for (i in 0..(bean.list!!.size - 1)) {
                for (j in 0..(bean.list!![i].list!!.size - 1)) {
                    if (bean.list!![i].list!![j].check) {
                        val qaPair = DetailBean.QAList()
                        qaPair.setA(bean.list!![i].list!![j].value)
                        qaPair.setQ(bean.list!![i].list!![j].qid)
                        qaLists.add(qaPair)
                    }
                }
            }
            result.setQAList(qaLists)
            detailBean.setResult(result)

            // The dialog stays up until the GetReportHtml callback hides it.
            showProgressDialog("提示", "数据上传中")
            if ((bean.endShow == 1)) {
                LogUtils.v("================")
                if (mPresenter != null) {
                    mPresenter.loadExpressAd(
                        TTAdManagerHolder.intersCodeId,
                        300,
                        300
                    )
                }
            }
            if (mPresenter != null) {
                mPresenter.GetReportHtml(detailBean)
            }
        }
    }

    /**
     * The report replaces the question area. A null report throws at reportHtml!!.
     */
    override fun GetReportHtml(reportHtml: String?) {
        hideProgressDialog()
        // line1, the question area, is hidden, and scrollView1 shows the report.
        line1.visibility = View.GONE
        scrollView1.visibility = View.VISIBLE
        val dm = resources.displayMetrics
        if (mPresenter != null) {
            mPresenter.showHtml(content1, dm, reportHtml!!, 0)
        }
    }
}
