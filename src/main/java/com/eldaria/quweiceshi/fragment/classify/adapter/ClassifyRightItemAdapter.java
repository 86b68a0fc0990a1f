/*
 * Adapter for the child items of one right-hand classify row; ClassifyRightAdapter builds it with
 * the item_right_item layout and the bean's child list for its four-column grid.
 */
package com.eldaria.quweiceshi.fragment.classify.adapter;

import android.content.Context;

import com.eldaria.quweiceshi.fragment.classify.bean.ClassifyRightBeanItem;

import java.util.List;

import view.recycler.CommonAdapter;
import view.recycler.base.ViewHolder;

public class ClassifyRightItemAdapter extends CommonAdapter<ClassifyRightBeanItem> {
    public ClassifyRightItemAdapter(Context context, int layoutId, List<ClassifyRightBeanItem> mDatas) {
        super(context, layoutId, mDatas);
    }

    @Override
    protected void convert(ViewHolder holder, ClassifyRightBeanItem classifyRightBeanItem, int position) {

    }
}
