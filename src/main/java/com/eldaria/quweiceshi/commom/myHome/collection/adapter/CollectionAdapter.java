/*
 * List adapter for CollectionBean rows that inflates R.layout.item_collection for each item. setUI
 * is empty, so no field of a CollectionBean reaches the screen, and every row looks the same as
 * the inflated layout.
 */
package com.eldaria.quweiceshi.commom.myHome.collection.adapter;

import android.content.Context;

import com.eldaria.quweiceshi.R;
import com.eldaria.quweiceshi.commom.myHome.collection.bean.CollectionBean;

import java.util.List;

import view.adapter_tool.BaseCommAdapter;
import view.adapter_tool.ViewHolder;

public class CollectionAdapter extends BaseCommAdapter<CollectionBean>{

    public CollectionAdapter(List<CollectionBean> list) {
        super(list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_collection;
    }

    @Override
    protected void setUI(ViewHolder viewHolder, int position, Context context) {

    }
}
