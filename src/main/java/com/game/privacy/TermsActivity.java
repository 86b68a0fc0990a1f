/*
 * Reuses the privacy page and its layout, overriding only the title and the text; the text keeps
 * the same two placeholders, company and email, that the parent fills.
 */
package com.game.privacy;

/**
 * 描述：用户协议页面
 */
public class TermsActivity extends PrivacyPolicyActivity {
    @Override
    protected String title() {
        return "用户协议";
    }

    @Override
    protected String content() {
        return "欢迎使用%1$s提供的本应用。\n\n"
                + "1. 您使用本应用即表示同意本协议。\n\n"
                + "2. 请合法使用本应用，不得利用本应用从事违法活动或侵害他人权益。\n\n"
                + "3. 测试结果仅供娱乐和参考，不构成任何专业建议。\n\n"
                + "4. 我们可能更新本协议，更新后继续使用即视为接受。\n\n"
                + "5. 如有疑问，请发送邮件至%2$s。";
    }
}
