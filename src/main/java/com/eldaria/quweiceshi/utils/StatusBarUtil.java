package com.eldaria.quweiceshi.utils;

import android.app.Activity;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.BarUtils;

public class StatusBarUtil {
    /**
     * Colours the status bar; dark = dark icons on a light bar.
     */
    public static void setStatusBarMode(Activity activity, boolean dark, int colorRes) {
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, colorRes));
        BarUtils.setStatusBarLightMode(activity, dark);
    }

    /**
     * Lays the content out under a transparent status bar.
     */
    public static void setTranslucentStatus(Activity activity) {
        BarUtils.transparentStatusBar(activity);
    }
}
