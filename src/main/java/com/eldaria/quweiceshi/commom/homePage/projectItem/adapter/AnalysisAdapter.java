/*
 * Binds each ReportDetail.Analysis to one list row: the title, content and image caption are
 * parsed as HTML, and an image url is loaded with Glide. Each optional part is first hidden or
 * blanked and shown only when its string is non-empty, so a recycled row never keeps a previous
 * item's caption or image.
 */
package com.eldaria.quweiceshi.commom.homePage.projectItem.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.eldaria.quweiceshi.R;
import com.eldaria.quweiceshi.commom.homePage.projectItem.bean.ReportDetail;

import java.util.List;

import view.recycler.CommonAdapter;
import view.recycler.base.ViewHolder;

public class AnalysisAdapter extends CommonAdapter<ReportDetail.Analysis> {
    public AnalysisAdapter(Context context, int layoutId, List<ReportDetail.Analysis> datas) {
        super(context, layoutId, datas);
    }


    @Override
    protected void convert(ViewHolder holder, ReportDetail.Analysis bean, int position) {
        TextView title = holder.getView(R.id.title);
        title.setText(Html.fromHtml(bean.getTitle()));

        TextView content = holder.getView(R.id.content);
        // Empty content clears the text a recycled row may still hold.
        if (!TextUtils.isEmpty(bean.getContent()))
            content.setText(Html.fromHtml(bean.getContent()));
        else
            content.setText("");

        ImageView imageView =holder.getView(R.id.img);
        // Hidden first, and shown again below only when this item has an image url.
        imageView.setVisibility(View.GONE);

         TextView imgDesc = holder.getView(R.id.imgDesc);
         imgDesc.setVisibility(View.GONE);
         // The caption is shown or hidden on its own, whether or not an image url exists.
         if(!TextUtils.isEmpty(bean.getImgDesc())) {
             imgDesc.setVisibility(View.VISIBLE);
             imgDesc.setText(Html.fromHtml(bean.getImgDesc()));
         }

         if(!TextUtils.isEmpty(bean.getImg())) {
            imageView.setVisibility(View.VISIBLE);
            // Glide fills the view asynchronously, so the row can appear before its image does.
            Glide.with(mContext).load(bean.getImg()).into(imageView);
        }
    }
}
