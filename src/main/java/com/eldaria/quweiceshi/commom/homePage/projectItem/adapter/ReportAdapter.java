/*
 * Renders each String[] as one table-like row: a nested RecyclerView holding a grid with one cell
 * per string, drawn by ReportItemAdapter.
 */
package com.eldaria.quweiceshi.commom.homePage.projectItem.adapter;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldaria.quweiceshi.R;

import java.util.Arrays;
import java.util.List;

import view.recycler.CommonAdapter;
import view.recycler.base.ViewHolder;

public class ReportAdapter extends CommonAdapter<String[]> {

    public ReportAdapter(Context context, int layoutId, List<String[]> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, String[] str, int position) {
        RecyclerView recyclerView = holder.getView(R.id.recyclerView);
        ReportItemAdapter adapter = new ReportItemAdapter(mContext,R.layout.item_report_title, Arrays.asList(str));
        // The span count equals the array length, so all cells share one grid line; three strings
        // give three equal columns.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext,str.length));
        recyclerView.setAdapter(adapter);

    }



}
