/*
 * Renders each ClassifyRightBean as a row holding a nested RecyclerView, which shows the bean's
 * child list in a four-column grid through ClassifyRightItemAdapter.
 */
package com.eldaria.quweiceshi.fragment.classify.adapter;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldaria.quweiceshi.R;
import com.eldaria.quweiceshi.fragment.classify.bean.ClassifyRightBean;

import java.util.List;

import view.recycler.CommonAdapter;
import view.recycler.base.ViewHolder;

public class ClassifyRightAdapter extends CommonAdapter<ClassifyRightBean> {
    public ClassifyRightAdapter(Context context, int layoutId, List<ClassifyRightBean> mDatas) {
        super(context, layoutId, mDatas);
    }

    @Override
    protected void convert(ViewHolder holder, ClassifyRightBean classifyRightBean, int position) {
        RecyclerView recyclerView = holder.getView(R.id.recyclerView);
        // A new grid manager and child adapter are created on every bind, so a recycled row always
        // shows the child list of the bean it is bound to now.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext,4);
        recyclerView.setLayoutManager(gridLayoutManager);
        ClassifyRightItemAdapter classifyRightItemAdapter = new ClassifyRightItemAdapter(mContext,R.layout.item_right_item, classifyRightBean.getList());
        recyclerView.setAdapter(classifyRightItemAdapter);
    }
}
