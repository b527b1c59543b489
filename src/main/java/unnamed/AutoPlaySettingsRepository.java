/*
 * Stores one auto-play flag under the key settingsAutoPlay in a PreferenceStore named
 * sharedPreferenceAutoPlaySettings. saveAutoPlay writes it as a Completable, and observeAutoPlay
 * streams it through observeBoolean, passing true as the second argument.
 */
package unnamed;

import android.app.Application;

import io.reactivex.Completable;
import io.reactivex.Observable;

public final class AutoPlaySettingsRepository {
    public final PreferenceStore settingsStore;

    public AutoPlaySettingsRepository(Application application) {
        settingsStore = new PreferenceStore(application, "sharedPreferenceAutoPlaySettings");
    }

    public final Completable saveAutoPlay(boolean enabled) {
        // The third argument is left to its default (mask 4).
        return PreferenceStore.putBoolean$default(settingsStore, "settingsAutoPlay", enabled, false, 4, null);
    }

    public final Observable observeAutoPlay() {
        return settingsStore.observeBoolean("settingsAutoPlay", true);
    }
}
