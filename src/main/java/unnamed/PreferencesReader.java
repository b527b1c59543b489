/*
 * Reads typed values from SharedPreferences, and retries with another stored type when the first
 * typed read throws ClassCastException.
 */
package unnamed;

import android.content.SharedPreferences;

public final class PreferencesReader implements PreferenceSource {
    public final SharedPreferences preferences;

    public PreferencesReader(PreferencesFactory factory, SharedPreferences preferences) {
        this.preferences = preferences;
    }

    @Override
    public final String getString(String key, String defaultVar) {
        return this.preferences.getString(key, defaultVar);
    }

    @Override
    public final Double getDouble(String key, double defaultVar) {
        try {
            // The value is read as a float, so both the default and the result pass through float
            // precision; a value stored as a String is parsed instead, and non-numeric text throws
            // NumberFormatException.
            return (double)this.preferences.getFloat(key, (float)defaultVar);
        } catch (ClassCastException e) {
            return Double.valueOf(this.preferences.getString(key, String.valueOf(defaultVar)));
        }
    }

    @Override
    public final Long getLong(String key, long defaultVar) {
        try {
            return this.preferences.getLong(key, defaultVar);
        } catch (ClassCastException e) {
            // A value stored as an int is widened to long; the default is narrowed to int first,
            // so 5000000000L would become 705032704.
            return (long)this.preferences.getInt(key, (int)defaultVar);
        }
    }

    @Override
    public final Boolean getBoolean(String key, boolean defaultVar) {
        try {
            return this.preferences.getBoolean(key, defaultVar);
        } catch (ClassCastException e) {
            // Text values read as true only for "true", ignoring case; any other text reads as
            // false.
            return Boolean.valueOf(this.preferences.getString(key, String.valueOf(defaultVar)));
        }
    }
}
