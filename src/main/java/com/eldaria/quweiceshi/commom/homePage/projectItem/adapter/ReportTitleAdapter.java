/*
 * Binds each string to a title cell and gives every cell the same color_e background.
 */
package com.eldaria.quweiceshi.commom.homePage.projectItem.adapter;

import android.content.Context;
import android.widget.TextView;

import com.eldaria.quweiceshi.R;

import java.util.List;

import view.recycler.CommonAdapter;
import view.recycler.base.ViewHolder;

public class ReportTitleAdapter extends CommonAdapter<String> {

    public ReportTitleAdapter(Context context, int layoutId, List<String> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, String str, int position) {
        TextView textView = holder.getView(R.id.title);
        textView.setText(str);
        // Set on every bind, so the background holds whichever row a recycled view last showed.
        textView.setBackgroundResource(R.color.color_e);
    }


}
