/*
 * Stand-in for JPush's Android client (cn.jpush.android.api.JPushInterface), which no registry
 * serves. There is no push service here: it keeps whether push was stopped, in the app's
 * preferences, as the real client keeps it across restarts.
 */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    private static final String PREFS = "jpush_stand_in";
    private static final String STOPPED = "push_stopped";

    /** Stops receiving pushes until resumePush. */
    public static void stopPush(Context context) {
        setStopped(context, true);
    }

    /** Receives pushes again after stopPush. */
    public static void resumePush(Context context) {
        setStopped(context, false);
    }

    /** Whether push is stopped now. */
    public static boolean isPushStopped(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                .getBoolean(STOPPED, false);
    }

    private static void setStopped(Context context, boolean stopped) {
        context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putBoolean(STOPPED, stopped).commit();
    }
}
