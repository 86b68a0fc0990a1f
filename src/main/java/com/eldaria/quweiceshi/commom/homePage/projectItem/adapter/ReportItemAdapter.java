/*
 * Draws each string of one report row as a text cell, coloring the first two cells differently
 * from the rest.
 */
package com.eldaria.quweiceshi.commom.homePage.projectItem.adapter;

import android.content.Context;
import android.widget.TextView;

import com.eldaria.quweiceshi.R;

import java.util.List;

import view.recycler.CommonAdapter;
import view.recycler.base.ViewHolder;

public class ReportItemAdapter  extends CommonAdapter<String> {

    public ReportItemAdapter(Context context, int layoutId, List<String> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, String str, int position) {
        TextView textView = holder.getView(R.id.title);
        textView.setText(str);
        // Position 0 gets color_3 and position 1 gets color_1e. Later positions are not recolored
        // here and keep the layout's color.
        if (position == 0){
            textView.setTextColor(mContext.getResources().getColor(R.color.color_3));
        }else if (position == 1)textView.setTextColor(mContext.getResources().getColor(R.color.color_1e));
    }


}
