/*
 * Reads the app_settings_json string from SharedPreferences on each load, returning "{}", an empty
 * JSON object, when the key is unset.
 */
package unnamed;

import android.content.SharedPreferences;

public final class SettingsJsonSource implements ValueSource {
    public final SharedPreferences prefs;

    public SettingsJsonSource(SharedPreferences sharedPreferences) {
        this.prefs = sharedPreferences;
    }

    @Override
    public final Object load() {
        return this.prefs.getString("app_settings_json", "{}");
    }
}
