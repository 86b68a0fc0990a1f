/*
 * Drives the set-password screen: setPassword sends the new password to SetPasswordModel under the
 * Constants.setPassword url, and the reply returns through onSuccess, which tells the view only
 * when a view is attached and the tag equals that same constant.
 */
package com.eldaria.quweiceshi.login.activity.setPassword.presenter;

import android.app.Activity;

import com.eldaria.quweiceshi.base.BasePresenter;
import com.eldaria.quweiceshi.login.activity.setPassword.model.SetPasswordModel;
import com.eldaria.quweiceshi.login.activity.setPassword.view.ISetPasswordView;
import com.eldaria.quweiceshi.okhttp.Constants;
import com.eldaria.quweiceshi.okhttp.RequestCallBack;

//设置密码
public class SetPasswordPresenter extends BasePresenter<ISetPasswordView> implements ISetPasswordPresenter,RequestCallBack {
    Activity activity;
    SetPasswordModel model;

    public SetPasswordPresenter(Activity activity, ISetPasswordView iSetPasswordView) {
        this.activity = activity;
        this.mView = iSetPasswordView;
        model = new SetPasswordModel();
    }

    //设置密码
    public void setPassword(String password){
        model.setPassword(Constants.setPassword,password,this);
    }


    @Override
    public void onSuccess(String tag, Object data) {
        if (mView==null){
            return;
        }
        // The tag is matched against the url constant passed in setPassword; the response data
        // itself is ignored.
        if (tag.equals(Constants.setPassword)){
            mView.setPassword();
        }

    }

    @Override
    public void onFailure(int errorCode, String error) {

    }
}
