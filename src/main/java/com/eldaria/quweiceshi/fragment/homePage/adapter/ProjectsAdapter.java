/*
 * Binds each ProjectsItem to a tile by loading its main project image with Glide and showing the
 * project's name as the title.
 */
package com.eldaria.quweiceshi.fragment.homePage.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldaria.quweiceshi.R;

import com.bumptech.glide.Glide;
import com.eldaria.quweiceshi.fragment.homePage.bean.ProjectsItem;

import java.util.List;

import view.recycler.CommonAdapter;
import view.recycler.base.ViewHolder;

public class ProjectsAdapter extends CommonAdapter<ProjectsItem> {
    public ProjectsAdapter(Context context, int layoutId, List<ProjectsItem> mDatas) {
        super(context, layoutId, mDatas);
    }

    @Override
    protected void convert(ViewHolder holder, ProjectsItem project, int position) {
        ImageView imageView = holder.getView(R.id.image);
        // i counts the intro images and stays 0 when the array is null, which avoids reading
        // length on null; an array of three images gives 3.
        int i = 0;
        if (project.getImgIntro() != null) {
            i = project.getImgIntro().length;
        }
        Glide.with(mContext).load(project.getImgProjectMain()).into(imageView);
        TextView textView = holder.getView(R.id.titleName);
        textView.setText(project.getName());
    }
}
