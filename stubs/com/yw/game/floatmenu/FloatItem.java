// Stand-in for the floating-menu library's menu item.
package com.yw.game.floatmenu;

import android.graphics.Bitmap;
import android.view.View;

public class FloatItem {
    public String title;
    public int titleColor;
    public Bitmap icon;
    public View.OnClickListener mOnClickListener;

    /**
     * Drops bgColor and dotNum, which the library's item keeps.
     */
    public FloatItem(String title, int titleColor, int bgColor, Bitmap icon, String dotNum, View.OnClickListener l) {
        this.title = title;
        this.titleColor = titleColor;
        this.icon = icon;
        mOnClickListener = l;
    }
}
