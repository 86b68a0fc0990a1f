/*
 * Formats second counts as minute:second text, and caches the app's version name, version code and
 * label, read once from PackageManager.
 */
package com.eldaria.quweiceshi.fragment.shipin.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

public class Utils {

    /**
     * Pads each part to two digits: 125 gives [2,5] and "02:05". Minutes are not wrapped into
     * hours, so 3725 gives "62:05".
     */
    public static String second2MStr(long second) {
        long[] number = second2MS(second);
        StringBuilder stringBuilder = new StringBuilder();
        if (number[0] > 9) {
            stringBuilder.append(number[0]);
            stringBuilder.append(":");
        } else {
            stringBuilder.append(0);
            stringBuilder.append(number[0]);
            stringBuilder.append(":");
        }
        if (number[1] > 9) {
            stringBuilder.append(number[1]);
        } else {
            stringBuilder.append(0);
            stringBuilder.append(number[1]);
        }
        return stringBuilder.toString();
    }

    public static long[] second2MS(long second) {
        long minutes = second / 60;
        long seconds = second % 60;
        return new long[]{minutes, seconds};
    }

    private static int sVerCode = 0;
    private static String sVerName = null;
    private static String sAppName = null;


    /**
     * Fills all three cached fields from one package lookup. Any failure is swallowed and the
     * fields stay unset, so the getters fall back to their defaults and retry on the next call.
     */
    private static void init(Context cxt) {
        try {
            String pkgName = cxt.getPackageName();
            PackageManager pm = cxt.getPackageManager();
            PackageInfo info = pm.getPackageInfo(pkgName, 0);
            sVerName = info.versionName;
            sVerCode = info.versionCode;
            sAppName = info.applicationInfo.loadLabel(pm).toString();
        } catch (Throwable e) {
        }
    }

    public static String getVersionName(Context cxt) {
        if (TextUtils.isEmpty(sVerName)) init(cxt);
        return TextUtils.isEmpty(sVerName) ? "1.0" : sVerName;
    }

    public static int getVersionCode(Context cxt) {
        // Checks sVerName because init sets both fields together; if the lookup failed, the code
        // stays 0.
        if (TextUtils.isEmpty(sVerName)) init(cxt);
        return sVerCode;
    }

    public static String getAppName(Context cxt) {
        if (TextUtils.isEmpty(sAppName)) init(cxt);
        return TextUtils.isEmpty(sAppName) ? "dpdemo" : sAppName;
    }

    /**
     * Returns a fixed channel name; ctx is not read.
     */
    public static String getChannel(Context ctx) {
        return "dpdemo-default";
    }

}
