package com.eldaria.quweiceshi.fragment.homePage.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import camera.R;

import com.bumptech.glide.Glide;
import com.eldaria.quweiceshi.fragment.homePage.bean.ProjectsItem;

import java.util.List;

import view.recycler.CommonAdapter;
import view.recycler.base.ViewHolder;

/**
 * Lists test projects by main image and name.
 */
public class ProjectsAdapter extends CommonAdapter<ProjectsItem> {
    public ProjectsAdapter(Context context, int layoutId, List<ProjectsItem> mDatas) {
        super(context, layoutId, mDatas);
    }

    @Override
    protected void convert(ViewHolder holder, ProjectsItem banner, int position) {
        ImageView imageView = holder.getView(R.id.image);
        int i = 0;
        if (banner.getImgIntro() != null) {
            i = banner.getImgIntro().length;
        }
        // The row loads only the main project image, not the logo or the intro images.
        Glide.with(mContext).load(banner.getImgProjectMain()).into(imageView);
        TextView textView = holder.getView(com.eldaria.quweiceshi.R.id.titleName);
        textView.setText(banner.getName());
    }
}
