/*
 * Stores values in the private privacy file, picking the typed getter or putter from the runtime
 * class of the default or value.
 */
package com.game.privacy;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Privacy preferences; values are read back typed like the default (String, Boolean, Long).
 */
public class SPUtil {
    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences("privacy", Context.MODE_PRIVATE);
    }

    public static Object get(Context context, String key, Object def) {
        SharedPreferences sp = sp(context);
        if (def instanceof Boolean) return sp.getBoolean(key, (Boolean) def);
        if (def instanceof Long) return sp.getLong(key, (Long) def);
        // A default that is neither Boolean nor Long, such as Integer 5, reads the key as a String
        // with the fallback "5", matching put, which stores such values through toString.
        return sp.getString(key, def == null ? null : def.toString());
    }

    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor e = sp(context).edit();
        if (value instanceof Boolean) e.putBoolean(key, (Boolean) value);
        else if (value instanceof Long) e.putLong(key, (Long) value);
        else e.putString(key, value == null ? null : value.toString());
        e.apply();
    }
}
