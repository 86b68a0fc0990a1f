/*
 * Shows text toasts. Each call with a context builds a new Toast on the application context and
 * keeps only a soft reference to it. A call with a null context reuses the last Toast if the
 * collector has not cleared it, and shows nothing otherwise or after reset.
 */
package com.eldaria.quweiceshi.base;

import android.content.Context;
import android.widget.Toast;

import java.lang.ref.SoftReference;

public final class TToast {

    private static SoftReference<Toast> sToast;

    private static Toast getToast(final Context context) {
        if (context == null) {
            return sToast == null ? null : sToast.get();
        }
        Toast toast = Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_SHORT);

        sToast = new SoftReference<>(toast);
        return sToast.get();
    }

    public static void reset() {
        sToast = null;
    }

    public static void show(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    public static void show(Context context, String msg, int duration) {
        Toast toast = getToast(context);
        if (toast != null) {
            toast.setDuration(duration);
            toast.setText(msg);
            toast.show();
        }
    }
}
