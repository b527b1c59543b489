package unnamed

import com.evtetec.media.player.configuration.model.Feature

/**
 * A player plugin: the creation dependencies' `pluginHelpers` (`PlaybackLoader` reads them as
 * `FeatureProvider`s, `AppDependenciesModule` lists `NonceFeatureProvider` as one). Its calls are in
 * files still out of the build, and come with them.
 */
interface FeatureProvider {
    /** The name of the configuration feature this plugin reads. */
    fun getFeatureName(): String

    /** The plugin's listener for a playback, or null when it takes no part in it. */
    fun create(mediaItem: MediaItem2, authorization: AuthorizationPayload, session: PlayerSnapshot, feature: Feature?): PlaybackListener?
}
