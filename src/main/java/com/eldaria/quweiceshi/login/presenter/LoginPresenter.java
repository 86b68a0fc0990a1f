/*
 * Routes the login screen's two sign-in methods to LoginModel, passing Constants.mobileLogin or
 * Constants.login as the url, and handles both replies in onSuccess by matching the tag against
 * those same constants. A code login saves the returned LoginBean and then either hands control to
 * the view or opens the main activity; a password login only notifies the view.
 */
package com.eldaria.quweiceshi.login.presenter;

import android.app.Activity;

import com.eldaria.quweiceshi.base.BasePresenter;
import com.eldaria.quweiceshi.base.BaseStart;
import com.eldaria.quweiceshi.login.model.LoginModel;
import com.eldaria.quweiceshi.login.view.ILoginView;
import com.eldaria.quweiceshi.okhttp.Constants;
import com.eldaria.quweiceshi.okhttp.LoginBean;
import com.eldaria.quweiceshi.okhttp.RequestCallBack;
import com.eldaria.quweiceshi.utils.SharedPreferencesUtils;

//登录
public class LoginPresenter extends BasePresenter<ILoginView> implements RequestCallBack {
    Activity activity;
    LoginModel model;

    public LoginPresenter(Activity activity, ILoginView iLoginView) {
        this.activity = activity;
        this.mView = iLoginView;
        model = new LoginModel();
    }

    //验证码登录
    public void mobileLogin(String phoneNumber, String code) {
        model.mobileLogin(phoneNumber, code, Constants.mobileLogin, this);
    }

    //输入密码登录
    public void login(String username, String password) {
        model.login(username, password, Constants.login,this);
    }


    @Override
    public void onSuccess(String tag, Object data) {
        // Returning here when no view is attached also skips saving the code-login LoginBean.
        if (mView==null){
            return;
        }
        if (tag.equals(Constants.mobileLogin)){
            //用户登录-手机号+验证码
            LoginBean loginBean = (LoginBean) data;
            SharedPreferencesUtils.putBean(activity,"login",loginBean);
            // An isSetPwd() of 0 calls the view's mobileLogin; any other value, such as 1, opens
            // the main activity directly.
            if (loginBean.isSetPwd() ==0){
                mView.mobileLogin();
            }else {
                BaseStart.MainActivity(activity);
            }

        }else if (tag.equals(Constants.login)){
            //用户登录-手机号+密码
            mView.login();
        }
    }

    @Override
    public void onFailure(int errorCode, String error) {

    }
}
