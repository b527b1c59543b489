package com.evtetec.dmp.internal.pqoe

import com.evtetec.dmp.PlaybackSessionDataSource
import com.evtetec.dmp.internal.network.NetworkAnalyticsEventProvider
import com.evtetec.dmp.internal.pbo.AdsSubscriptionType
import com.evtetec.dmp.internal.pbo.MediaPayload
import com.evtetec.dmp.internal.pbo.getAdsQos
import com.jalnovo.sdk.pqoe.IPlaybackMetricsProvider
import com.jalnovo.sdk.pqoe.PqoeEventType
import com.jalnovo.sdk.pqoe.PqoeSession
import com.jalnovo.sdk.pqoe.models.PlaylistLiveType
import com.jalnovo.sdk.pqoe.models.ScreenOrientationChangedEventArgs
import com.jalnovo.sdk.pqoe.models.ServerRequest
import javax.inject.Provider
import unnamed.logDebug
import unnamed.logInfo

/**
 * Reports PQoE events for one playback session. The state below is filled in by OnFetched and read
 * by later events, so events that arrive before OnFetched see null values.
 */
class PqoeSessionManager internal constructor(
    private val metadataProvider: MetadataProvider,
    private val pauseAdMetadataProvider: PauseAdMetadataProvider,
    private val platformMetricsProvider: PlatformMetricsProvider,
    private val networkAnalyticsEventProvider: NetworkAnalyticsEventProvider,
    private val dataSourceProvider: Provider<PlaybackSessionDataSource>,
    private val playbackSessionId: String,
    private val pqoeSession: PqoeSession,
): IPlaybackMetricsProvider {

    /**
     * Replaced on every OnFetched. It is null when the event has no urlInfo or that urlInfo has no
     * conviva map.
     */
    private var currentSourceConvivaTrackingMap: Map<String, String>? = null
    private var mediaPayload: MediaPayload? = null
    private var subscriptionType: AdsSubscriptionType? = null
    private var playlistLiveType: PlaylistLiveType? = null

    // Maps incoming player event data to a PQoE event and reports it to the session.
    private suspend fun mapToEvent(eventData: PqoeEventData) {

        // Apply logic for reporting when ads are required or not.
        val isAdsRequired = subscriptionType != AdsSubscriptionType.NO_ADS_REQUIRED
        // A null subscriptionType counts as ads required, so ad events are still reported before
        // OnFetched or when the payload has no ads QoS. Only NO_ADS_REQUIRED drops them.
        if (eventData is PqoeEventData.AdEvent && !isAdsRequired) {
            logInfo { "[$playbackSessionId] AdEvent rejected: $eventData" }
            return
        } else {
            logDebug { "[$playbackSessionId] mapToEvent: $eventData" }
        }

        val event = when (eventData) {
            is PqoeEventData.OnFetched -> {
                mediaPayload = eventData.payload
                // This overwrites the previous value, so a later OnFetched without ads QoS turns
                // ad filtering off again.
                subscriptionType = mediaPayload?.getAdsQos()?.subscriptionType // Needed by all ads reporting
                playlistLiveType = eventData.playlistLiveType

                currentSourceConvivaTrackingMap = eventData.urlInfo?.conviva

                toOnFetchedEvent(
                    eventData = eventData,
                    networkType = platformMetricsProvider.networkType()
                )
            }

            is PqoeEventData.OnMainPlaylistFetched -> {
                val eventArgs = eventData.uri
                // This is null if the main playlist event arrives before any OnFetched, and it is
                // passed on as null.
                val playlistLiveTypeLocal = playlistLiveType // Assigned when OnFetched is invoked.
                val serverRequest: ServerRequest = getServerRequest(eventArgs.toString())
                toOnMultivariantPlaylistFetched(
                    eventData = eventData,
                    playlistLiveType = playlistLiveTypeLocal,
                    server = serverRequest
                )
            }

            is PqoeEventData.OnVariantPlaylistFetched -> {
                val commonPlaybackContextOnMain = getCommonPlaybackContextOnMain()
                val serverRequest: ServerRequest = getServerRequest(eventData.uri.toString())
                // This stays null when no network listener is registered for this URL, and the
                // event is still built.
                val requestCreationTime =
                    networkAnalyticsEventProvider
                        .getListenerForUrl(eventData.uri.toString())
                        ?.connectionStartTimeMs
                toOnVariantPlaylistFetched(
                    eventData = eventData,
                    commonPlaybackContextOnMain = commonPlaybackContextOnMain,
                    server = serverRequest,
                    requestCreationTime = requestCreationTime
                )
            }


            is PqoeEventData.OnPlaybackPaused -> toOnPlaybackPaused(eventData)

            is PqoeEventData.OnPlaybackResumed -> toOnPlaybackResumed(eventData)

            is PqoeEventData.OnPlaybackEnded ->
                toOnPlaybackEnded(eventData)

            is PqoeEventData.OnPlaybackStarted ->
                toOnPlaybackStarted(eventData)

            is PqoeEventData.OnPresentationTypeChanged -> {
                // The holder is fetched again for each field, so the fields can come from
                // different snapshots if the selection changes in between.
                val bitrate = getSelectedTracksHolder()?.profileEvent
                val audioMetadata = getSelectedTracksHolder()?.audioTrack.toAudioMetadata()
                // Zero, negative and missing audio bitrates all become 0. For example, -1 is
                // reported as 0.
                val selectedAudioTrackBitrate =
                    getSelectedTracksHolder()?.audioBitrate?.takeIf { it > 0L } ?: 0
                val playbackMetrics = metadataProvider.getPqoePlaybackMetrics()
                val subtitleMetadata =
                    getSelectedTracksHolder()?.textTrack
                        .toSubtitleMetadata(metadataProvider.getTimedTextPreference().enabled)

                toOnPresentationTypeChanged(
                    eventData = eventData,
                    selectedAudioTrackBitrate = selectedAudioTrackBitrate,
                    audioMetadata = audioMetadata,
                    playbackMetrics = playbackMetrics,
                    subtitleMetadata = subtitleMetadata,
                    avgBitrate = bitrate?.averageBitrate ?: 0,
                    peakBits = bitrate?.peakBitrate ?: 0,
                )
            }

            is PqoeEventData.OnNonFatalPlaybackError -> {
                // Replace the common playback context with a fresh one when the event asks for it.
                val commonPlaybackContext = if (eventData.replaceCommonPlaybackContext) {
                    // The copy keeps every other field of args and swaps in only a common playback
                    // context freshly taken on main.
                    val args = eventData.args
                    args.copy(commonPlaybackContext = getCommonPlaybackContextOnMain())
                } else {
                    eventData.args
                }
                PqoeEventType.OnNonFatalPlaybackError(commonPlaybackContext)
            }

            is PqoeEventData.OnBitrateChanged -> toOnBitrateChanged(eventData)
            is PqoeEventData.OnAudioBitrateChanged -> toOnAudioBitrateChanged(eventData)

            is PqoeEventData.OnRebufferingStarted -> toOnRebufferingStarted(eventData)

            is PqoeEventData.OnRebufferingEnded -> toOnRebufferingEnded(eventData)

            is PqoeEventData.OnPlaybackSeekStarted -> buildSeekStartedEvent(eventData)

            is PqoeEventData.OnPlaybackSeekEnded -> toOnSeekEnded(eventData)

            is PqoeEventData.OnReattemptEvent -> toOnReattempt(eventData)

            is PqoeEventData.OnPlaybackInitialized -> toOnPlaybackInitialized(eventData)

            is PqoeEventData.OnProgramMetadataChanged -> toOnProgramMetadataChanged(eventData)

            is PqoeEventData.OnPlaybackReady -> toOnPlaybackReady(eventData)

            is PqoeEventData.OnDrmKeyFetched ->
                toPqoeOnDrmKeyFetchedEvent(
                    eventData = eventData,
                    server = getServerRequest(eventData.url),
                    playheadPositionMs = metadataProvider.getPlayheadPosition(),
                )

            is PqoeEventData.AdEvent.OnAdPodRequested ->
                PqoeEventType.OnAdPodRequested(eventData.adPodRequestedEventArgs)

            is PqoeEventData.AdEvent.OnAdPodFetched ->
                PqoeEventType.OnAdPodFetched(eventData.adPodFetchedEventArgs)

            is PqoeEventData.AdEvent.OnAdMultivariantFetched -> {
                val adMetadata = metadataProvider.getAdMetadata(
                    adGroupIndex = eventData.adGroupIndex,
                    indexInAdGroup = eventData.indexInGroup
                )
                toPqoeOnAdMultivariantFetchedEvent(
                    eventData = eventData,
                    adMetadata = adMetadata,
                    server = getServerRequest(eventData.url)
                )
            }

            is PqoeEventData.AdEvent.OnAdVariantFetched -> {
                val adMetadata = metadataProvider.getAdMetadata(
                    adGroupIndex = eventData.adGroupIndex,
                    indexInAdGroup = eventData.indexInGroup
                )
                // Reads the data source's timed-text setting when the event is handled, not the
                // preference stored in metadataProvider.
                toPqoeOnAdVariantFetchedEventArgs(
                    eventData = eventData,
                    adMetadata = adMetadata,
                    server = getServerRequest(eventData.url),
                    timedTextEnabled = dataSourceProvider.get().mediaPreferences.timedText.enabled
                )
            }

            is PqoeEventData.AdEvent.OnAdPlaybackStarted -> {
                val adMetadata = metadataProvider.getAdMetadata(
                    adGroupIndex = eventData.adGroupIndex,
                    indexInAdGroup = eventData.indexInGroup
                )
                toPqoeOnAdPlaybackStarted(
                    eventData = eventData,
                    adMetadata = adMetadata
                )
            }

            is PqoeEventData.AdEvent.OnAdPlaybackEnded -> {
                val adMetadata = metadataProvider.getAdMetadata(
                    adGroupIndex = eventData.adGroupIndex,
                    indexInAdGroup = eventData.indexInGroup
                )
                toPqoeOnAdPlaybackEnded(
                    eventData = eventData,
                    adMetadata = adMetadata
                )
            }

            is PqoeEventData.AdEvent.OnPauseAdPlaybackEnded -> {
                // Pause ads have no ad group index, so their metadata comes from the pause-ad
                // provider instead of metadataProvider.
                val adMetadata = pauseAdMetadataProvider.getPauseAdMetadata()
                toPqoeOnAdPlaybackEnded(
                    eventData = eventData,
                    adMetadata = adMetadata
                )
            }

            is PqoeEventData.AdEvent.OnPauseAdPlaybackStarted -> {
                val adMetadata = pauseAdMetadataProvider.getPauseAdMetadata()
                toPqoeOnAdPlaybackStarted(
                    eventData = eventData,
                    adMetadata = adMetadata,
                )
            }

            is PqoeEventData.OnInterstitialPlaybackStarted ->
                PqoeEventType.OnInterstitialPlaybackStarted(eventData.args)

            is PqoeEventData.OnInterstitialPlaybackEnded ->
                PqoeEventType.OnInterstitialPlaybackEnded(eventData.args)

            is PqoeEventData.OnScreenOrientationChanged -> {
                // The orientation is stored in the platform provider before the event is built, so
                // the provider holds the new value from then on.
                platformMetricsProvider.setOrientation(eventData.orientation)
                PqoeEventType.OnScreenOrientationChanged(
                    ScreenOrientationChangedEventArgs(
                        playbackMetrics = metadataProvider.getPqoePlaybackMetrics(),
                        screenOrientation = eventData.orientation,
                    )
                )
            }

            is PqoeEventData.OnSubtitleDataChanged -> toPqoeOnSubtitleDataChanged(eventData)
            is PqoeEventData.OnAudioDataChanged -> toPqoeOnAudioDataChanged(eventData)

            is PqoeEventData.Internal -> {
                // Internal events yield no PQoE event. They are logged as null below and never
                // sent to the session.
                null
            }
        }

        logDebug {
            "[$playbackSessionId] onPqoeEvent: ${event?.toReadableString()}"
        }
        // Only non-null events reach the session. A rejected ad event never gets here, because it
        // returns earlier.
        if (event != null) {
            pqoeSession.onPqoeEvent(event)
        }
    }
}
