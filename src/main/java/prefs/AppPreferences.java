/*
 * A static holder that stays null until the Application's onCreate assigns it.
 */
package prefs;

import android.content.SharedPreferences;

/**
 * The app's one SharedPreferences, set by RenvizaApplication.onCreate before any screen runs. Keys:
 * user_token, user_id (long), device_token_registered, first_registered, version_key,
 * start_app_count, unread_stamp.
 */
public final class AppPreferences {
    public static SharedPreferences preference;
}
