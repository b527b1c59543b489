/*
 * Reactive settings contract: each change returns a Completable that signals when it finishes,
 * while fetchSettings returns a Single.
 */
package unnamed;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

public interface SettingsRepository2 {
    Completable clearAll();

    Completable sendFeedback(ComponentContent.CacheKeyPair key);

    Completable updateSetting(String key, String value);

    Completable updateSettings(List settings);

    Single fetchSettings();

    Completable deleteSetting(String key);
}
