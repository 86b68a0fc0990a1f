/*
 * Sets up a comment-sending screen on the shared MVP activity base: it supplies the layout id,
 * titles the screen from a string resource and attaches a click listener to the send button.
 */
package com.eldaria.quweiceshi.commom.audio.sendComment

import com.eldaria.quweiceshi.R
import com.eldaria.quweiceshi.base.BaseMvpActivity
import com.eldaria.quweiceshi.commom.audio.sendComment.presenter.SendCommentPresenter
import com.eldaria.quweiceshi.commom.audio.sendComment.view.ISendCommentView
import com.eldaria.quweiceshi.utils.ResString
import kotlinx.android.synthetic.main.activity_sendcomment.*

class SendCommentActivity : BaseMvpActivity<SendCommentPresenter>(), ISendCommentView {
    override fun initData() {
    }

    override fun initView() {
        initTitle(ResString.getString(R.string.SendComment))
        send.setOnClickListener {

        }
    }

    // The base class inflates this layout, and the synthetic send view used in initView is bound
    // from it.
    override fun getLayoutId(): Int {
        return R.layout.activity_sendcomment
    }
}
