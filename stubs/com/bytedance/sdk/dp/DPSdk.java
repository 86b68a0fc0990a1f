// Stand-in for the short-video SDK: init succeeds, the draw widget's fragment says no video feed is here.
package com.bytedance.sdk.dp;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class DPSdk {
    /**
     * Ignores configFile, which the SDK reads, and reports success at once.
     */
    public static void init(Context context, String configFile, DPSdkConfig config) {
        if (config.listener != null) config.listener.onInitComplete(true);
    }

    public static IDPWidgetFactory factory() {
        return params -> {
            Fragment f = new DrawFragment();
            return () -> f;
        };
    }

    public static class DrawFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
            TextView t = new TextView(inflater.getContext());
            t.setText("视频内容在此不可用");
            t.setGravity(Gravity.CENTER);
            return t;
        }
    }
}
