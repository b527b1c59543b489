package unnamed

import android.app.Application
import com.evtetec.dmp.AppLogger
import com.evtetec.dmp.PlaybackService
import com.evtetec.dmp.media3.ExoPlaybackService
import com.evtetec.dmp.sequential.ExoPlaybackServiceConfiguration
import com.jalnovo.sdk.Session
import com.jalnovo.sdk.advertising.AdvertisingIdProvider
import com.jalnovo.sdk.bookmarks.BookmarksApi
import com.jalnovo.sdk.media.MediaCapabilitiesProvider
import java.io.File

/**
 * The playback service's Exo engine, which the app's module picks when `useDmpExoImplementation` is
 * on: an [ExoPlaybackService] over the SDK session's APIs, initialized with the module's parameters
 * at creation. The session is the provider's cached one (built on first use; its token is not
 * checked here). Create it on the main thread, as the service's calls are.
 */
class ExtendedPlaybackService private constructor(
    service: PlaybackService,
    parameters: PlaybackService.Parameters,
) : PlaybackService by service {

    @JvmOverloads
    constructor(
        application: Application,
        sessionProvider: SessionProvider2,
        parameters: PlaybackService.Parameters,
        mediaCapabilitiesProvider: MediaCapabilitiesProvider,
        advertisingIdProvider: AdvertisingIdProvider,
        appLogger: AppLogger? = null,
        configuration: ExoPlaybackServiceConfiguration = ExoPlaybackServiceConfiguration.default,
        cacheDir: File = File(application.cacheDir, "playback"),
    ) : this(
        sessionProvider.getSessionSingle().blockingGet().let { session: Session ->
            ExoPlaybackService(
                application = application,
                sessionApi = session,
                edgeSdk = session.edgeSdk,
                errorApi = session.errorApi,
                bookmarksApi = session.getPluginApi(BookmarksApi::class.java),
                eventsSdk = session.eventsSdk,
                mediaApi = session.mediaApi,
                cacheDirProvider = { cacheDir },
                advertisingIdProvider = advertisingIdProvider,
                mediaCapabilitiesProvider = mediaCapabilitiesProvider,
                appLogger = appLogger,
                playbackServiceConfiguration = configuration,
            )
        },
        parameters,
    )

    init {
        initialize(parameters)
    }
}
