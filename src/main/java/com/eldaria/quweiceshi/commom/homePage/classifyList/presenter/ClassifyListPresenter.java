/*
 * Posts a category id to detlist through BaseModel, with the presenter itself as the callback, and
 * turns the reply into a BannerBean list for the view.
 */
package com.eldaria.quweiceshi.commom.homePage.classifyList.presenter;

import android.app.Activity;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.eldaria.quweiceshi.base.BaseModel;
import com.eldaria.quweiceshi.base.BasePresenter;
import com.eldaria.quweiceshi.commom.homePage.classifyList.view.IClassifyListView;
import com.eldaria.quweiceshi.fragment.homePage.bean.BannerBean;
import com.eldaria.quweiceshi.okhttp.Constants;
import com.eldaria.quweiceshi.okhttp.RequestCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the items of one category (detlist) for the category list screen.
 */
public class ClassifyListPresenter extends BasePresenter<IClassifyListView> implements RequestCallBack {
    BaseModel model = new BaseModel();

    public ClassifyListPresenter(Activity activity, IClassifyListView mView) {
        this.activity = activity;
        this.mView = mView;
    }

    // typeId must be a number: it is sent unquoted, e.g. {"typeId":4}
    public void detlist(String typeId) {
        model.setBaseOkHttpClient(Constants.detlist, "{\"typeId\":" + typeId + "}", this);
    }

    @Override
    public void onSuccess(String tag, Object data) {
        // detachView clears the view, so a reply that arrives after detaching is ignored.
        if (mView == null) return;
        // data arrives as an untyped object, so it is written back to JSON and read again as a
        // List of BannerBean. A null parse becomes an empty list.
        List<BannerBean> list = new Gson().fromJson(GsonUtils.toJson(data), new TypeToken<List<BannerBean>>() {
        }.getType());
        mView.detlist(list == null ? new ArrayList<>() : list);
    }

    /**
     * Failures are not passed on to the view.
     */
    @Override
    public void onFailure(int code, String msg) {

    }
}
