/*
 * Holds the four views of one grid cell and the position it is currently bound to; the click
 * listener reads that position.
 */
package com.eldaria.quweiceshi.commom.audio.picture.adapter;

import android.view.View;
import android.widget.ImageView;

class GridViewHolder {
    public ImageView iv_content;
    public View v_gray_masking;
    public ImageView camera;
    public ImageView iv_pick_or_not;
    public int position;
}
