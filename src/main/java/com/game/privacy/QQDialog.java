/*
 * Shows the contact layout in the PrivacyThemeDialog style and sets tv_qq to a label plus
 * PrivacyManager's mEmail at construction, so a later change to the email does not reach a dialog
 * already built.
 */
package com.game.privacy;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.yw.game.floatmenu.R;

/**
 * 描述：客服弹窗，显示联系邮箱
 */
public class QQDialog extends Dialog {
    public QQDialog(Activity activity) {
        super(activity, R.style.PrivacyThemeDialog);
        setContentView(R.layout.dialog_qq);
        ((TextView) findViewById(R.id.tv_qq)).setText("客服邮箱：" + PrivacyManager.getInstance().mEmail);
    }
}
