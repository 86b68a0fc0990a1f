/*
 * Image selection screen. Setup clears BaseData.pictures, creates the presenter and wires three
 * controls. The header opens a popup through setPopuwindow, and an underlined Edit link asks the
 * presenter for a preview using the current adapter. The presenter delivers scanned images to
 * getPictureList, which adds a blank placeholder first and binds GridViewAdapter to gv_content. A
 * result with request code 21 carries an "image_Path" extra that setPath only logs.
 */
package com.eldaria.quweiceshi.commom.audio.picture

import android.content.Intent
import android.os.Build
import android.text.Html
import com.blankj.utilcode.util.LogUtils
import com.eldaria.quweiceshi.R
import com.eldaria.quweiceshi.base.BaseData
import com.eldaria.quweiceshi.base.BaseMvpActivity
import com.eldaria.quweiceshi.commom.audio.picture.adapter.GridViewAdapter
import com.eldaria.quweiceshi.commom.audio.picture.bean.SingleImageModel
import com.eldaria.quweiceshi.commom.audio.picture.presenter.PicturePresenter
import com.eldaria.quweiceshi.commom.audio.picture.view.IPictureView
import com.eldaria.quweiceshi.utils.ResString
import kotlinx.android.synthetic.main.activity_picture.*

class PictureActivity : BaseMvpActivity<PicturePresenter>(), IPictureView {
    // Null until getPictureList runs, so an Edit tap before then passes null to previewShow.
    var adapter: GridViewAdapter? = null

    override fun initView() {
        // The shared picture list is emptied every time this view is initialised.
        BaseData.pictures.clear()

        initTitle(ResString.getString(this, R.string.PT_Print_ImageSelect_Title))
        mPresenter = PicturePresenter(this, this)

        linear.setOnClickListener {
            mPresenter?.setPopuwindow(linear, relative, all_pic)
        }
        // Wrapping the label in <u> makes Html.fromHtml render it underlined.
        editor.text = (Html.fromHtml("<u>" + ResString.getString(R.string.Edit) + "</u>"))
        editor.setOnClickListener {
            mPresenter?.previewShow(adapter)
        }
        complete.text = (Html.fromHtml("<u>" + ResString.getString(R.string.confirm) + "</u>"))
        complete.setOnClickListener {
        }
    }

    //遍历图片
    override fun getPictureList(allImages: ArrayList<SingleImageModel>?) {
        // A new list is built so inserting the placeholder leaves the caller's list untouched. For
        // example, 5 scanned images give 6 grid items, with the placeholder at index 0.
        val list = ArrayList<SingleImageModel>()

        list.addAll(allImages!!)
        list.add(0, SingleImageModel())//添加第一个图片为空白的占位图

        adapter = GridViewAdapter(this, list, line1, gv_content)
        gv_content.adapter = adapter
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // resultCode is not checked, and both API-level branches read the same extra.
        if (requestCode == 21 && data != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val path = data.getStringExtra("image_Path")
                setPath(path!!)
            } else {
                val path = data.getStringExtra("image_Path")
                setPath(path!!)
            }
        }
    }

    fun setPath(path: String){

        LogUtils.v(path)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_picture
    }

    override fun initData() {

    }

}
