// Stand-in for the short-video SDK's draw-feed parameters.
package com.bytedance.sdk.dp;

import android.view.View;

public class DPWidgetDrawParams {
    public static DPWidgetDrawParams obtain() { return new DPWidgetDrawParams(); }
    /**
     * Each setter here drops its value, which the SDK keeps for the feed.
     */
    public DPWidgetDrawParams liveAdCodeId(String id) { return this; }
    public DPWidgetDrawParams liveNativeAdCodeId(String id) { return this; }
    public DPWidgetDrawParams adOffset(int offset) { return this; }
    public DPWidgetDrawParams drawContentType(int type) { return this; }
    public DPWidgetDrawParams hideClose(boolean hide, View.OnClickListener l) { return this; }
    public DPWidgetDrawParams listener(IDPDrawListener l) { return this; }
}
