/*
 * Keeps values in the private share_data file: putBean Java-serialises an object, Base64-encodes
 * the bytes and stores the text under the key, getBean reverses both steps, and contains and
 * remove act on the same keys. Writes use apply, so they are queued for disk while a read right
 * after already sees the new value.
 */
package com.eldaria.quweiceshi.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Stores Serializable objects as Base64 strings.
 */
public class SharedPreferencesUtils {
    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences("share_data", Context.MODE_PRIVATE);
    }

    public static boolean contains(Context context, String key) {
        return sp(context).contains(key);
    }

    public static void remove(Context context, String key) {
        sp(context).edit().remove(key).apply();
    }

    public static void putBean(Context context, String key, Object bean) {
        try {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(b);
            // Throws NotSerializableException, an IOException, when the object or a non-transient
            // field is not Serializable; then only the trace is printed and nothing is stored.
            // Transient fields, such as BannerBean's ad, are skipped and read back as null.
            out.writeObject(bean);
            // Closing flushes the object stream's buffer into b before its bytes are taken.
            out.close();
            sp(context).edit().putString(key, Base64.encodeToString(b.toByteArray(), Base64.DEFAULT)).apply();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Throws when the stored value cannot be read back.
     */
    public static Object getBean(Context context, String key) {
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(
                Base64.decode(sp(context).getString(key, ""), Base64.DEFAULT)))) {
            return in.readObject();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
