package unnamed

import com.evtetec.media.common.error.MediaException
import io.reactivex.Single

/**
 * Loads the playback session (the manifest's stream and its description) of a media item from
 * its provider's status, the item's media data, its ad parameters and access token.
 */
fun interface ManifestLoader {
    fun load(status: StreamStatus, media: MediaData, adParams: AdParams, token: Token2?): Single<PlayerSnapshot>
}

/**
 * The player core's playback-session (manifest) registry that a player's creation dependencies
 * carry (`PlayerCreationDependencies.sessionManager`): loaders by key (the app registers only its
 * default loader, `AppDependenciesModule`); `PlaybackLoader` asks it for the chosen item's session.
 */
class ManifestFetcher {
    private val loaders = LinkedHashMap<String, ManifestLoader>()

    /** Registering a key again replaces its earlier loader. */
    fun register(key: String, loader: ManifestLoader) {
        loaders[key] = loader
    }

    /**
     * The loader registered under the status's name answers, else the first one registered (the
     * default). The listener hears the session as the current cue, or the error; with no loader at
     * all the Single fails with UNEXPECTED_ERROR.
     */
    fun fetch(status: StreamStatus, media: MediaData, adParams: AdParams, token: Token2?, listener: CreationAnalyticsTracker?): Single<PlayerSnapshot> {
        val loader = loaders[status.toString()] ?: loaders.values.firstOrNull()
            ?: return Single.error<PlayerSnapshot>(
                MediaException(ErrorCode.UNEXPECTED_ERROR, "PL", "MF", "000", "No manifest loader is registered"),
            ).doOnError { listener?.onError(it as MediaException) }
        return loader.load(status, media, adParams, token)
            .doOnSuccess { listener?.setCurrentCue(it) }
            .doOnError { listener?.onError(ErrorMapper.toMediaException(it)) }
    }
}

/** The keys manifest loaders are registered under ([ManifestFetcher.register]). */
object ManifestKeys {
    /** The default loader's entry: the one asked when no loader is registered under the status's name. */
    @JvmField
    val defaultEntry = Entry("default")

    class Entry(@JvmField val key: String)
}
