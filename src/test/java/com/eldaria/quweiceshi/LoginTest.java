/*
 * Drives LoginActivity under Robolectric through its account-and-password tab and its
 * phone-and-code tab, and checks where each attempt ends. It ends in a toast with no navigation,
 * in SetPasswordActivity for a phone without a password, or in HomeActivity. Each attempt goes
 * through login(), which clears recorded toasts, builds a new LoginActivity, fills the chosen
 * tab's two fields and presses Register. Server replies arrive later, so awaitStart polls the main
 * looper until a started activity appears. A saved "login" preference persists within a test, so a
 * later LoginActivity forwards straight to HomeActivity.
 */
package com.eldaria.quweiceshi;

import static com.eldaria.quweiceshi.StandIn.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.eldaria.quweiceshi.login.LoginActivity;
import com.eldaria.quweiceshi.login.activity.findPassword.FindPasswordActivity;
import com.eldaria.quweiceshi.login.activity.setPassword.SetPasswordActivity;
import com.eldaria.quweiceshi.main.HomeActivity;
import com.eldaria.quweiceshi.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    static { try { StandIn.start(); } catch (Exception e) { throw new RuntimeException(e); } }

    @Test
    public void accountLoginOpensHome() throws Exception {
        Activity a = login(R.id.line1, R.id.PleaseAccount, "13800000000", R.id.PleasePassword, "abc123");
        awaitStart(a, HomeActivity.class);
        assertEquals("登录成功", toast());
    }

    @Test
    public void codeLoginWithoutPasswordSetsOneThenOpensHome() throws Exception {
        Activity a = login(R.id.line2, R.id.mobile, "13000000000", R.id.code, "5584");
        // The Intent caught by awaitStart is handed to buildActivity, so SetPasswordActivity sees
        // exactly the extras LoginActivity put on it.
        Activity set = Robolectric.buildActivity(SetPasswordActivity.class, awaitStart(a, SetPasswordActivity.class)).setup().get();
        // The "login" entry is already stored at this point, before any password is set.
        assertTrue(SharedPreferencesUtils.contains(a, "login"));
        type(set, R.id.password, "pw13000");
        type(set, R.id.confirm_password, "pw13000");
        set.findViewById(R.id.Accomplish).performClick();
        awaitStart(set, HomeActivity.class);
    }

    @Test
    public void codeLoginWithPasswordGoesHomeAndIsRemembered() throws Exception {
        // The number that logs in by password in accountLoginOpensHome skips the set-password step
        // here and goes straight to HomeActivity.
        awaitStart(login(R.id.line2, R.id.mobile, "13800000000", R.id.code, "1234"), HomeActivity.class);
        // Nothing is typed into this new LoginActivity; it must start HomeActivity and finish
        // itself only because the login above left a saved "login" entry.
        Activity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(HomeActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }

    @Test
    public void emptyFieldsAndRefusedLoginsToastAndStay() throws Exception {
        // Both fields empty give two toasts in this order; assertToasts compares the whole list
        // and then clears it, so each later check sees only its own toasts.
        login(R.id.line1, R.id.PleaseAccount, "", R.id.PleasePassword, "");
        assertToasts("请输入账号", "请输入密码");
        login(R.id.line2, R.id.mobile, "13800000000", R.id.code, "");
        assertToasts("请输入验证码");
        // A wrong password and a wrong code are refused by the server, so these toasts are polled
        // for rather than read at once.
        login(R.id.line1, R.id.PleaseAccount, "13800000000", R.id.PleasePassword, "wrong");
        StandIn.await(() -> "密码错误".equals(toast()));
        Activity a = login(R.id.line2, R.id.mobile, "13800000000", R.id.code, "0000");
        StandIn.await(() -> "验证码错误".equals(toast()));
        // login() builds a new activity each time, so only this last refused attempt is checked
        // for starting nothing and saving nothing.
        assertNull(shadowOf(a).getNextStartedActivity());
        assertFalse(SharedPreferencesUtils.contains(a, "login"));
    }

    @Test
    public void codeFieldsStartEmptyAndGetCodeIsDisabledWhileCounting() {
        Activity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("", ((TextView) a.findViewById(R.id.mobile)).getText().toString());
        assertEquals("", ((TextView) a.findViewById(R.id.code)).getText().toString());
        TextView b = a.findViewById(R.id.GetVerification);
        b.performClick();
        // idle advances the main looper's clock without real waiting: one second in, the button
        // reads 59s and is disabled, and 60 s later the countdown is over and the label is back.
        idle(1000);
        assertFalse(b.isEnabled());
        assertEquals("59s", b.getText().toString());
        idle(60000);
        assertTrue(b.isEnabled());
        assertEquals("获取验证码", b.getText().toString());
    }

    @Test
    public void findPasswordChecksFieldsAndFinishesOnSuccess() throws Exception {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.findPassword).performClick();
        Activity f = open(login, FindPasswordActivity.class);
        f.findViewById(R.id.Accomplish).performClick();
        // Empty phone and mismatched passwords are caught before any request, so their toasts are
        // read at once; only the complete form with matching passwords has to wait for the server
        // before the screen finishes.
        assertToasts("请输入手机号");
        type(f, R.id.PleaseAccountPhone, "13800000000");
        type(f, R.id.PleaseVerification, "1234");
        type(f, R.id.PleasePassword, "abc123");
        type(f, R.id.ConfirmAndPassword, "abc124");
        f.findViewById(R.id.Accomplish).performClick();
        assertToasts("两次密码不一致");
        type(f, R.id.ConfirmAndPassword, "abc123");
        f.findViewById(R.id.Accomplish).performClick();
        StandIn.await(f::isFinishing);
    }

    /**
     * Tab ids select which pair of fields is shown; the returned activity lets callers inspect
     * what it started or stored.
     */
    private static Activity login(int tab, int userId, String user, int secretId, String secret) {
        ShadowToast.reset();
        Activity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        a.findViewById(tab).performClick();
        type(a, userId, user);
        type(a, secretId, secret);
        a.findViewById(R.id.Register).performClick();
        return a;
    }

    /**
     * A one-element array lets the lambda keep the Intent it polled; polling stops at the first
     * started activity of any class, and only then is the class asserted.
     */
    private static Intent awaitStart(Activity a, Class<?> screen) throws Exception {
        Intent[] next = {null};
        StandIn.await(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);
        assertEquals(screen.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /**
     * Order matters: expected toasts must match the shown toasts exactly and in sequence.
     */
    private static void assertToasts(String... texts) {
        assertEquals(Arrays.asList(texts), toasts());
        ShadowToast.reset();
    }
}
