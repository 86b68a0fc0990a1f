/*
 * Binds each ClassifyLeftBean to a list row, highlighting the checked entry and routing row clicks
 * through the inherited onItemClick listener with that row's position.
 */
package com.eldaria.quweiceshi.fragment.classify.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldaria.quweiceshi.R;

import com.eldaria.quweiceshi.fragment.classify.bean.ClassifyLeftBean;

import java.util.List;

import view.recycler.CommonAdapter;
import view.recycler.MyOnClick;
import view.recycler.base.ViewHolder;

public class ClassifyLeftAdapter extends CommonAdapter<ClassifyLeftBean> {
    public ClassifyLeftAdapter(Context context, int layoutId, List<ClassifyLeftBean> mDatas) {
        super(context, layoutId, mDatas);
    }

    @Override
    protected void convert(ViewHolder holder, ClassifyLeftBean classifyLeftBean, int position) {
        LinearLayout linearLayout = holder.getView(R.id.line1);
        View view = holder.getView(R.id.view);
        TextView name = holder.getView(R.id.name);
        // Both branches set the indicator's visibility, the background and the text colour, so a
        // recycled row that last showed a checked item is fully reset when it binds an unchecked
        // one.
        if (classifyLeftBean.isCheck()){
            view.setVisibility(View.VISIBLE);
            linearLayout.setBackgroundResource(R.color.text9D);
            name.setTextColor(mContext.getResources().getColor(R.color.white));
        }else {
            view.setVisibility(View.GONE);
            linearLayout.setBackgroundResource(R.color.white);
            name.setTextColor(mContext.getResources().getColor(R.color.color_6));
        }
        name.setText(classifyLeftBean.getName());
        // A new MyOnClick is attached on every bind, so a click reports the position of the item
        // the row currently shows.
        linearLayout.setOnClickListener(new MyOnClick(onItemClick,position,linearLayout));
    }
}
