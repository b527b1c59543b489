package unnamed

import android.app.Application
import com.evtetec.dmp.PlaybackService
import com.evtetec.dmp.service.MediaXPlaybackService
import com.jalnovo.sdk.Session
import com.jalnovo.sdk.advertising.AdvertisingIdProvider
import com.jalnovo.sdk.media.MediaCapabilitiesProvider

/**
 * The playback service's default engine, which the app's module picks when `useDmpExoImplementation`
 * is off: the native [MediaXPlaybackService] over the SDK session's APIs, initialized with the
 * module's parameters at creation. The session is the provider's cached one (built on first use).
 */
class DefaultPlaybackService private constructor(
    service: PlaybackService,
    parameters: PlaybackService.Parameters,
) : PlaybackService by service {

    constructor(
        sessionProvider: SessionProvider2,
        application: Application,
        mediaCapabilitiesProvider: MediaCapabilitiesProvider,
        advertisingIdProvider: AdvertisingIdProvider,
        parameters: PlaybackService.Parameters,
    ) : this(
        sessionProvider.getSessionSingle().blockingGet().let { session: Session ->
            MediaXPlaybackService(
                application = application,
                edgeSdk = session.edgeSdk,
                errorApi = session.errorApi,
                eventsSdk = session.eventsSdk,
                mediaCapabilitiesProvider = mediaCapabilitiesProvider,
                advertisingIdProvider = advertisingIdProvider,
            )
        },
        parameters,
    )

    init {
        initialize(parameters)
    }
}
