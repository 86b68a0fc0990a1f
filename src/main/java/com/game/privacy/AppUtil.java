/*
 * Reads this package's version code as a long through PackageInfoCompat and returns 0 when the
 * lookup throws.
 */
package com.game.privacy;

import android.content.Context;

import androidx.core.content.pm.PackageInfoCompat;

public class AppUtil {
    public static long getAppVersionCode(Context context) {
        try {
            return PackageInfoCompat.getLongVersionCode(context.getPackageManager().getPackageInfo(context.getPackageName(), 0));
        } catch (Exception e) {
            return 0;
        }
    }
}
