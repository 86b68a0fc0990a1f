// Stand-in for the analytics SDK: init sends nothing.
package com.bytedance.applog;

import android.content.Context;

public class AppLog {
    public static void init(Context context, InitConfig c) { }
}
