/*
 * Binds each TypelistBean to an entry that shows the type's image, loaded through Glide, and the
 * type name as its caption.
 */
package com.eldaria.quweiceshi.fragment.homePage.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldaria.quweiceshi.R;

import com.bumptech.glide.Glide;
import com.eldaria.quweiceshi.fragment.homePage.bean.TypelistBean;

import java.util.List;

import view.recycler.CommonAdapter;
import view.recycler.base.ViewHolder;

public class TitleAdapter extends CommonAdapter<TypelistBean> {
    public TitleAdapter(Context context, int layoutId, List<TypelistBean> mDatas) {
        super(context, layoutId, mDatas);
    }

    @Override
    protected void convert(ViewHolder holder, TypelistBean typelistBean, int position) {
        ImageView imageView = holder.getView(R.id.image);
        // Loading into the recycled image view replaces any request still pending for it, so a
        // scrolled row does not show an earlier item's image.
        Glide.with(mContext).load(typelistBean.getImage()).into(imageView);
        TextView textView = holder.getView(R.id.titleName);
        textView.setText(typelistBean.getTypeName());
    }
}
