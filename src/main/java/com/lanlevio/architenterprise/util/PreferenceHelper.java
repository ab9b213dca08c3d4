/*
 * Every read and write goes through one SharedPreferences file in private mode, looked up by name
 * on each call, so all callers share the same values. Writes use apply, which updates memory at
 * once and saves to disk in the background.
 */
package com.lanlevio.architenterprise.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

/**
 * The app's stored session and settings, in one private preferences file, and short messages for
 * callers that hold only a Context. Absent keys read as "", false or 0.
 */
public class PreferenceHelper {

    private static final String PREFERENCES = "architenterprise";

    /**
     * getSharedPreferences returns the same instance for the same name, so looking it up on each
     * call still sees every earlier write.
     */
    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key) {
        return preferences(context).getString(key, "");
    }

    public static boolean getBoolean(Context context, String key) {
        return preferences(context).getBoolean(key, false);
    }

    public static int getInt(Context context, String key) {
        return preferences(context).getInt(key, 0);
    }

    public static void putString(Context context, String key, String value) {
        preferences(context).edit().putString(key, value).apply();
    }

    public static void putBoolean(Context context, String key, boolean value) {
        preferences(context).edit().putBoolean(key, value).apply();
    }

    public static void putInt(Context context, String key, int value) {
        preferences(context).edit().putInt(key, value).apply();
    }

    /**
     * Records the last step a push notification went through.
     */
    public static void saveStep(Context context, String step) {
        // Stored under the key STEP, which overwrites the step recorded before it.
        putString(context, "STEP", step);
    }

    /**
     * Forgets everything stored, the session included.
     */
    public static void clear(Context context) {
        // After this, getBoolean on any key reads false and getString reads "", the same as for
        // keys that were never written.
        preferences(context).edit().clear().apply();
    }

    /**
     * Same as showToast: a short Toast shown on the given Context.
     */
    public static void showMessage(Context context, String message) {
        showToast(context, message);
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
