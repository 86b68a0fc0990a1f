/*
 * Runs the whole app under Robolectric with native graphics, starting from its launcher intent,
 * and reports what the first screen shows. It finds the launcher activity through the package
 * manager and builds it through its full lifecycle. It then lets the main looper run for 1.5
 * seconds and prints the text of every visible TextView. Finally it paints the activity, with any
 * showing dialog on top, into one PNG.
 */
package com.eldaria.quweiceshi;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/** The start (not a test): launches the app as Android does and writes what the screen shows. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        System.out.println("server stand-in: " + StandIn.start());
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class name comes from the manifest's launch intent, so whichever activity is the
        // launcher gets started; asSubclass throws if that class is not an Activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Lets work that was posted or delayed by up to 1.5 s of looper time run before the dialog
        // and the views are read.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        // Read only after idling, so a dialog shown by delayed work is caught; this is null when
        // no dialog was created.
        Dialog dialog = ShadowDialog.getLatestDialog();
        System.out.println("application: " + app.getClass().getName());
        System.out.println("activity on top: " + activity.getClass().getName());
        print(activity.getWindow().getDecorView());
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the size of the laid-out decor view; createBitmap throws if either side
        // is zero.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(shot);
        root.draw(canvas);
        if (dialog != null && dialog.isShowing()) {
            System.out.println("dialog on top: " + dialog.getClass().getName());
            View d = dialog.getWindow().getDecorView();
            print(d);
            // A black wash at alpha 128 dims the activity, then the dialog is drawn centred: with
            // a 1080-wide root and a 900-wide dialog, the x offset is (1080 - 900) / 2 = 90.
            canvas.drawColor(Color.argb(128, 0, 0, 0));
            canvas.translate((root.getWidth() - d.getWidth()) / 2f, (root.getHeight() - d.getHeight()) / 2f);
            d.draw(canvas);
        }
        // The path is relative to the working directory, and the target folder must already exist
        // or the stream throws.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen picture: target/start.png");
    }

    /**
     * Walks the tree depth-first; an invisible or gone view stops the walk for its whole subtree.
     */
    private static void print(View v) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) System.out.println("  text: " + ((TextView) v).getText());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i));
    }
}
