/*
 * Wraps a named PreferenceStore with Rx reads and writes of boolean and string settings. The two
 * notifying writes restart the application once the store reports completion. The plain reads and
 * saveStringSetting leave the app running.
 */
package unnamed;

import android.app.Application;

import io.reactivex.Completable;
import io.reactivex.Single;

public abstract class SettingsRepository {
    public final Application application;
    public final PreferenceStore store;

    public SettingsRepository(Application application2, String str) {
        application2.getClass();
        str.getClass();
        this.application = application2;
        this.store = new PreferenceStore(application2, str);
    }

    public static void notifyCleared(SettingsRepository repository) {
        AppRestarter.restartApp(repository.application);
    }

    public static void notifyUpdated(SettingsRepository repository) {
        AppRestarter.restartApp(repository.application);
    }

    public final Completable saveBooleanAndNotify(String str, boolean z) {
        str.getClass();
        // The restart sits in doOnComplete, so it happens only after a successful write and only
        // once the returned Completable is subscribed.
        Completable completable = this.store.putBoolean(str, z, true).doOnComplete(() -> notifyCleared(this));
        completable.getClass();
        return completable;
    }

    public final Completable saveStringAndNotify(String str, String str2) {
        str.getClass();
        str2.getClass();
        Completable completable = this.store.putString(str, str2, true).doOnComplete(() -> notifyUpdated(this));
        completable.getClass();
        return completable;
    }

    public final Single loadBooleanSetting(String str, CachedPageSource.WeightedSelector weightedSelector) {
        str.getClass();
        weightedSelector.getClass();
        FeatureConfigurationItem.Variant entry = weightedSelector.select(str);
        // A missing entry or a non-boolean value makes the fallback false; a BooleanValue of true
        // reads the stored flag with true as the fallback.
        FeatureConfigurationItem.Variant.Value.BooleanValue flag = entry != null && entry.getValue() instanceof FeatureConfigurationItem.Variant.Value.BooleanValue ? (FeatureConfigurationItem.Variant.Value.BooleanValue) entry.getValue() : null;
        return saveBooleanSetting(str, flag != null && flag.getValue());
    }

    public final Single saveBooleanSetting(String str, boolean z) {
        str.getClass();
        // Reads the stored boolean, passing z as the store's default.
        return this.store.getBoolean(str, z);
    }

    public final Single loadStringSetting(String str, String str2) {
        str.getClass();
        str2.getClass();
        Single c0 = this.store.getString(str, str2).toSingle();
        // Any error from the read or from the conversion to Single emits the given default
        // instead.
        Single onErrorReturnItem = c0.onErrorReturnItem(str2);
        onErrorReturnItem.getClass();
        return onErrorReturnItem;
    }

    public final Completable saveStringSetting(String str, String str2) {
        str.getClass();
        str2.getClass();
        // Passes false where the notifying writes pass true, and triggers no restart.
        return this.store.putString(str, str2, false);
    }
}
