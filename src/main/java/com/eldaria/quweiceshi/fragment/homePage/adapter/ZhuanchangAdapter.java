/*
 * Binds each BannerBean to a tile that shows its image, loaded with Glide, and its title, in the
 * same way as TejiaAdapter.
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

public class ZhuanchangAdapter extends CommonAdapter<BannerBean> {
    public ZhuanchangAdapter(Context context, int layoutId, List<BannerBean> mDatas) {
        super(context, layoutId, mDatas);
    }

    @Override
    protected void convert(ViewHolder holder, BannerBean bannerBean, int position) {
        ImageView imageView = holder.getView(R.id.image);
        // Glide loads the image asynchronously into the recycled view, replacing any earlier
        // request for that view when the row is rebound.
        Glide.with(mContext).load(bannerBean.getImage()).into(imageView);
        TextView title = holder.getView(R.id.titleName);
        title.setText(bannerBean.getTitle());
    }
}
