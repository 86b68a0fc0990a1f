/*
 * Binds each image directory to a list row whose one TextView shows a name followed by a bracketed
 * picture count, with the name tinted dark and the count grey. Row 0 is an all-pictures row: it
 * shows a localized label and the total given to the constructor instead of its item's own name
 * and count. Every other row reads the name and count from its directory's item.
 */
package com.eldaria.quweiceshi.commom.audio.picture.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.eldaria.quweiceshi.R;
import com.eldaria.quweiceshi.commom.audio.picture.bean.SingleImageDirectories;
import com.eldaria.quweiceshi.utils.ResString;

import java.util.List;

import view.adapter_tool.BaseCommAdapter;
import view.adapter_tool.ViewHolder;

public class PopShowAdapter extends BaseCommAdapter<SingleImageDirectories> {
    /**
     * Shown only on row 0; it is set once in the constructor and is not refreshed if the list
     * changes.
     */
    private int allPictureNum = 0;
    public PopShowAdapter(List<SingleImageDirectories> datas,int allPictureNum) {
        super(datas);
        this.allPictureNum =allPictureNum;
    }

    @Override
    protected void setUI(ViewHolder holder, int position, Context context) {
        SingleImageDirectories singleImageDirectories = getItem(position);
        TextView tvName= holder.getView(R.id.name);
        SpannableString textContent;
        // The item at position 0 is fetched above but not read here, so its fields never reach the
        // row.
        if (position==0){

            textContent = new SpannableString(ResString.getString(context, R.string.PT_Print_AllPic_Tips) + " (" + allPictureNum + ")");
           // The dark span ends at the label's length, which is looked up again so it matches the
           // label text built just above.
           textContent .setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0,
                   ResString.getString(context, R.string.PT_Print_AllPic_Tips).length(), 0);
           // Greys the count from the last "(" through the last ")"; the end index is exclusive,
           // hence +1.
           textContent .setSpan(new ForegroundColorSpan(Color.parseColor("#B3B7BF")),textContent.toString().lastIndexOf("("),textContent.toString().lastIndexOf(")")+1,0);
           tvName.setText(textContent);
       }else {
           // Rows after the first need non-null getImages(), or this line throws a
           // NullPointerException.
           textContent = new SpannableString(singleImageDirectories.directoryName + " (" + singleImageDirectories.getImages().getImageCounts() + ")");

           // For "Camera (12)": dark span 0..6 over the name, grey span 7..11 over "(12)". The
           // count is the last bracket pair, since a folder name may hold brackets of its own.
           textContent .setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, singleImageDirectories.directoryName.length(), 0);

           textContent.setSpan(new ForegroundColorSpan(Color.parseColor("#B3B7BF")),textContent.toString().lastIndexOf("("),textContent.toString().lastIndexOf(")")+1,0);
           tvName.setText(textContent);
       }


    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_pop_show;
    }
}
