/*
 * Password recovery screen that collects a phone number, a verification code, a new password and
 * its confirmation, then checks them. It hands them to FindPasswordPresenter as one FindPassword
 * bean. The code button only starts a countdown timer bound to it. When the presenter reports
 * success through ForgetPassword, that same timer is cancelled and the screen finishes.
 */
package com.eldaria.quweiceshi.login.activity.findPassword

import android.text.TextUtils
import com.blankj.utilcode.util.ToastUtils
import com.eldaria.quweiceshi.R
import com.eldaria.quweiceshi.base.BaseMvpActivity
import com.eldaria.quweiceshi.login.activity.findPassword.bean.FindPassword
import com.eldaria.quweiceshi.login.activity.findPassword.presenter.FindPasswordPresenter
import com.eldaria.quweiceshi.login.activity.findPassword.view.IFindPasswordView
import com.eldaria.quweiceshi.utils.ResString
import com.eldaria.quweiceshi.utils.StatusBarUtil
import kotlinx.android.synthetic.main.activity_findpassword.*
import view.MyCountDownTimer

class FindPasswordActivity : BaseMvpActivity<FindPasswordPresenter>(), IFindPasswordView {
    /**
     * The presenter's success callback stops the code countdown and closes this screen, returning
     * to the one below it.
     */
    override fun ForgetPassword() {
       downTimer.cancel()
       finish()
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_findpassword
    }

    override fun initData() {
      
    }


    /**
     * Created with the activity and bound in initView; ForgetPassword cancels this instance, so
     * its countdown stops when the screen closes.
     */
    var downTimer = MyCountDownTimer()
    override fun initView() {
        StatusBarUtil.setTranslucentStatus(this)
        mPresenter = FindPasswordPresenter(this, this)
        downTimer.setButton(GetVerification)
        GetVerification.setOnClickListener {
            downTimer.start()
        }
        // The checks run in form order and stop at the first empty field, so each tap shows at
        // most one toast. For example, with the phone filled and the code empty, only the code
        // prompt appears.
        Accomplish.setOnClickListener {
            if (TextUtils.isEmpty(PleaseAccountPhone.text.toString())) {
                ToastUtils.showLong(ResString.getString(R.string.PleaseAccountPhone))
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(PleaseVerification.text.toString())) {
                ToastUtils.showLong(ResString.getString(R.string.PleaseVerification))
                return@setOnClickListener
            }

            if (TextUtils.isEmpty(PleasePassword.text.toString())) {
                ToastUtils.showLong(ResString.getString(R.string.PleasePassword))
                return@setOnClickListener
            }

            if (TextUtils.isEmpty(ConfirmAndPassword.text.toString())) {
                ToastUtils.showLong(ResString.getString(R.string.ConfirmAndPassword))
                return@setOnClickListener
            }


            // This is an exact String comparison, so whitespace counts: "abc" and "abc " fall
            // through to the mismatch toast.
            if (ConfirmAndPassword.text.toString() == PleasePassword.text.toString()) {
                // The bean is built only after all four fields are filled and the passwords match.
                // It carries both password fields as well as the mobile and code.
                val findPassword = FindPassword()
                findPassword.mobile = PleaseAccountPhone.text.toString()
                findPassword.password = PleasePassword.text.toString()
                findPassword.confirmPassword = ConfirmAndPassword.text.toString()
                findPassword.code = PleaseVerification.text.toString()
                if (mPresenter != null) {
                    mPresenter!!.ForgetPassword(findPassword)
                }
            } else {
                ToastUtils.showLong(ResString.getString(R.string.passwordsAreInconsistent))
            }


        }
    }

}
