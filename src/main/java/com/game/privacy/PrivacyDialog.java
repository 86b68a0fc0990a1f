/*
 * Shows the privacy layout in the PrivacyThemeDialog style; back and outside taps cannot close it,
 * so it closes only when code dismisses it.
 */
package com.game.privacy;

import android.app.Activity;
import android.app.Dialog;

import com.yw.game.floatmenu.R;

/**
 * 描述：隐私协议弹窗（按钮由 PrivacyManager 设置）
 */
public class PrivacyDialog extends Dialog {
    public PrivacyDialog(Activity activity) {
        super(activity, R.style.PrivacyThemeDialog);
        setContentView(R.layout.dialog_privacy);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }
}
