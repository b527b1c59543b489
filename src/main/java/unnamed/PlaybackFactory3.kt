/*
 * Builds player sessions from identity, session and media item data. createSession waits for the
 * first identity state and the current session, then captures both in a PlaybackParametersFactory.
 * That factory goes to loadPlayback with the repository, the forceAds flag and an authorization
 * lambda. When the factory is invoked, createPlaybackForItem builds shared creation parameters and
 * then picks media parameters by stream provider: Ad, Shield or AdHoc. Any other provider throws.
 * The authorization lambdas built here ignore their payload and return the constructor's
 * authorizationData.
 */
package unnamed

import com.evtetec.dmp.AuthorizationData
import com.evtetec.dmp.Partner
import com.evtetec.dmp.PlaybackService
import com.evtetec.dmp.PlaybackSession
import com.evtetec.dmp.PositionType
import com.evtetec.identity.core.IdentityState
import com.evtetec.identity.oneid.OneIdProfile
import com.jalnovo.sdk.configuration.media.Protocol
import com.jalnovo.sdk.media.AssetInsertionStrategies
import com.jalnovo.sdk.media.ContentIdentifier
import com.jalnovo.sdk.media.MediaDescriptor
import com.jalnovo.sdk.media.MediaLocator
import com.jalnovo.sdk.media.MediaLocatorType
import com.jalnovo.sdk.media.MediaPreferences
import com.jalnovo.sdk.orchestration.common.Session
import com.jalnovo.sdk.session.SessionApi
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.BiFunction
import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * apiKey, shieldOrigin and defaultShieldContext are read only when building a Shield URL.
 * authorizationData is used directly for Shield and AdHoc media, and it is also what the
 * authorization lambdas built here return.
 */
class PlaybackFactory3(
    val contentRepository: PlaybackService,
    val authorizationData: AuthorizationData,
    val apiKey: String,
    val shieldOrigin: String,
    val playerContext: PlayerContext,
    val forceAds: Boolean,
    val defaultShieldContext: String? = null,
) {

    /**
     * Single.zip needs one success from each source. If identityStates completes empty,
     * firstOrError fails, and if either source fails the whole Single fails before loadPlayback is
     * reached.
     */
    fun createSession(
        dependencies: PlayerCreationDependencies,
        dataSource: MediaDataSourceData,
        sessionProvider: SessionProvider2,
        audioFocusMode: AudioFocusMode = AudioFocusMode.AUDIO_FOCUS_ALWAYS,
        autoPlay: Boolean = true
    ): Single<*> = Single.zip(
        playerContext.identityStates.firstOrError(),
        sessionProvider.getSession().flatMap { api: SessionApi -> getSessionSource(api) },
        BiFunction { state: IdentityState<*>, session: Session ->
            createPlaybackContextFactory(this, dataSource, autoPlay, state, session)
        }
    ).flatMap { parametersFactory ->
        createPlaybackSource(this, dependencies, dataSource, sessionProvider, audioFocusMode, parametersFactory)
    }

    /**
     * Nothing is built here: the lambda defers to buildPlaybackContext until loadPlayback supplies
     * creation data, metadata, partner and an authorization factory.
     */
    private fun createPlaybackContextFactory(
        playbackFactory: PlaybackFactory3,
        dataSource: MediaDataSourceData,
        autoPlay: Boolean,
        state: IdentityState<*>,
        session: Session
    ): PlaybackParametersFactory =
        PlaybackParametersFactory { creationData, metadata, partner, authorizationFactory ->
            buildPlaybackContext(
                playbackFactory,
                state,
                session,
                dataSource,
                autoPlay,
                creationData,
                metadata,
                partner,
                authorizationFactory
            )
        }

    private fun getSessionSource(api: SessionApi): SingleSource<Session> =
        api.session

    /**
     * state.profile must be a non-null OneIdProfile for the swid, otherwise the cast throws when
     * the factory is invoked. Authorization is provided by a lambda that returns the constructor's
     * authorizationData for any payload.
     */
    private fun buildPlaybackContext(
        playbackFactory: PlaybackFactory3,
        state: IdentityState<*>,
        session: Session,
        dataSource: MediaDataSourceData,
        autoPlay: Boolean,
        creationData: PlayerCreationData,
        metadata: PlaybackMetadata,
        partner: Partner,
        authorizationFactory: AuthorizationProvider2.AuthorizationFactory
    ): PlaybackSessionParameters =
        playbackFactory.createPlaybackForItem(
            creationData,
            metadata,
            partner,
            { payload ->
                getAuthorizationData(
                    playbackFactory,
                    payload
                )
            }, // AuthorizationFactory
            (state.profile as OneIdProfile).swid,
            session.sessionId,
            dataSource.sequentialPlaybackIndex,
            autoPlay
        )

    /**
     * Returns the same constructor-supplied authorizationData whatever the payload holds.
     */
    private fun getAuthorizationData(
        playbackFactory: PlaybackFactory3,
        payload: AuthorizationPayload
    ) = playbackFactory.authorizationData

    /**
     * Passes the factory to loadPlayback together with forceAds and an authorization lambda of its
     * own. That lambda also returns the fixed authorizationData.
     */
    private fun createPlaybackSource(
        playbackFactory: PlaybackFactory3,
        dependencies: PlayerCreationDependencies,
        dataSource: MediaDataSourceData,
        sessionProvider: SessionProvider2,
        audioFocusMode: AudioFocusMode,
        parametersFactory: PlaybackParametersFactory
    ): SingleSource<*> = loadPlayback(
        playbackFactory.contentRepository,
        parametersFactory,
        dependencies,
        dataSource,
        sessionProvider,
        playbackFactory.forceAds,
        audioFocusMode,
        authFactory = { payload ->
            getAuthorizationDataCopy(
                playbackFactory,
                payload
            )
        },
    )

    private fun getAuthorizationDataCopy(playbackFactory: PlaybackFactory3, payload: AuthorizationPayload) =
        playbackFactory.authorizationData

    fun createPlaybackForItem(
        creationData: PlayerCreationData,
        metadata: PlaybackMetadata,
        partner: Partner,
        authFactory: AuthorizationProvider2.AuthorizationFactory,
        swid: String,
        sessionId: String,
        sequentialPlaybackIndex: Int,
        autoPlay: Boolean
    ): PlaybackSessionParameters {
        val item = creationData.mediaItem
        // Conviva init data, the monitoring flag, the sequence index and autoplay are computed
        // once here and shared by every supported provider type. The inactivity monitor is always
        // off.
        val initParams = buildConvivaInitParameters(creationData.mediaItem, swid, sessionId)
        val creationParams = PlaybackSession.CreationParameters(
            convivaInitParameters = initParams,
            enableInactivityMonitor = false,
            networkMonitoringEnabled = isNetworkMonitoringEnabled(creationData.advertisingInfo.networkMonitoring),
            sequentialPlaybackIndex = sequentialPlaybackIndex,
            autoplay = autoPlay
        )

        // The providers are checked in this order: Ad, Shield, AdHoc. Any other provider reaches
        // error(), which throws an IllegalStateException naming the type.
        val itemType = item.playback.type
        if (itemType == StreamProvider2.Ad) {
            return createAdPlayback(
                creationData,
                metadata,
                partner,
                authFactory,
                creationParams
            )
        }
        if (itemType == StreamProvider2.Shield) {
            return createShieldPlayback(
                creationData,
                partner,
                creationParams
            )
        }
        if (itemType == StreamProvider2.AdHoc) {
            return createAdHocParameters(
                creationData,
                creationParams
            )
        }
        error("Unsupported media item type: ${item.playback.type}")
    }

    /**
     * AdHoc playback accepts only a URL locator and starts from the beginning. It uses the
     * constructor's authorizationData and sends no ad parameters.
     */
    private fun createAdHocParameters(
        creationData: PlayerCreationData,
        creationParams: PlaybackSession.CreationParameters
    ): PlaybackSessionParameters {
        val source = creationData.mediaItem.playback.locator

        // Any non-URL locator throws an IllegalStateException before any media parameters are
        // built.
        if (source !is PlaybackContentLocator.Url) {
            error("Invalid content locator type for Ad-Hoc. Expected PlaybackContentLocator.Url")
        }

        val mediaParameters = PlaybackSession.MediaParameters(
            authorizationData = authorizationData,
            positionType = PositionType.Start,
            convivaMediaParameters = buildConvivaMediaParameters(creationData.mediaItem),
            playbackParameters = buildPlaybackParameters(source)
        )

        return PlaybackSessionParameters(creationParams, mediaParameters)
    }

    /**
     * A new ConvivaParametersFactory is made on each call. Its metadata combines the media item
     * with app, device, platform and OS details from playerContext and the Conviva device
     * category.
     */
    private fun buildConvivaMediaParameters(mediaItem: MediaItem2): PlaybackSession.ConvivaMediaParameters =
        ConvivaParametersFactory()
            .createMediaParameters(
                ConvivaMediaMetadata(
                    mediaItem,
                    playerContext.appVersion,
                    playerContext.appName,
                    playerContext.platformName,
                    playerContext.deviceName,
                    playerContext.platform,
                    playerContext.deviceType,
                    playerContext.platform,
                    playerContext.osVersion,
                    playerContext.settings.convivaConfig.deviceCategory
                )
            )

    /**
     * AdHoc media is always reported under Partner.Standalone, and its content id is derived from
     * the URL. No media descriptor is attached.
     */
    private fun buildPlaybackParameters(urlLocator: PlaybackContentLocator.Url): PlaybackSession.PlaybackParameters =
        PlaybackSession.PlaybackParameters(
            partner = Partner.Standalone,
            contentId = contentIdFromUrl(urlLocator),
            mediaDescriptor = null,
        )

    /**
     * Shield playback also requires a URL locator, but unlike AdHoc it keeps the caller's partner
     * and builds a Shield URL instead of a content id.
     */
    private fun createShieldPlayback(
        creationData: PlayerCreationData,
        partner: Partner,
        creationParams: PlaybackSession.CreationParameters
    ): PlaybackSessionParameters =
        when (val source = creationData.mediaItem.playback.locator) {
            is PlaybackContentLocator.Url -> {
                val mediaParameters =
                    PlaybackSession.MediaParameters(
                        authorizationData = authorizationData,
                        positionType = PositionType.Start,
                        convivaMediaParameters = buildConvivaMediaParameters(creationData.mediaItem),
                        playbackParameters = buildShieldPlaybackParameters(
                            urlLocator = source,
                            adParams = creationData.advertisingInfo,
                            partner = partner
                        )
                    )

                PlaybackSessionParameters(creationParams, mediaParameters)
            }

            else -> {
                error("Invalid content locator type for Shield. Expected PlaybackContentLocator.Url")
            }
        }

    /**
     * Only shieldUrl identifies the content here. No content id or media descriptor is set.
     */
    private fun buildShieldPlaybackParameters(
        urlLocator: PlaybackContentLocator.Url,
        adParams: AdParams,
        partner: Partner
    ): PlaybackSession.PlaybackParameters =
        PlaybackSession.PlaybackParameters(
            partner = partner,
            shieldUrl = buildShieldUrl(urlLocator, adParams),
            mediaDescriptor = null,
        )

    /**
     * Ad playback is the only path that calls the supplied authorization factory, with the item's
     * authorizationPayload, and the only one that attaches ad targeting built from
     * advertisingInfo.
     */
    private fun createAdPlayback(
        creationData: PlayerCreationData,
        metadata: PlaybackMetadata,
        partner: Partner,
        authorizationFactory: AuthorizationProvider2.AuthorizationFactory,
        creationParams: PlaybackSession.CreationParameters
    ): PlaybackSessionParameters {
        val mediaParameters = PlaybackSession.MediaParameters(
            authorizationData = authorizationFactory.create(creationData.authorizationPayload),
            positionType = PositionType.Start,
            convivaMediaParameters = buildConvivaMediaParameters(creationData.mediaItem),
            playbackParameters = buildAdPlaybackParameters(partner, creationData, metadata),
            adParameters = PlaybackSession.AdParameters(toAdTargeting(creationData.advertisingInfo))
        )

        return PlaybackSessionParameters(creationParams, mediaParameters)
    }

    /**
     * The init metadata joins the item, the user's swid and session id with the ad tracking id,
     * limit flag and device category from the Conviva settings.
     */
    private fun buildConvivaInitParameters(
        mediaItem: MediaItem2,
        swid: String,
        sessionId: String
    ): PlaybackSession.ConvivaInitParameters =
        ConvivaParametersFactory().createInitParameters(
            ConvivaInitMetadata(
                mediaItem,
                swid,
                playerContext.settings.convivaConfig.adTrackingId,
                sessionId,
                playerContext.settings.convivaConfig.adTrackingLimited,
                playerContext.settings.convivaConfig.deviceCategory
            ),
            playerContext.networkMonitoringEnabled
        )

    private fun buildShieldUrl(urlLocator: PlaybackContentLocator.Url, adParams: AdParams): String {
        val context = adParams.parameters["shieldContext"]?.toString() ?: defaultShieldContext
        val adsMetadata =
            buildAdsMetadata(adParams)
        val url =
            urlLocator.url
                .toString()
                .toHttpUrl()
                .newBuilder()
                .addQueryParameter("apikey", apiKey)
        // setQueryParameter replaces any context already in the URL, while apikey is appended even
        // if one exists.
        context?.let { url.setQueryParameter("context", it) }
        appendAdsMetadata(url, adsMetadata, shieldOrigin)

        return url.build().toString()
    }

    /**
     * Builds an SGAI descriptor that always asks for FMP4 over HTTPS, with privacy, platform,
     * device id and update token taken from advertisingInfo.
     */
    private fun buildMediaDescriptor(
        creationData: PlayerCreationData,
        metadata: PlaybackMetadata
    ): MediaDescriptor {
        val mediaPreferences = MediaPreferences(
            formats = arrayListOf("FMP4"),
            preferredProtocol = Protocol.HTTPS
        )
        val mediaLocator: MediaLocator
        val contentIdentifier: ContentIdentifier
        // A resource id locator uses the id itself and a content id derived from it. A URL locator
        // uses the resolved stream URL from metadata rather than the item's URL, with the item id
        // as content id. Any other locator throws NoWhenBranchMatchedException.
        when (val source = creationData.mediaItem.playback.locator) {
            is PlaybackContentLocator.ResourceId -> {
                mediaLocator = MediaLocator(
                    locatorType = MediaLocatorType.resourceId,
                    value = source.resourceId
                )
                contentIdentifier = ContentIdentifier.fromStringId(
                    contentIdFromResourceId(source.resourceId)
                )
            }
            is PlaybackContentLocator.Url -> {
                mediaLocator = MediaLocator(
                    locatorType = MediaLocatorType.url,
                    value = metadata.stream.url
                )
                contentIdentifier = ContentIdentifier.fromStringId(creationData.mediaItem.id)
            }
            else -> {
                throw NoWhenBranchMatchedException()
            }
        }

        return MediaDescriptor(
            locator = mediaLocator,
            contentIdentifier = contentIdentifier,
            assetInsertionStrategies = AssetInsertionStrategies.SGAI,
            mediaPreferences = mediaPreferences,
            devicePrivacyOptOut = toPrivacyOptOut(creationData.advertisingInfo),
            platform = creationData.advertisingInfo.deviceInfo.platform,
            deviceId = creationData.advertisingInfo.deviceInfo.deviceId,
            updateToken = creationData.advertisingInfo.updateToken
        )
    }

    /**
     * The update token is set both here and inside the media descriptor, both from the same
     * advertisingInfo.
     */
    private fun buildAdPlaybackParameters(
        partner: Partner,
        creationData: PlayerCreationData,
        metadata: PlaybackMetadata
    ) =
        PlaybackSession.PlaybackParameters(
            partner = partner,
            mediaDescriptor = buildMediaDescriptor(creationData, metadata),
            updateToken = creationData.advertisingInfo.updateToken
        )
}
