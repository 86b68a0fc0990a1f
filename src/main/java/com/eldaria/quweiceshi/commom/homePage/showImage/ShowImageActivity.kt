/*
 * Shows one image: initView sets an empty title, reads the "url" string extra from the starting
 * intent and has Glide load it into the DoubleScaleImageView with id image.
 */
package com.eldaria.quweiceshi.commom.homePage.showImage

import com.bumptech.glide.Glide
import com.eldaria.quweiceshi.R
import com.eldaria.quweiceshi.base.BaseMvpActivity
import com.eldaria.quweiceshi.commom.homePage.showImage.presenter.ShowImagePresenter
import com.eldaria.quweiceshi.commom.homePage.showImage.view.IShowImageView

import view.image.DoubleScaleImageView

class ShowImageActivity : BaseMvpActivity<ShowImagePresenter>(), IShowImageView {
    override fun getLayoutId(): Int = R.layout.activity_showimage

    override fun initView() {
        initTitle("")
        var url =intent.getStringExtra("url")
        Glide.with(this@ShowImageActivity).load(url).into(findViewById<DoubleScaleImageView>(R.id.image))
    }

    override fun initData() {
    }

}
