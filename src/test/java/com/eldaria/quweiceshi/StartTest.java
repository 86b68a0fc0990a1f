/*
 * Drives the launcher's splash screen through the privacy-consent dialog under Robolectric,
 * covering agreeing, opening the terms and policy links, and declining. Each test builds a fresh
 * SplashActivity from the launch intent with splash(), then takes the showing dialog with
 * dialog(). page() clicks a link span inside the tips text and checks the screen that the click
 * opens. The custom Runner appends the Exit interceptor, which makes a System.exit call fail with
 * a SecurityException whose message is "exit " plus the code, so the decline test can catch it and
 * go on checking.
 */
package com.eldaria.quweiceshi;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.eldaria.quweiceshi.base.App;
import com.eldaria.quweiceshi.login.activity.splash.SplashActivity;
import com.eldaria.quweiceshi.main.HomeActivity;
import com.game.privacy.PrivacyManager;
import com.game.privacy.PrivacyPolicyActivity;
import com.game.privacy.TermsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.internal.bytecode.Interceptor;
import org.robolectric.internal.bytecode.MethodRef;
import org.robolectric.internal.bytecode.MethodSignature;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.Function;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.ArrayList;
import java.util.Collection;

import languagelib.MultiLanguageUtil;

/** Start, splash and privacy consent. System.exit in com.game.privacy throws instead of ending the JVM. */
@RunWith(StartTest.Runner.class)
@Config(instrumentedPackages = "com.game.privacy")
public class StartTest {
    static { try { StandIn.start(); } catch (Exception e) { throw new RuntimeException(e); } }

    @Test
    public void agreeOpensHomeInANewTaskAndLaterStartsSkipTheDialog() {
        Context app = RuntimeEnvironment.getApplication();
        assertSame(app, App.app);
        // Checked before any activity is built, so "en" must already be the language once the
        // application exists.
        assertEquals("en", MultiLanguageUtil.getInstance().getLanguage());
        Activity splash = splash();
        Dialog d = dialog();
        // One click on enter must close the dialog, store the agreement and start home before
        // splash() is called again.
        d.findViewById(R.id.btn_enter).performClick();
        assertFalse(d.isShowing());
        assertTrue(PrivacyManager.getInstance().isUserAgreed(app));
        assertHome(splash);
        // A second launch in the same test: the agreement is stored, so no new dialog appears, the
        // latest dialog is still the first one, and the splash goes straight to home.
        Activity again = splash();
        assertSame(d, ShadowDialog.getLatestDialog());
        assertHome(again);
    }

    @Test
    public void consentLinksOpenTermsAndPolicyWithTheCompany() {
        Activity splash = splash();
        TextView tips = dialog().findViewById(R.id.tv_privacy_tips);
        // Each link is a ClickableSpan inside the tips text, found by the position of its
        // bracketed title.
        page(splash, tips, "《用户协议》", TermsActivity.class);
        page(splash, tips, "《隐私政策》", PrivacyPolicyActivity.class);
    }

    @Test
    public void declineWarnsOnceThenStoresRefusalAndExits() {
        Activity splash = splash();
        Dialog d = dialog();
        TextView exit = d.findViewById(R.id.btn_exit);
        // The terms page is opened first, so the test can later check that the exit also finishes
        // it.
        Activity terms = page(splash, d.findViewById(R.id.tv_privacy_tips), "《用户协议》", TermsActivity.class);
        // The first decline only swaps the tips text and the button label; the dialog stays up and
        // the splash keeps running.
        exit.performClick();
        assertEquals("拒绝协议，将无法进入应用哦！", ((TextView) d.findViewById(R.id.tv_privacy_tips)).getText().toString());
        assertEquals("放弃使用", exit.getText().toString());
        assertTrue(d.isShowing());
        assertFalse(splash.isFinishing());
        // The second decline must call System.exit(0), which Exit turns into a SecurityException
        // with the message "exit 0"; fail runs only if no exit was attempted.
        try {
            exit.performClick();
            fail("no exit");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        }
        assertFalse(d.isShowing());
        // After the exit, the "privacy" preferences hold the sp_privacy key while isUserAgreed is
        // still false, so the key records a refusal rather than an agreement.
        assertTrue(app().getSharedPreferences("privacy", 0).contains("sp_privacy"));
        assertFalse(PrivacyManager.getInstance().isUserAgreed(app()));
        assertTrue(splash.isFinishing());
        assertTrue(terms.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Checks that the manifest launcher is SplashActivity, builds it through setup(), then calls
     * StandIn.idle(1000) before handing it back.
     */
    private static Activity splash() {
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        Activity a = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        StandIn.idle(1000);
        return a;
    }

    private static Dialog dialog() {
        // getLatestDialog returns the most recently created dialog, so the caller gets a
        // NullPointerException if none exists and the assert fails if it was dismissed.
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        return d;
    }

    private static void assertHome(Activity splash) {
        Intent home = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // Both NEW_TASK and CLEAR_TASK must be set; masking with f ignores any other flag the
        // intent carries.
        int f = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        assertEquals(f, home.getFlags() & f);
        assertTrue(splash.isFinishing());
    }

    /**
     * Clicks the span at the key's first character, opens the started screen with StandIn.open and
     * checks its title and content. The title is the key without its brackets: substring(1, 5) of
     * "《用户协议》" is "用户协议".
     */
    private static Activity page(Activity from, TextView tips, String key, Class<? extends Activity> screen) {
        Spanned text = (Spanned) tips.getText();
        int at = text.toString().indexOf(key);
        text.getSpans(at, at + 1, ClickableSpan.class)[0].onClick(tips);
        Activity a = StandIn.open(from, screen);
        assertEquals(key.substring(1, 5), ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        String content = ((TextView) a.findViewById(R.id.tv_content)).getText().toString();
        assertTrue(content, content.contains("示例公司") && content.contains("privacy@company.example"));
        return a;
    }

    /**
     * Keeps all of Robolectric's default interceptors and adds Exit after them.
     */
    public static class Runner extends RobolectricTestRunner {
        public Runner(Class<?> c) throws InitializationError { super(c); }

        @Override
        protected Collection<Interceptor> findInterceptors() {
            Collection<Interceptor> all = new ArrayList<>(super.findInterceptors());
            all.add(new Exit());
            return all;
        }
    }

    public static class Exit extends Interceptor {
        public Exit() { super(new MethodRef(System.class, "exit")); }

        /**
         * getMethodHandle looks this method up by the name "exit" and the intercepted call's type,
         * so it must stay static and take a single int.
         */
        static void exit(int code) { throw new SecurityException("exit " + code); }

        @Override
        public Function<Object, Object> handle(MethodSignature s) {
            // On the reflective path, p holds the call's arguments, so p[0] is the exit code and
            // the message matches the one exit builds.
            return (c, v, p) -> { throw new SecurityException("exit " + p[0]); };
        }

        @Override
        public MethodHandle getMethodHandle(String name, MethodType type) throws NoSuchMethodException, IllegalAccessException {
            return MethodHandles.lookup().findStatic(Exit.class, "exit", type);
        }
    }
}
