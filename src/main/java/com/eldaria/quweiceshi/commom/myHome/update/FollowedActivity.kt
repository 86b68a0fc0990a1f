/*
 * Shows the installed version and a download button that stays hidden until the presenter's apiv2
 * result reports a forced update through getFollowedBean. Control runs from initView, which builds
 * the presenter and starts the request, to the presenter calling getFollowedBean back with a
 * FollowedBean. Pressing the button asks for storage permission, and only a granted request opens
 * the download screen.
 */
package com.eldaria.quweiceshi.commom.myHome.update

import android.content.Context
import android.view.View
import camera.PermissionUtils
import com.eldaria.quweiceshi.R
import com.eldaria.quweiceshi.base.BaseMvpActivity
import com.eldaria.quweiceshi.base.BaseStart
import com.eldaria.quweiceshi.commom.myHome.update.bean.FollowedBean
import com.eldaria.quweiceshi.commom.myHome.update.presenter.FollowedPresenter
import com.eldaria.quweiceshi.commom.myHome.update.view.IFollowedView
import com.eldaria.quweiceshi.utils.Config
import com.eldaria.quweiceshi.utils.ResString
import com.yanzhenjie.permission.Permission
import kotlinx.android.synthetic.main.activity_followed.*

/**关于系统**/
class FollowedActivity : BaseMvpActivity<FollowedPresenter>(), IFollowedView {
    override fun getLayoutId(): Int = R.layout.activity_followed
    override fun initData() {}
    override fun initView() {
        initTitle(ResString.getString(R.string.Followed));
        // The presenter is built here rather than elsewhere, so it must exist before apiv2 is
        // called on the next line.
        mPresenter = FollowedPresenter(this, this)
        mPresenter?.apiv2()
        text1.text="V"+Config.getVersionName(this);
        // Hidden by default so the button only appears once the result sets it visible.
        save.visibility = View.GONE
        save.text = "下载最新版"
        save.setOnClickListener {
            PermissionUtils.applicationPermissions(this, object : PermissionUtils.PermissionListener {
                override fun onSuccess(context: Context) {
                    BaseStart.DownloadActivity(this@FollowedActivity)
                }

                // A denied permission does nothing, so the user stays on this screen and can tap
                // again.
                override fun onFailed(context: Context) {
                }

            }, Permission.Group.STORAGE)

        }
    }

    override fun getFollowedBean(bean: FollowedBean) {
        // Both branches set visibility, so a later result with needForceUpdate false hides a
        // button an earlier result showed.
        if (bean.needForceUpdate) {
            save.visibility = View.VISIBLE
        }else{
            save.visibility = View.GONE
        }
    }

}
