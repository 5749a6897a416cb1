/*
 * Reads and writes strings in a private SharedPreferences file named after the app's package,
 * through one lazily created shared instance.
 */
package app.dialogs;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsManager {

    public static PrefsManager instance;
    /**
     * Static, so each constructor call replaces the file handle and editor for every instance.
     */
    public static SharedPreferences prefs;
    public static SharedPreferences.Editor editor;

    public PrefsManager(Context context) {
        prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    public static synchronized PrefsManager getInstance(Context context) {
        if (instance == null) {
            instance = new PrefsManager(context);
        }
        return instance;
    }


    public String getString(String key) {
        return prefs.getString(key, "");
    }

    public void putString(String key, String value) {
        // commit writes synchronously before returning, and its success result is discarded.
        editor.putString(key, value).commit();
    }

}
