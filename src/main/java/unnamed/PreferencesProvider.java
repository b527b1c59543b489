/*
 * Lazily creates a single process-wide SharedPreferences instance and returns that same instance
 * on every later call.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public abstract class PreferencesProvider {
    public static SharedPreferences preferences;

    public static SharedPreferences getPreferences(Context context) throws Exception {
        SharedPreferences sharedPreferences;
        // Locking on SharedPreferences.class means concurrent first calls build the instance only
        // once. The first caller's context is the one used, and any later context is ignored.
        synchronized (SharedPreferences.class) {
            if (preferences == null) {
                preferences = (SharedPreferences) DiskReadPolicy.runPermitted(new SharedPrefsCallable(context));
            }
            sharedPreferences = preferences;
        }
        return sharedPreferences;
    }
}
