/*
 * Connects the password-recovery screen to its model: ForgetPassword sends the FindPassword bean
 * under the Constants.ForgetPassword url, and the model reports back through this presenter's
 * RequestCallBack methods, where a matching success tag triggers the view's ForgetPassword
 * callback.
 */
package com.eldaria.quweiceshi.login.activity.findPassword.presenter;

import android.app.Activity;

import com.eldaria.quweiceshi.base.BasePresenter;
import com.eldaria.quweiceshi.login.activity.findPassword.bean.FindPassword;
import com.eldaria.quweiceshi.login.activity.findPassword.model.FindPasswordModel;
import com.eldaria.quweiceshi.login.activity.findPassword.view.IFindPasswordView;
import com.eldaria.quweiceshi.okhttp.Constants;
import com.eldaria.quweiceshi.okhttp.RequestCallBack;

public class FindPasswordPresenter extends BasePresenter<IFindPasswordView> implements IFindPasswordPresenter,RequestCallBack {
    Activity activity;
    FindPasswordModel model;

    public FindPasswordPresenter(Activity activity, IFindPasswordView iFindPasswordView) {
        this.activity = activity;
        this.mView = iFindPasswordView;
        model = new FindPasswordModel();
    }

    public void ForgetPassword(FindPassword findPassword){
        model.ForgetPassword(Constants.ForgetPassword,findPassword,this);
    }



    @Override
    public void onSuccess(String tag, Object data) {
        if (mView==null){
            return;
        }
        // Comparing from the constant makes a null tag fall through; the response data is not
        // read, and the view is only told that the request succeeded.
        if (Constants.ForgetPassword.equals(tag)){
            mView.ForgetPassword();
        }
    }

    @Override
    public void onFailure(int errorCode, String error) {

    }
}
