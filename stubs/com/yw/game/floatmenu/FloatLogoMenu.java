// Stand-in for the floating-menu library: a logo over the activity that opens its items as a menu.
package com.yw.game.floatmenu;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.List;

public class FloatLogoMenu {
    private Activity activity;
    private Bitmap logo;
    private int backColor, location;
    private Drawable bg;
    private List<FloatItem> items;
    private FloatMenuView.OnMenuClickListener listener;
    private LinearLayout root;
    private FloatMenuView menu;

    public static class Builder {
        private final FloatLogoMenu m = new FloatLogoMenu();
        public Builder withActivity(Activity a) { m.activity = a; return this; }
        public Builder logo(Bitmap b) { m.logo = b; return this; }
        /**
         * The argument is ignored in this stub, so whatever the library does with this flag does
         * not happen here.
         */
        public Builder drawCicleMenuBg(boolean b) { return this; }
        public Builder backMenuColor(int c) { m.backColor = c; return this; }
        public Builder setBgDrawable(Drawable d) { m.bg = d; return this; }
        public Builder setFloatItems(List<FloatItem> l) { m.items = l; return this; }
        public Builder defaultLocation(int l) { m.location = l; return this; }
        /**
         * The argument is ignored in this stub, so whatever the library does with this flag does
         * not happen here.
         */
        public Builder drawRedPointNum(boolean b) { return this; }

        public FloatLogoMenu showWithListener(FloatMenuView.OnMenuClickListener l) {
            m.listener = l;
            m.show();
            return m;
        }
    }

    private void show() {
        root = new LinearLayout(activity);
        root.setGravity(Gravity.CENTER_VERTICAL);
        ImageView logoView = new ImageView(activity);
        logoView.setImageBitmap(logo);
        logoView.setOnClickListener(v -> toggle());
        root.addView(logoView);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(root, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_VERTICAL | (location == 0 ? Gravity.LEFT : Gravity.RIGHT)));
    }

    private void toggle() {
        if (menu != null) {
            root.removeView(menu);
            menu = null;
            listener.dismiss();
            return;
        }
        menu = new FloatMenuView(activity, items, listener);
        menu.setBackground(bg != null ? bg : new ColorDrawable(backColor));
        root.addView(menu, location == 0 ? 1 : 0);
    }

    public void setFloatItemList(List<FloatItem> l) {
        items = l;
        if (menu != null) {
            toggle();
            toggle();
        }
    }

    public void destroyFloat() {
        if (root != null && root.getParent() != null) ((ViewGroup) root.getParent()).removeView(root);
    }
}
