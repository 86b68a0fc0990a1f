/*
 * Shows a title and a text whose %1$s and %2$s placeholders are filled with PrivacyManager's
 * sCompany and mEmail; since onCreate reads both through title and content, a subclass swaps the
 * text by overriding those two methods.
 */
package com.game.privacy;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.yw.game.floatmenu.R;

/**
 * 描述：隐私政策页面（TermsActivity 用同一布局显示用户协议）
 */
public class PrivacyPolicyActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        PrivacyManager m = PrivacyManager.getInstance();
        ((TextView) findViewById(R.id.tv_title)).setText(title());
        ((TextView) findViewById(R.id.tv_content)).setText(String.format(content(), m.sCompany, m.mEmail));
        findViewById(R.id.back).setOnClickListener(v -> finish());
    }

    protected String title() {
        return "隐私政策";
    }

    /**
     * Both positional placeholders must stay: String.format puts sCompany in %1$s and mEmail in
     * %2$s.
     */
    protected String content() {
        return "本应用由%1$s提供。我们重视您的个人信息保护。\n\n"
                + "一、我们收集的信息：为提供测试、音频等服务，我们会收集设备信息、网络状态，以及您主动提供的账号、手机号、头像和反馈内容。\n\n"
                + "二、信息的使用：上述信息仅用于提供和改进服务，未经您同意不会提供给第三方。\n\n"
                + "三、权限：相机、存储权限仅在您使用拍照、选图、分享功能时申请，您可以随时在系统设置中关闭。\n\n"
                + "四、联系我们：如有疑问，请发送邮件至%2$s。";
    }
}
