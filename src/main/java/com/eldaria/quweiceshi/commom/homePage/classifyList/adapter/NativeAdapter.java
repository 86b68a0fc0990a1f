/*
 * Shows a list of BannerBean items, which may have ad rows mixed in, in a ListView. A bean holding
 * a nativeExpressAd gets the ad layout and hosts the ad's view. Other beans get item_price, filled
 * with image, title and view count, with the introduction hidden. Two view types keep each
 * recycled view matched to its layout.
 */
package com.eldaria.quweiceshi.commom.homePage.classifyList.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.eldaria.quweiceshi.R;
import com.eldaria.quweiceshi.fragment.homePage.bean.BannerBean;

import java.util.List;

/**
 * Category list rows (image, title, "N 人测过"); an item carrying a nativeExpressAd shows the ad view.
 */
public class NativeAdapter extends BaseAdapter {
    private final Activity activity;
    private final List<BannerBean> list;

    public NativeAdapter(Activity activity, List<BannerBean> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public BannerBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // This must agree with getView's layout choice. Otherwise a recycled plain row could be
        // handed to an ad bean, and the FrameLayout lookup would fail.
        return list.get(position).getNativeExpressAd() == null ? 0 : 1;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        BannerBean bean = list.get(position);
        TTNativeExpressAd ad = bean.getNativeExpressAd();
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(ad == null ? R.layout.item_price : R.layout.listitem_ad_native_express, parent, false);
        }
        if (ad != null) {
            FrameLayout box = view.findViewById(R.id.iv_listitem_express);
            View adView = ad.getExpressAdView();
            // A recycled ad row may still hold the previous ad's view. A view can have only one
            // parent, so an ad view already attached elsewhere is left out and the box stays
            // empty.
            box.removeAllViews();
            if (adView != null && adView.getParent() == null) box.addView(adView);
            return view;
        }
        Glide.with(activity).load(bean.getImage()).into((ImageView) view.findViewById(R.id.image));
        ((TextView) view.findViewById(R.id.titleName)).setText(bean.getTitle());
        ((TextView) view.findViewById(R.id.views)).setText(bean.getViews() + " 人测过");
        view.findViewById(R.id.introduction).setVisibility(View.GONE);
        return view;
    }
}
