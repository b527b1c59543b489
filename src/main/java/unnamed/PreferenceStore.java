package unnamed;

import android.content.Context;

import com.evtetec.helper.app.SharedPreferencesHelper;

import io.reactivex.Completable;

/** The app's shared-preferences store under the name the Java callers use. */
public class PreferenceStore extends SharedPreferencesHelper {
    public PreferenceStore(Context context, String fileName) {
        super(context, fileName);
    }

    /** putBoolean with publishValue left to its default (mask 4): applied in the background. */
    public static Completable putBoolean$default(PreferenceStore store, String key, boolean value, boolean publishValue, int mask, Object marker) {
        return store.putBoolean(key, value, (mask & 4) == 0 && publishValue);
    }
}
