/*
 * Screen for choosing a password, opened after mobile login. It checks that both fields are filled
 * and equal, then passes the password to SetPasswordPresenter. On the setPassword callback it
 * opens the main screen.
 */
package com.eldaria.quweiceshi.login.activity.setPassword

import android.text.TextUtils
import com.blankj.utilcode.util.ToastUtils
import com.eldaria.quweiceshi.R
import com.eldaria.quweiceshi.base.BaseMvpActivity
import com.eldaria.quweiceshi.base.BaseStart
import com.eldaria.quweiceshi.login.activity.setPassword.presenter.SetPasswordPresenter
import com.eldaria.quweiceshi.login.activity.setPassword.view.ISetPasswordView
import com.eldaria.quweiceshi.utils.ResString
import com.eldaria.quweiceshi.utils.StatusBarUtil
import kotlinx.android.synthetic.main.activity_setpassword.*

class SetPasswordActivity : BaseMvpActivity<SetPasswordPresenter>(), ISetPasswordView {
    // This activity is not finished here, so it stays below the main screen.
    override fun setPassword() {
        BaseStart.MainActivity(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_setpassword
    }

    override fun initData() {

    }

    override fun initView() {
        StatusBarUtil.setTranslucentStatus(this)
        mPresenter = SetPasswordPresenter(this, this)
        // Both fields are checked together, so one PleasePassword toast covers either one being
        // empty. Only the first field is sent, since by then the two are equal.
        Accomplish.setOnClickListener {
            if (!TextUtils.isEmpty(password.text.toString()) && !TextUtils.isEmpty(
                    confirm_password.text.toString()
                )
            ) {
                if (password.text.toString() == confirm_password.text.toString()) {
                    if (mPresenter != null) {
                        mPresenter!!.setPassword(password.text.toString())
                    }
                } else {
                    ToastUtils.showLong(ResString.getString(R.string.passwordsAreInconsistent))
                }
            } else {
                ToastUtils.showLong(ResString.getString(R.string.PleasePassword))
            }
        }
    }

}
