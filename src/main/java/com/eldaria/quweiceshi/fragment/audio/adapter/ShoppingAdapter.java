/*
 * Binds each ShoppingBean to a recycler row. Glide loads the image URL into the image view, and
 * name and time go to their text views. A tap on the line1 container is reported through the
 * adapter's onItemClick with the row position.
 */
package com.eldaria.quweiceshi.fragment.audio.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldaria.quweiceshi.R;

import com.bumptech.glide.Glide;
import com.eldaria.quweiceshi.fragment.audio.bean.ShoppingBean;

import java.util.List;

import view.recycler.CommonAdapter;
import view.recycler.MyOnClick;
import view.recycler.base.ViewHolder;

public  class ShoppingAdapter extends CommonAdapter<ShoppingBean> {
    public ShoppingAdapter(Context context, int layoutId, List<ShoppingBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, ShoppingBean data, final int position) {

        ImageView image=holder.getView(R.id.image);
        Glide.with(mContext).load(data.getImage()).into(image);
        TextView name=holder.getView(R.id.name);
        TextView time=holder.getView(R.id.time);

        time.setText(data.getTime());
        name.setText(data.getName());
        LinearLayout linearLayout=holder.getView(R.id.line1);
        // A new listener is set on every bind, so a recycled row reports its current position.
        linearLayout.setOnClickListener(new MyOnClick(onItemClick, position,linearLayout));
    }

}
