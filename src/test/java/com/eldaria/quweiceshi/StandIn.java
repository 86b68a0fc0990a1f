/*
 * Besides starting the server, gives the test classes their statically imported helpers for a
 * single-threaded Robolectric main looper that the tests drive by hand. await runs posted work
 * until a condition holds, idle advances the looper clock, toasts and toast read the shown toasts,
 * text and texts read view text, and open checks and builds the next started activity.
 */
package com.eldaria.quweiceshi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Starts the server stand-in (stubs/server) once per test JVM on loopback and points the app at it;
 * also holds the helpers the tests share.
 */
public final class StandIn {
    /**
     * Synchronized so static blocks of several test classes cannot start two processes; the system
     * property acts as the once-per-JVM marker.
     */
    public static synchronized String start() throws Exception {
        String url = System.getProperty("quweiceshi.server");
        if (url != null) return url;
        // Gson's class resource URL has the form "jar:file:<path>!/…", so the text between the
        // prefix and '!' is the jar path; if Gson is not loaded from a jar, indexOf returns -1 and
        // substring throws.
        String jar = Gson.class.getResource("Gson.class").toString();
        String gson = jar.substring("jar:file:".length(), jar.indexOf('!'));
        // Runs the server source file with the current JVM's java and Gson on the classpath;
        // stderr is merged so the ready line is read from a single stream.
        Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", gson,
                "stubs/server/StandInServer.java", "0").redirectErrorStream(true).start();
        Runtime.getRuntime().addShutdownHook(new Thread(p::destroy));
        BufferedReader out = new BufferedReader(new InputStreamReader(p.getInputStream()));
        // Reads output until the "listening on " line and takes the rest as the URL; if the
        // process ends first, url stays null and start fails.
        for (String line; (line = out.readLine()) != null; ) {
            if (line.startsWith("listening on ")) {
                url = line.substring("listening on ".length()).trim();
                break;
            }
        }
        if (url == null) throw new IllegalStateException("server stand-in did not start");
        // Keeps reading the child's output so it never blocks on a full pipe; as a daemon it does
        // not hold the JVM open.
        Thread drain = new Thread(() -> { try { while (out.readLine() != null) { } } catch (Exception ignored) { } });
        drain.setDaemon(true);
        drain.start();
        System.setProperty("quweiceshi.server", url);
        return url;
    }

    /** Replies arrive on OkHttp's threads and are handed to the main thread: wait, then run them. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // Idles once before testing so already-posted work counts, then polls every 20 ms for up
        // to 15 seconds.
        long end = System.currentTimeMillis() + 15000;
        shadowOf(Looper.getMainLooper()).idle();
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for the app");
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Advances the main looper's clock by ms, running every task due within that time.
     */
    static void idle(long ms) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms)); }

    /** ToastUtils puts its text in the toast's own view. */
    static List<String> toasts() {
        // Runs the looper first so posted toasts are shown; each toast's view must contain
        // android.R.id.message as a TextView, or the cast or findViewById fails.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> out = new ArrayList<>();
        for (Toast t : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts())
            out.add(((TextView) t.getView().findViewById(android.R.id.message)).getText().toString());
        return out;
    }

    /**
     * Returns the most recently shown toast text, or null when none has been shown since the last
     * reset.
     */
    static String toast() {
        List<String> t = toasts();
        return t.isEmpty() ? null : t.get(t.size() - 1);
    }

    static String text(Activity a, int id) { return text(a.findViewById(id)); }

    static String text(View v) { return ((TextView) v).getText().toString(); }

    /** The texts a view shows, in order, each followed by '|'. */
    static String texts(View v) {
        // Views not VISIBLE are skipped along with their subtrees, and empty TextViews add
        // nothing; for visible "A" and "B" in child order the result is "A|B|".
        if (v.getVisibility() != View.VISIBLE) return "";
        if (v instanceof TextView) return ((TextView) v).length() > 0 ? ((TextView) v).getText() + "|" : "";
        String s = "";
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) s += texts(((ViewGroup) v).getChildAt(i));
        return s;
    }

    /** Asserts that the next screen started from {@code from} is {@code c}, and builds it. */
    static <T extends Activity> T open(Activity from, Class<T> c) {
        // getNextStartedActivity consumes the Intent, so each started screen can be opened once;
        // if nothing was started, i is null and this throws.
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(c.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(c, i).setup().get();
    }
}
