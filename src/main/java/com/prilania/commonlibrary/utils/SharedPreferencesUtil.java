/*
 * Keeps two boolean flags in the private preferences file common_config. Each getter returns false
 * until its setter has stored a value, and the setters use apply(), which updates memory at once
 * and writes to disk in the background.
 */
package com.prilania.commonlibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stored flags: privacy notice accepted, permission prompt already shown.
 */
public class SharedPreferencesUtil {
    private static final String KEY_PRIVACY = "agree_privacy";
    private static final String KEY_PERMISSION = "app_permission_status";

    /**
     * Looked up on every call; Android caches the instance per file name, so repeated lookups are
     * cheap.
     */
    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences("common_config", Context.MODE_PRIVATE);
    }

    public static boolean getArgeePrivacy(Context context) {
        return sp(context).getBoolean(KEY_PRIVACY, false);
    }

    public static void setArgeePrivacy(Context context, boolean agree) {
        sp(context).edit().putBoolean(KEY_PRIVACY, agree).apply();
    }

    public static boolean getAppPermissionStatus(Context context) {
        return sp(context).getBoolean(KEY_PERMISSION, false);
    }

    public static void setAppPermissionStatus(Context context, boolean status) {
        sp(context).edit().putBoolean(KEY_PERMISSION, status).apply();
    }
}
