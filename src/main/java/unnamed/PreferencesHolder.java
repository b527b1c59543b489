package unnamed;

import android.content.SharedPreferences;

/**
 * The module SharedPreferencesProvider calls: getPreferences.
 */
public interface PreferencesHolder {
    SharedPreferences getPreferences();
}
