/*
 * Submits feedback content with an email address to the Constants.bcont endpoint through
 * CollectionModel, and receives the result itself as the RequestCallBack. On success it shows a
 * toast and closes the activity, but only while a view is attached; on failure it only shows a
 * toast.
 */
package com.eldaria.quweiceshi.commom.myHome.collection.presenter;

import android.app.Activity;

import com.blankj.utilcode.util.ToastUtils;
import com.eldaria.quweiceshi.base.BasePresenter;
import com.eldaria.quweiceshi.commom.myHome.collection.model.CollectionModel;
import com.eldaria.quweiceshi.commom.myHome.collection.view.ICollectionView;
import com.eldaria.quweiceshi.okhttp.Constants;
import com.eldaria.quweiceshi.okhttp.RequestCallBack;

import org.json.JSONObject;

public class CollectionPresenter extends BasePresenter<ICollectionView> implements ICollectionPresenter, RequestCallBack {
    CollectionModel model;
    Activity activity;

    public CollectionPresenter(Activity context, ICollectionView mView) {
        this.activity = context;
        this.mView = mView;
        model = new CollectionModel();
    }
    public void bcont(String cont,String email){
        // JSONObject.quote wraps each value in double quotes and escapes it, so input such as a"b
        // becomes "a\"b" and the request body stays valid JSON.
        model.setBaseOkHttpClient(Constants.bcont,"{\"content\":"+JSONObject.quote(cont)+",\"email\":"+JSONObject.quote(email)+"}",this);
    }

    @Override
    public void onSuccess(String tag, Object data) {
        // Without an attached view nothing happens at all, not even the toast.
        if (mView!=null){
            ToastUtils.showLong("数据提交成功");
            activity.finish();
        }
    }

    @Override
    public void onFailure(int code, String errmsg) {
        // The form stays open so the user can send it again.
        ToastUtils.showLong("数据提交失败");
    }
}
