/*
 * Builds a non-cancelable centered dialog from the dialog_prevention layout, which is sized on
 * show to six sevenths of the screen's shorter side.
 */
package com.game.privacy;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.yw.game.floatmenu.R;

/**
 * 描述：提示弹窗
 */
public class PreventionDialog extends Dialog {

    public PreventionDialog(Context context) {
        super(context, R.style.PrivacyThemeDialog);
        setContentView(R.layout.dialog_prevention);
        // Neither back nor an outside touch closes it, so the caller must wire a button to leave
        // it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                Window window = getWindow();

                window.setGravity(Gravity.CENTER);
                window.getDecorView().setPadding(0, 0, 0, 0);
                int ws = ScreenUtils.getScreenWidth(getContext());
                int hs = ScreenUtils.getScreenHeight(getContext());

                // The width divides before it multiplies: a 1080 x 2340 screen gives size 1080,
                // then 1080 / 7 = 154 and 154 * 6 = 924 px, not 925.
                int size = ws > hs ? hs : ws;

                // 弹窗宽度取屏幕短边的6/7
                getWindow().setLayout(size / 7 * 6, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        });
    }

    /**
     * Scales dp by display density and truncates to int, so 16 dp at density 3.0 gives 48 px.
     */
    public static int dp2Px(float dp, Context context) {
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
