/*
 * Binds each BannerBean to a card: Glide loads the bean's image into the image view, and the title
 * and the number of people who took the test go into two text views.
 */
package com.eldaria.quweiceshi.fragment.homePage.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldaria.quweiceshi.R;

import com.bumptech.glide.Glide;
import com.eldaria.quweiceshi.fragment.homePage.bean.BannerBean;

import java.util.List;

import view.recycler.CommonAdapter;
import view.recycler.base.ViewHolder;

public class HotShopAdapter extends CommonAdapter<BannerBean> {
    public HotShopAdapter(Context context, int layoutId, List<BannerBean> mDatas) {
        super(context, layoutId, mDatas);
    }

    @Override
    protected void convert(ViewHolder holder, BannerBean bannerBean, int position) {
        ImageView imageView = holder.getView(R.id.image);
        Glide.with(mContext).load(bannerBean.getImage()).into(imageView);
        TextView title = holder.getView(R.id.titleName);
        TextView views = holder.getView(R.id.views);
        title.setText(bannerBean.getTitle());
        // The views value is joined with a suffix meaning "people have tested", so a value of 120
        // shows as "120 人测过".
        views.setText(bannerBean.getViews()+" 人测过");
    }
}
