/*
 * Keeps one eagerly created instance; buildDrawWidget passes the given params to the short-video
 * SDK factory and returns a new draw widget on every call.
 */
package com.eldaria.quweiceshi.fragment.shipin.utils;

import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.IDPWidget;

/**
 * 短视频SDK组件的创建入口
 */
public class DPHolder {
    private static final DPHolder INSTANCE = new DPHolder();

    public static DPHolder getInstance() {
        return INSTANCE;
    }

    public IDPWidget buildDrawWidget(DPWidgetDrawParams params) {
        return DPSdk.factory().createDraw(params);
    }
}
