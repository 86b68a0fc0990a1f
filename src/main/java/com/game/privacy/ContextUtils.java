/*
 * Finds the current process's activities by reflection on the platform's ActivityThread class: it
 * reads its mActivities map and, for each record, the paused flag and activity field. getContext
 * tries two sources in turn, the first unpaused record and then the first record holding any
 * activity, skipping finishing activities, and otherwise falls back to the caller's context or the
 * current Application. The reflective lookups catch every Throwable, log it under the tag "@@@"
 * and return null, so callers must handle null. isForeground uses ActivityManager instead and
 * compares the most recent task's top activity by class name.
 */
package com.game.privacy;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningTaskInfo;
import android.content.ComponentName;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.lang.reflect.Field;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ContextUtils {
    /**
     * 判断activity是否处于前台
     */
    public static boolean isActivityForeground(Activity ctx) {
        // A null activity gives false without querying ActivityManager.
        if (ctx == null) {
            return false;
        } else {
            try {
                // Compares by the runtime class's fully qualified name, so an instance of a
                // subclass is checked under the subclass name.
                return isForeground(ctx, ctx.getClass().getName());
            } catch (Throwable e) {
                return false;
            }
        }
    }

    public static boolean isForeground(Context context, String className) {
        try {
            if (context != null && !TextUtils.isEmpty(className)) {
                ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                // Asks for at most one task, the most recent, and only its topActivity is checked.
                List<RunningTaskInfo> list = am.getRunningTasks(1);
                if (list != null && list.size() > 0) {
                    ComponentName cpn = list.get(0).topActivity;
                    // Exact string match against the fully qualified class name; any failure on
                    // the way, such as a null topActivity, ends in the catch and yields false.
                    if (className.equals(cpn.getClassName())) {
                        return true;
                    }
                }

                return false;
            } else {
                return false;
            }
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * 获取当前可用的上下文：优先取顶部Activity，否则取Application
     */
    public static Context getContext(Context defContext) {
        try {
            // First choice is the first unpaused record; if it is missing or finishing, any record
            // with a non-null activity is tried next, even a paused one.
            Activity topActivityInstance = getTopActivityInstance();
            if (topActivityInstance != null && !topActivityInstance.isFinishing()) {
                return topActivityInstance;
            }
            Activity topActivity = getTopActivity();
            if (topActivity != null && !topActivity.isFinishing()) {
                return topActivity;
            }
        } catch (Throwable e) {
        }
        // The Application is fetched only when the caller passed null; a non-null defContext is
        // returned as given whenever no activity qualifies.
        if (defContext == null) {
            try {
                return (Context) Class.forName("android.app.ActivityThread").getDeclaredMethod("currentApplication", new Class[0]).invoke(Class.forName("android.app.ActivityThread"), new Object[0]);
            } catch (Throwable e) {
                // defContext is null on this path, so a failed reflective call returns null.
                return defContext;
            }
        }
        return defContext;
    }

    /**
     * 获取Application的上下文
     */
    public static Context getApplication() {
        try {
            // currentApplication is static, so the receiver argument passed to invoke is ignored.
            return (Context) Class.forName("android.app.ActivityThread").getDeclaredMethod("currentApplication", new Class[0]).invoke(Class.forName("android.app.ActivityThread"), new Object[0]);
        } catch (Throwable e) {
            return null;
        }
    }

    public static Activity getTopActivityInstance() {
        try {
            Class activityThreadClass = Class.forName("android.app.ActivityThread");
            // currentActivityThread is static and returns the process's ActivityThread instance,
            // hence the null receiver.
            Object activityThread = activityThreadClass.getMethod("currentActivityThread", new Class[0]).invoke(null, new Object[0]);
            // getDeclaredField needs the exact private field name; a missing field throws
            // NoSuchFieldException, which is logged below and turns into a null result.
            Field activitiesField = activityThreadClass.getDeclaredField("mActivities");
            activitiesField.setAccessible(true);
            Map activities = (Map) activitiesField.get(activityThread);
            Iterator iterator = activities.values().iterator();

            // Returns the first record in the map's iteration order whose paused flag is false,
            // which is not necessarily the activity shown most recently.
            while (iterator.hasNext()) {
                Object activityRecord = iterator.next();
                Class activityRecordClass = activityRecord.getClass();
                Field pausedField = activityRecordClass.getDeclaredField("paused");
                pausedField.setAccessible(true);
                if (!pausedField.getBoolean(activityRecord)) {
                    Field activityField = activityRecordClass.getDeclaredField("activity");
                    activityField.setAccessible(true);
                    return (Activity) activityField.get(activityRecord);
                }
            }
        } catch (Throwable e) {
            Log.e("@@@", Log.getStackTraceString(e));
        }

        return null;
    }

    /**
     * Unlike getTopActivityInstance, this ignores the paused flag and takes the first record whose
     * activity field is non-null.
     */
    public static Activity getTopActivity() {
        try {
            Class activityThreadClass = Class.forName("android.app.ActivityThread");
            Object activityThread = activityThreadClass.getMethod("currentActivityThread", new Class[0]).invoke(null, new Object[0]);
            Field activitiesField = activityThreadClass.getDeclaredField("mActivities");
            activitiesField.setAccessible(true);
            Map activities = (Map) activitiesField.get(activityThread);
            Iterator iterator = activities.values().iterator();

            while (iterator.hasNext()) {
                Object activityRecord = iterator.next();
                Class activityRecordClass = activityRecord.getClass();
                Field activityField = activityRecordClass.getDeclaredField("activity");
                activityField.setAccessible(true);
                Activity activity = (Activity) activityField.get(activityRecord);
                if (activity != null) {
                    return activity;
                }
            }
        } catch (Throwable e) {
            Log.e("@@@", Log.getStackTraceString(e));
        }

        return null;
    }

    /**
     * Requests finish on every activity in the map that is not already finishing and logs each
     * one; the return value is always null.
     */
    public static Activity finishAllActivity() {
        try {
            Class activityThreadClass = Class.forName("android.app.ActivityThread");
            Object activityThread = activityThreadClass.getMethod("currentActivityThread", new Class[0]).invoke(null, new Object[0]);
            Field activitiesField = activityThreadClass.getDeclaredField("mActivities");
            activitiesField.setAccessible(true);
            Map activities = (Map) activitiesField.get(activityThread);
            Iterator iterator = activities.values().iterator();

            while (iterator.hasNext()) {
                Object activityRecord = iterator.next();
                Class activityRecordClass = activityRecord.getClass();
                Field activityField = activityRecordClass.getDeclaredField("activity");
                activityField.setAccessible(true);
                Activity activity = (Activity) activityField.get(activityRecord);
                // Skipping activities that are already finishing avoids requesting finish twice on
                // the same one.
                if (activity != null && !activity.isFinishing()) {
                    activity.finish();
                    Log.e("@@@", "finish:" + activity);
                }
            }
        } catch (Throwable e) {
            Log.e("@@@", Log.getStackTraceString(e));
        }

        return null;
    }
}
