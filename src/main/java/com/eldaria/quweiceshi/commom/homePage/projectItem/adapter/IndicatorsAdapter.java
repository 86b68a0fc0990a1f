/*
 * Binds each String[] row of name, score, total and HTML text to labels and a progress bar.
 */
package com.eldaria.quweiceshi.commom.homePage.projectItem.adapter;

import android.content.Context;
import android.text.Html;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.eldaria.quweiceshi.R;

import java.util.List;

import view.recycler.CommonAdapter;
import view.recycler.base.ViewHolder;

public class IndicatorsAdapter  extends CommonAdapter<String[]> {

    public IndicatorsAdapter(Context context, int layoutId, List<String[]> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, String[] str, int position) {
        TextView zongfen = holder.getView(R.id.zongfen);
        TextView fenshu = holder.getView(R.id.fenshu);
        TextView content = holder.getView(R.id.content);
        ProgressBar progressBar = holder.getView(R.id.progress);
        try {
            // Rows with three or fewer entries are skipped. Any exception in this block, such as a
            // missing index or an unparsable number, is caught and logged, and the views set
            // before it stay as they are.
            if(str.length>2) {
                zongfen.setText(str[0]);
                // Scores are parsed as floats and then truncated to int for the bar and the text,
                // so {"A","7.5","10.0",...} shows 7/10 on a bar with max 10.
                float total = Float.valueOf(str[2].trim());
                progressBar.setMax((int) total);
                float score = Float.valueOf(str[1].trim());
                progressBar.setProgress((int) score);
                fenshu.setText((int) score + "/" + (int) total);
                content.setText(Html.fromHtml(str[3]));
            }
        }catch (Exception e){
            LogUtils.v("==========="+e.toString());
        }
    }
}
