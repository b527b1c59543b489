/*
 * Reads one long value from SharedPreferences when called, so the lookup can run on whatever
 * executor runs the Callable.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.concurrent.Callable;

public final class LongPreferenceReader implements Callable {

    public final SharedPreferences preferences;
    public final String key;
    public final Long defaultValue;

    public LongPreferenceReader(SharedPreferences sharedPreferences, String str, Long l) {

        this.preferences = sharedPreferences;
        this.key = str;
        this.defaultValue = l;

    }

    @Override
    public final Object call() {
        // The Long default is unboxed for getLong, so a null defaultValue throws
        // NullPointerException, and the result is boxed back to Object.
        return preferences.getLong(key, defaultValue);
    }

}
