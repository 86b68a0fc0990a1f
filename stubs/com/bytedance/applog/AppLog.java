// Stand-in for the analytics SDK: init keeps the config and sends nothing.
package com.bytedance.applog;

import android.content.Context;

public class AppLog {
    static InitConfig config;

    public static void init(Context context, InitConfig c) { config = c; }
}
