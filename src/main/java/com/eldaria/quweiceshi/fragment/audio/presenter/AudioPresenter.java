/*
 * Loads the audio list and the banner list for a type. The constructor shows the list cached in
 * SharedPreferences at once. audiolist() then fetches a fresh copy, and detlist() fetches banners.
 * onSuccess chooses by request URL: the audio list goes to the view and replaces the cache. Banner
 * results reach the view twice, as a list of non-empty image URLs and as the full bean list.
 * Failures are ignored.
 */
package com.eldaria.quweiceshi.fragment.audio.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.eldaria.quweiceshi.base.BasePresenter;
import com.eldaria.quweiceshi.fragment.audio.bean.ShoppingBean;
import com.eldaria.quweiceshi.fragment.audio.model.AudioModel;
import com.eldaria.quweiceshi.fragment.audio.view.IAudioView;
import com.eldaria.quweiceshi.fragment.homePage.bean.BannerBean;
import com.eldaria.quweiceshi.okhttp.Constants;
import com.eldaria.quweiceshi.okhttp.RequestCallBack;
import com.eldaria.quweiceshi.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class AudioPresenter extends BasePresenter<IAudioView> implements RequestCallBack {
    AudioModel model;
    Activity activity;
    String audiolist = "audiolist";
    public AudioPresenter(Activity activity, IAudioView  mView) {
        this.activity = activity;
        this.mView = mView;
        model = new AudioModel();
        // Any exception while reading or showing the cached list removes the key, so a bad entry
        // is not read again on the next construction.
        if (SharedPreferencesUtils.contains(activity, audiolist)) {
            try {
                mView.audioList((List<ShoppingBean>) SharedPreferencesUtils.getBean(activity, audiolist));
            } catch (Exception e) {
                SharedPreferencesUtils.remove(activity, audiolist);
            }
        }
    }

    public void audiolist() {
        model.getDataList(Constants.audiolist, this);
    }

    public void detlist(String typeId) {
        // typeId is inserted unquoted, so "7" yields {"typeId":7}, and it must already be valid
        // JSON.
        model.setBaseOkHttpClient(Constants.detlist, "{\"typeId\":" + typeId + "}", this);
    }


    @Override
    public void onSuccess(String url, Object data) {
        if (mView != null) {
            // URLs are matched exactly, and a response for any other URL is dropped.
            if (url.equals(Constants.audiolist)) {
                String json = GsonUtils.toJson(data);
                List<ShoppingBean> list = new Gson().fromJson(json, new TypeToken<List<ShoppingBean>>() {
                }.getType());
                mView.audioList(list);
                // The cache is written after the view update and holds the latest fetched list.
                SharedPreferencesUtils.putBean(activity, audiolist, list);

            } else if (url.equals(Constants.detlist)) {
                String json = GsonUtils.toJson(data);
                List<BannerBean> list = new Gson().fromJson(json, new TypeToken<List<BannerBean>>() {
                }.getType());
                List<String> mlist = new ArrayList<>();
                // Example: images "a.png", "" and null give mlist ["a.png"], while getBannerBean
                // still gets all three beans, so the two lists' indices can differ.
                for (int i = 0; i < list.size(); i++) {
                    if (!TextUtils.isEmpty(list.get(i).getImage())) {
                        mlist.add(list.get(i).getImage());
                    }
                }
                mView.getBanner(mlist);
                mView.getBannerBean(list);
            }

        }
    }

    @Override
    public void onFailure(int code, String msg) {

    }
}
