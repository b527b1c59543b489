/*
 * Keeps per-screen Compose switches as boolean settings through the SettingsRepository base, which
 * the constructor hands the application and a fixed name string. Each setter writes one fixed key
 * with saveBooleanAndNotify and returns a Completable. The two getters go through getFlagValue,
 * which returns loadBooleanSetting on overrideStore when that is set and saveBooleanSetting with
 * false when it is not. Setter and getter pairs share their key strings literally, so renaming one
 * side alone breaks the link.
 */
package unnamed;

import android.app.Application;

import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * Development flags that switch individual screens to Compose, keyed by screen name.
 */
public final class ComposeFeatureFlags extends SettingsRepository {
    public final CachedPageSource.WeightedSelector overrideStore;

    public ComposeFeatureFlags(Application application, CachedPageSource.WeightedSelector overrideStore) {
        super(application, "sharedPreferenceDevelopmentCompose");

        this.overrideStore = overrideStore;
    }

    // Reads through the override store when one is set, otherwise falls back to false
    public final Single getFlagValue(String flag) {
        CachedPageSource.WeightedSelector override = overrideStore;

        return override != null ? loadBooleanSetting(flag, override) : saveBooleanSetting(flag, false);
    }

    public final Completable setArticleEnabled(boolean enabled) {
        return saveBooleanAndNotify("compose-article", enabled);
    }

    public final Completable setEverythingEnabled(boolean enabled) {
        return saveBooleanAndNotify("compose-everything", enabled);
    }

    public final Completable setBrowseLandingEnabled(boolean enabled) {
        return saveBooleanAndNotify("compose-browse-landing", enabled);
    }

    public final Completable setTopicEnabled(boolean enabled) {
        return saveBooleanAndNotify("compose-topic", enabled);
    }

    public final Completable setSettingsEnabled(boolean enabled) {
        return saveBooleanAndNotify("compose-settings", enabled);
    }

    public final Completable setLibraryEnabled(boolean enabled) {
        return saveBooleanAndNotify("compose-library", enabled);
    }

    public final Completable setVideoPlayerArticleEnabled(boolean enabled) {
        return saveBooleanAndNotify("compose-video-player-article-viewer", enabled);
    }

    public final Single getVideoPlayerArticleEnabled() {
        // Reads the key written by setVideoPlayerArticleEnabled, so the two strings must stay
        // identical.
        return getFlagValue("compose-video-player-article-viewer");
    }

    public final Completable setMagazineDetailsEnabled(boolean value) {
        return saveBooleanAndNotify("compose-magazine-details", value);
    }

    public final Completable setMagazineDetailsComposeEnabled(boolean value) {
        // Writes the same compose-magazine-details key as setMagazineDetailsEnabled, so the two
        // setters are interchangeable and whichever runs last wins.
        return saveBooleanAndNotify("compose-magazine-details", value);
    }

    public final Completable setIndicatorEnabled(boolean enabled) {
        // This is the one key here without the hyphenated compose- prefix, so any code reading it
        // must use this exact camel-cased spelling.
        return saveBooleanAndNotify("composeIndicator", enabled);
    }

    public final Single getBrowseLandingEnabled() {
        // Reads the key written by setBrowseLandingEnabled.
        return getFlagValue("compose-browse-landing");
    }
}
