/*
 * Binds each MyBean to an item_my row. The name goes into the text view, and getImg is used as a
 * drawable resource id for the image.
 */
package com.eldaria.quweiceshi.fragment.myHome.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldaria.quweiceshi.R;
import com.eldaria.quweiceshi.fragment.myHome.bean.MyBean;

import java.util.List;

import view.adapter_tool.BaseCommAdapter;
import view.adapter_tool.ViewHolder;

public class MyAdapter extends BaseCommAdapter<MyBean> {
    public MyAdapter(List<MyBean> data) {
        super(data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_my;
    }

    @Override
    protected void setUI(ViewHolder holder, int position, Context context) {
        // The base adapter supplies position, so the bean is looked up for each bind rather than
        // held per row.
        MyBean myBean = getItem(position);
        TextView name = holder.getView(R.id.name);
        ImageView imageView = holder.getView(R.id.image);
        name.setText(myBean.getName());
        imageView.setImageResource(myBean.getImg());
    }
}
