/*
 * Requests a build-info record and tells the view whether a newer build exists. The constructor
 * must run before apiv2, because it creates the model that apiv2 sends through. The response comes
 * back through this presenter's own callback. onSuccess converts it into a typed FollowedBean and
 * compares the build number with the installed version code. It then hands the bean to the view.
 * Failures are ignored.
 */
package com.eldaria.quweiceshi.commom.myHome.update.presenter;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.eldaria.quweiceshi.base.BasePresenter;
import com.eldaria.quweiceshi.commom.myHome.update.bean.FollowedBean;
import com.eldaria.quweiceshi.commom.myHome.update.model.FollowedModel;
import com.eldaria.quweiceshi.commom.myHome.update.view.IFollowedView;
import com.eldaria.quweiceshi.okhttp.Constants;
import com.eldaria.quweiceshi.okhttp.DataBean;
import com.eldaria.quweiceshi.okhttp.RequestCallBack;
import com.eldaria.quweiceshi.utils.Config;

public class FollowedPresenter extends BasePresenter<IFollowedView> implements IFollowedPresenter ,RequestCallBack{
    FollowedModel model;
    Activity activity;
    public FollowedPresenter(Activity activity, IFollowedView mView){
        this.activity = activity;
        this.mView = mView;
        model = new FollowedModel();
    }

    public void apiv2(){
        model.setBaseOkHttpClientObj(Constants.apiv2 +"?_api_key=YOUR_API_KEY&appKey=YOUR_APP_KEY","",this);
    }

    @Override
    public void onSuccess(String url, Object data) {
        if (mView!=null){
            // The callback gives an untyped object, so it is serialized and then parsed again to
            // get a typed DataBean<FollowedBean>.
            String json = new Gson().toJson(data);
            DataBean<FollowedBean> bean = new Gson().fromJson(json, new TypeToken<DataBean<FollowedBean>>() {
            }.getType());
            if (bean.getData()!=null){
                // Example: installed version code 12 with buildVersionNo "13" sets the force flag,
                // and "12" leaves the bean's flag as parsed. Integer.valueOf throws
                // NumberFormatException on non-numeric text.
                if (Config.getVersionCode(activity)
                        < Integer.valueOf(bean.getData().getBuildVersionNo())) {
                    //升级
                    //有新版本
                    bean.getData().setNeedForceUpdate(true);
                }
                mView.getFollowedBean(bean.getData());
            }
        }
    }

    @Override
    public void onFailure(int code, String msg) {

    }
}
