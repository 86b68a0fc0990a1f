/*
 * Resolves a string resource through App.app when it is set, otherwise through the Utils
 * application context.
 */
package com.eldaria.quweiceshi.utils;

import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.eldaria.quweiceshi.base.App;

public class ResString {
    public static String getString(int id) {
        return getString(App.app != null ? App.app : Utils.getApp(), id);
    }

    public static String getString(Context context, int id) {
        return context.getString(id);
    }
}
