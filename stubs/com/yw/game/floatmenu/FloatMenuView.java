// Stand-in for the floating-menu library's menu view: a row of the items.
package com.yw.game.floatmenu;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public class FloatMenuView extends LinearLayout {
    public interface OnMenuClickListener {
        void onItemClick(int position, String title);
        void dismiss();
    }

    public FloatMenuView(Context context, List<FloatItem> items, OnMenuClickListener l) {
        super(context);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < items.size(); i++) {
            FloatItem item = items.get(i);
            TextView t = new TextView(context);
            t.setText(item.title);
            t.setTextColor(item.titleColor);
            t.setGravity(Gravity.CENTER);
            t.setPadding(pad, pad, pad, pad);
            if (item.icon != null) {
                t.setCompoundDrawablesWithIntrinsicBounds(null, new BitmapDrawable(getResources(), item.icon), null, null);
            }
            final int pos = i;
            t.setOnClickListener(v -> l.onItemClick(pos, item.title));
            addView(t);
        }
    }
}
