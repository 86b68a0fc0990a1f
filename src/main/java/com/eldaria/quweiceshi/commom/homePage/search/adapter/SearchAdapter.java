/*
 * Recycler adapter for SearchBean rows. For each row, convert shows the line1 strip only at
 * position 0 and loads one fixed remote image into the image view with Glide. It also looks up the
 * titleName text view but sets no text on it.
 */
package com.eldaria.quweiceshi.commom.homePage.search.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldaria.quweiceshi.R;

import com.bumptech.glide.Glide;
import com.eldaria.quweiceshi.commom.homePage.search.bean.SearchBean;

import java.util.List;

import view.recycler.CommonAdapter;
import view.recycler.base.ViewHolder;

public class SearchAdapter extends CommonAdapter<SearchBean> {

    public SearchAdapter(Context context, int layoutId, List<SearchBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, SearchBean searchBean, int position) {
        LinearLayout lineView = holder.getView(R.id.line1);
        // Visibility is set in both branches because row views are reused. A holder first bound at
        // position 0 and then reused further down would otherwise keep line1 visible. GONE also
        // removes the strip from the layout rather than leaving a blank gap.
        if (position==0){
            lineView.setVisibility(View.VISIBLE);
        }else {
            lineView.setVisibility(View.GONE);
        }
        ImageView imageView = holder.getView(R.id.image);
        // Every row loads the same address, whatever SearchBean is bound to it.
        Glide.with(mContext)
                .load("https://t7.baidu.com/it/u=3140866878,3539498902&fm=193&f=GIF")
                .into(imageView);
        TextView titleView = holder.getView(R.id.titleName);
    }
}
