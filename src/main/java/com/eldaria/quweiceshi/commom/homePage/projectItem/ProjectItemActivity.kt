/*
 * Shows one quiz project: it reads a ProjectsItem from the launching intent, fills an intro page
 * with its image, counts, price and intro pictures, then switches to a question page once the
 * start button is pressed. The questions from the presenter are kept in list, and pos marks the
 * current one. setMainItem redraws the page for list[pos], while the click handlers move pos
 * forward or back. On submit, every question's choice becomes an Answer sent through the
 * presenter, and the ReportDetail that comes back opens the report screen. The back key and the
 * back button both route through goBack.
 */
package com.eldaria.quweiceshi.commom.homePage.projectItem

import android.graphics.Color
import android.os.Handler
import android.view.KeyEvent
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.eldaria.quweiceshi.R
import com.eldaria.quweiceshi.base.BaseMvpActivity
import com.eldaria.quweiceshi.base.BaseStart
import com.eldaria.quweiceshi.commom.homePage.projectItem.adapter.ImgIntroAdapter
import com.eldaria.quweiceshi.commom.homePage.projectItem.adapter.QuestionAdapter
import com.eldaria.quweiceshi.commom.homePage.projectItem.bean.Answer
import com.eldaria.quweiceshi.commom.homePage.projectItem.bean.QuestionBean
import com.eldaria.quweiceshi.commom.homePage.projectItem.bean.ReportDetail
import com.eldaria.quweiceshi.commom.homePage.projectItem.presenter.ProjectItemPresenter
import com.eldaria.quweiceshi.commom.homePage.projectItem.view.IProjectItemView
import com.eldaria.quweiceshi.fragment.homePage.bean.ProjectsItem
import com.eldaria.quweiceshi.okhttp.Constants
import com.eldaria.quweiceshi.utils.DialogData
import com.eldaria.quweiceshi.utils.QRCodeUtil

import guanggao.config.TTAdManagerHolder

import kotlinx.android.synthetic.main.activity_projectitem.*

class ProjectItemActivity : BaseMvpActivity<ProjectItemPresenter>(), IProjectItemView {
    var bean : ProjectsItem? = null
    override fun initView() {
        // The non-null cast throws if the intent has no "bean" extra, so the later bean!! cannot
        // fail.
        bean = intent.getSerializableExtra("bean") as ProjectsItem
        initTitle(bean?.name)
        // The presenter has to exist before the calls below, which all go through mPresenter?.
        mPresenter = ProjectItemPresenter(this, this)
        mPresenter?.projectDetail(bean?.id)
        // Draws a 500 by 500 black-on-white QR code of Constants.url.
        erweima.setImageBitmap(
            QRCodeUtil.createQRCodeBitmap(
                Constants.url,
                500,
                500,
                "UTF-8",
                "H",
                "1",
                Color.BLACK,
                Color.WHITE,
                null,
                1f,
                null
            )
        )
        mPresenter?.loadExpressAd(express_container, TTAdManagerHolder.bannerCodeId, 600f, 150f)
        // Fills the intro page straight from the intent bean rather than waiting for a presenter
        // callback.
        projectDetail(bean!!)
        back.setOnClickListener { goBack() }
    }

    fun goBack() {
        // A hidden scrollView means the question page is showing, so back returns to the intro
        // page instead of closing the screen.
        if (scrollView.visibility == View.GONE) {
            line1.visibility = View.VISIBLE
            scrollView1.visibility = View.GONE
            scrollView.visibility = View.VISIBLE
        } else {
            finish()
        }
    }

    override fun initData() {

    }

    override fun projectDetail(bean: ProjectsItem) {
        start.visibility = View.VISIBLE
        Glide.with(this).load(bean.imgProjectMain).into(img)
        content.text = bean.name
        ceshi.text = "${bean.testerNum}已测"
        jinxuan.text = "精选${bean.questionNum}题"
        time.text = bean.advTime
        // The price is compared as text: "0.0" shows 免费, and another value such as "9.9" shows
        // "9.9元".
        if (bean.reportPrice == "0.0") {
            price.text = "免费"
        } else {
            price.text = "${bean.reportPrice}元"
        }
        val adapter = ImgIntroAdapter(this, R.layout.item_intro, bean.imgIntro.asList())
        imgIntro.layoutManager = LinearLayoutManager(this)
        imgIntro.adapter = adapter
        start.setOnClickListener {
            scrollView.visibility = View.GONE
            // Resets pos so the freshly requested questions start from the first one.
            pos = 0
            mPresenter?.questionList(bean.id)
            // Both dialog callbacks are empty, so the dialog's outcome does not change the flow.
            DialogData.startQues(this, bean.guid, object : DialogData.DialogClick {
                override fun cancel() {
                }

                override fun successful() {
                }

            })
        }
    }

    var list = ArrayList<QuestionBean>()
    // Expects at least one question, since list[pos] is read immediately after the list is
    // refilled.
    override fun questionList(questions: List<QuestionBean>) {
        submit.visibility = View.GONE
        topic.visibility = View.GONE
        list.clear()
        list.addAll(questions)
        setMainItem(list[pos])
        // For a multi-choice question (type 4), submit validates the current choice count and then
        // either advances or, on the last question, sends all answers. For any other type, it
        // sends all answers.
        submit.setOnClickListener {
            if (list[pos]?.type == 4) {
                if (list.size <= pos + 1) {
                    // prefix holds the allowed "min,max" number of choices
                    var minMax = list[pos]?.prefix?.split(",")
                    // The selection count must lie in the min..max range from prefix; for example,
                    // with prefix "1,3", zero or four picks are rejected and one to three are
                    // accepted.
                    if (list[pos].map.size < minMax!![0].toInt() || list[pos].map.size > minMax!![1].toInt()) {
                        ToastUtils.showShort("小于最少选择或多余最大选择")
                        return@setOnClickListener
                    }
                    var answers = ArrayList<Answer>()
                    // Each answer string is built per question: type 4 joins the chosen indexes,
                    // each followed by a comma (for example "0,2,"), and other types hold the
                    // single check index (for example "1").
                    for (i in 0..list.size - 1) {
                        var answer = Answer()
                        answer.a = ""
                        if (list[i].type == 4) {
                            list[i].map.forEach {
                                answer.a += it.value.toString() + ","
                            }
                        } else {
                            answer.a += list[i].check.toString()
                        }
                        answer.id = list[i].id
                        answers.add(answer)
                    }
                    mPresenter?.questionAnswer(answers)
                } else {
                    var minMax = list[pos]?.prefix?.split(",")
                    if (list[pos].map.size < minMax!![0].toInt() || list[pos].map.size > minMax!![1].toInt()) {
                        ToastUtils.showShort("小于最少选择或多余最大选择")
                        return@setOnClickListener
                    }
                    // Moves on only after a valid multi-choice selection.
                    pos++
                    setMainItem(list[pos])
                }
            } else {
                var answers = ArrayList<Answer>()
                for (i in 0..list.size - 1) {
                    var answer = Answer()
                    answer.a = ""
                    if (list[i].type == 4) {
                        list[i].map.forEach {
                            answer.a += it.value.toString() + ","
                        }
                    } else {
                        answer.a += list[i].check.toString()
                    }
                    answer.id = list[i].id
                    answers.add(answer)
                }
                mPresenter?.questionAnswer(answers)
            }
        }
    }

    override fun questionAnswer(reportDetail: ReportDetail) {
        BaseStart.ReportActivity(this, reportDetail)
    }

    // The index into list that setMainItem, the submit listener and the topic listener all read
    // and change.
    var pos = 0
    var adapter: QuestionAdapter? = null
    fun setMainItem(item: QuestionBean) {
        // For example, pos 2 in a list of 10 shows "3/10".
        size.text = "${pos + 1}/${list.size}"
        recyclerView.layoutManager = LinearLayoutManager(this)
        if (item.type == 4) {
            submit.text = "确定"
            submit.visibility = View.VISIBLE
        } else submit.visibility = View.GONE
        // A new adapter is made for each question, so the item-click listener below always acts on
        // the current question.
        adapter = QuestionAdapter(this, item, R.layout.item_detail, item.options.toList())
        recyclerView.adapter = adapter
        adapter?.setOnItemClick { view, i ->
            adapter?.notifyDataSetChanged()
            // types 1 and 2 take a single answer and move on; type 4 toggles one of several choices
            if (list[pos].type == 1 || list[pos].type == 2) {
                list[pos].check = i
                // After 100 ms, moves to the next question, or on the last one reveals submit.
                // Because pos was just incremented, topic ends up visible.
                Handler().postDelayed({
                    if (pos < list.size - 1) {
                        pos++
                        setMainItem(list[pos])
                        if (pos != 0)
                            topic.visibility = View.VISIBLE
                        else
                            topic.visibility = View.GONE
                    } else if (pos == list.size - 1)
                        submit.visibility = View.VISIBLE
                }, 100)
            } else if (list[pos].type == 4) {
                if (list[pos].map == null) {
                    list[pos].map = HashMap()
                }
                // The map works as a set of chosen option indexes (key and value are the same
                // index), so tapping a chosen option again deselects it.
                if (list[pos].map.containsKey(i)) {
                    list[pos].map.remove(i)
                } else
                    list[pos].map.put(i, i)
            }
        }
        LogUtils.v(item.title)
        // The presenter renders the question title into titleText.
        mPresenter?.showHtml(titleText, item.title)
        adapter?.notifyDataSetChanged()
        // topic steps back one question, and on the first question it hides itself.
        topic.setOnClickListener {
            if (pos > 0) {
                pos--
                setMainItem(list[pos])
            } else if (pos == 0) {
                topic.visibility = View.GONE
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key is consumed here, so it behaves exactly like the on-screen back button.
            goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_projectitem
    }

}
