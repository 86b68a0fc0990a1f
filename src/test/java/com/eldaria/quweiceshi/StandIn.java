package com.eldaria.quweiceshi;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.function.BooleanSupplier;

/** Starts the server stand-in (stubs/server) once per test JVM on loopback and points the app at it. */
public final class StandIn {
    public static synchronized String start() throws Exception {
        String url = System.getProperty("quweiceshi.server");
        if (url != null) return url;
        String jar = Gson.class.getResource("Gson.class").toString();
        String gson = jar.substring("jar:file:".length(), jar.indexOf('!'));
        Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", gson,
                "stubs/server/StandInServer.java", "0").redirectErrorStream(true).start();
        Runtime.getRuntime().addShutdownHook(new Thread(p::destroy));
        BufferedReader out = new BufferedReader(new InputStreamReader(p.getInputStream()));
        for (String line; (line = out.readLine()) != null; ) {
            if (line.startsWith("listening on ")) {
                url = line.substring("listening on ".length()).trim();
                break;
            }
        }
        if (url == null) throw new IllegalStateException("server stand-in did not start");
        Thread drain = new Thread(() -> { try { while (out.readLine() != null) { } } catch (Exception ignored) { } });
        drain.setDaemon(true);
        drain.start();
        System.setProperty("quweiceshi.server", url);
        return url;
    }

    /** Replies arrive on OkHttp's threads and are handed to the main thread: wait, then run them. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        shadowOf(Looper.getMainLooper()).idle();
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for the app");
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
