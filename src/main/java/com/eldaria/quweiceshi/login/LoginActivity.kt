/*
 * Login screen that switches between account-and-password entry and mobile-and-code entry, then
 * hands the filled fields to LoginPresenter. initView wires the two tab rows, which swap the
 * visible input panels and set loginMode. The Register handler reads loginMode to choose which
 * presenter call to make. The presenter answers through mobileLogin or login, which open the
 * set-password screen or the main screen. If a "login" preference key already exists, initView
 * opens the main screen and finishes this one before the user can act.
 */
package com.eldaria.quweiceshi.login

import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.eldaria.quweiceshi.R
import com.eldaria.quweiceshi.base.BaseMvpActivity
import com.eldaria.quweiceshi.base.BaseStart
import com.eldaria.quweiceshi.login.presenter.LoginPresenter
import com.eldaria.quweiceshi.login.view.ILoginView
import com.eldaria.quweiceshi.utils.ResString
import com.eldaria.quweiceshi.utils.SharedPreferencesUtils
import com.eldaria.quweiceshi.utils.StatusBarUtil
import kotlinx.android.synthetic.main.activity_login.*
import view.MyCountDownTimer

/**
 * Two login modes share this screen, and field loginMode decides which inputs the Register button reads.
 */
class LoginActivity : BaseMvpActivity<LoginPresenter>(), ILoginView {
    /**
     * Nothing to load here; all setup happens in initView.
     */
    override fun initData() {

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_login
    }


    public override fun initView() {
        StatusBarUtil.setTranslucentStatus(this)
        // The presenter is created before any listener is attached, so a Register tap finds it
        // set.
        mPresenter = LoginPresenter(this, this)

        // Tapping the first tab sets its label to 17 and the other to 14, shows its underline
        // view1 and input group line3, hides the other pair, and sets loginMode to 0.
        line1.setOnClickListener {
            zhanghaoText.textSize = 17f
            kuaijieText.textSize = 14f
            view1.visibility = View.VISIBLE
            view2.visibility = View.GONE
            line3.visibility = View.VISIBLE
            line4.visibility = View.GONE
            loginMode = 0
        }
        // The second tab mirrors the first: the label sizes swap, view2 and line4 show, and
        // loginMode becomes 1, so Register reads mobile and code.
        line2.setOnClickListener {
            zhanghaoText.textSize = 14f
            kuaijieText.textSize = 17f
            view2.visibility = View.VISIBLE
            view1.visibility = View.GONE

            line3.visibility = View.GONE
            line4.visibility = View.VISIBLE
            loginMode = 1
        }
        // Only the presence of the "login" key is tested, not its value; when it is present, the
        // main screen opens and this activity finishes.
        if (SharedPreferencesUtils.contains(this, "login")) {
            BaseStart.MainActivity(this)
            finish()
        }
        findPassword.setOnClickListener {
            BaseStart.FindPasswordActivity(this)
        }
        // The timer is bound to GetVerification before its click listener exists; each tap calls
        // start on this same instance.
        downTimer!!.setButton(GetVerification)
        GetVerification.setOnClickListener {
            downTimer!!.start()
        }

        Register.setOnClickListener {
            // Only loginMode == 1 takes the mobile and code path. Any other value falls to the account and
            // password branch.
            if (loginMode == 1) {
                if (!TextUtils.isEmpty(mobile.text.toString())
                    && !TextUtils.isEmpty(code.text.toString())
                ) {
                    if (mPresenter != null) {
                        mPresenter!!.mobileLogin(mobile.text.toString(), code.text.toString())
                    }
                } else {
                    // When both fields are empty, both toasts show, the code prompt first; the
                    // mobile field reuses the PleaseAccount message.
                    if (TextUtils.isEmpty(code.text.toString())) {
                        ToastUtils.showLong(ResString.getString(R.string.PleaseVerification))
                    }
                    if (TextUtils.isEmpty(mobile.text.toString())) {
                        ToastUtils.showLong(ResString.getString(R.string.PleaseAccount))
                    }
                }
            } else {
                if (!TextUtils.isEmpty(PleaseAccount.text.toString())
                    && !TextUtils.isEmpty(PleasePassword.text.toString())
                ) {
                    if (mPresenter != null) {
                        mPresenter!!.login(
                            PleaseAccount.text.toString(),
                            PleasePassword.text.toString()
                        )
                    }
                } else {
                    // As in the mobile branch, each empty field raises its own toast, so an empty
                    // form yields two.
                    if (TextUtils.isEmpty(PleaseAccount.text.toString())) {
                        ToastUtils.showLong(ResString.getString(R.string.PleaseAccount))
                    }
                    if (TextUtils.isEmpty(PleasePassword.text.toString())) {
                        ToastUtils.showLong(ResString.getString(R.string.PleasePassword))
                    }
                }
            }
        }

    }


    var loginMode = 0//0为账号登陆1为快捷登录
    var downTimer = MyCountDownTimer()
    /**
     * Presenter callback after a successful mobile login; it opens the set-password screen and
     * leaves this activity open.
     */
    override fun mobileLogin() {
        BaseStart.SetPassword(this)
    }

    /**
     * Presenter callback after account login; it opens the main screen without finishing this one.
     */
    override fun login() {
        BaseStart.MainActivity(this)
    }

}
