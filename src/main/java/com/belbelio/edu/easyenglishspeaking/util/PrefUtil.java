/*
 * Reads and writes boolean settings in the default shared preferences; getRepeatValue simply
 * delegates to getBooleanValue, so repeat and other flags share one store.
 */
package com.belbelio.edu.easyenglishspeaking.util;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Boolean settings in the app's default shared preferences; an unset one reads false.
 */
public class PrefUtil {

    public static boolean getBooleanValue(Context context, String key) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, false);
    }

    public static boolean getRepeatValue(Context context, String key) {
        return getBooleanValue(context, key);
    }

    public static void setRepeatValue(Context context, String key, boolean value) {
        // apply updates the in-memory values at once and writes to disk later, so an immediate
        // read already sees the new value.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, value).apply();
    }
}
