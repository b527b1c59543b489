/*
 * Builds QoE telemetry event builders for three cases: playback errors, ongoing playback, and
 * startup stages. Each one starts from a media item, a playback context and metrics. Each public
 * factory creates a new builder and fills the shared identity fields: session id, intent, product
 * type, platform, the QoS client and server group ids, and the data and qoe maps. It then adds
 * fields chosen by the error's application context or by the startup stage. Absent inputs are
 * replaced with fallbacks such as "unknown", the text "null", empty maps or zero from toQoELong.
 * For local media, fixed values replace the ad session id and subscription type. Callers get back
 * the builder rather than a built event, so they can still set more fields before building.
 */
package com.jalnovo.sdk.media.qoe

import androidx.annotation.VisibleForTesting
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdMetadata
import com.jalnovo.sdk.internal.media.QosDecisions
import com.jalnovo.sdk.internal.media.qoe.adInsertionType
import com.jalnovo.sdk.internal.media.qoe.adSessionId
import com.jalnovo.sdk.internal.media.qoe.adsQos
import com.jalnovo.sdk.internal.media.qoe.totalAdLength
import com.jalnovo.sdk.internal.media.qoe.totalPodCount
import com.jalnovo.sdk.internal.media.qoe.totalSlotCount
import com.jalnovo.sdk.internal.media.qoe.hasSlugsChecked
import com.jalnovo.sdk.media.MediaAnalyticsKey
import com.jalnovo.sdk.media.MediaItem
import com.jalnovo.sdk.media.NetworkType
import com.jalnovo.sdk.media.PlaybackContext
import com.jalnovo.sdk.media.PlaybackError
import com.jalnovo.sdk.media.PlaybackIntent
import com.jalnovo.sdk.media.adapters.AbstractPlayerAdapter.AnalyticsMetadata
import com.jalnovo.sdk.service.NotFoundException
import unnamed.MapUtils2

/**
 * Holds no fields; each factory call makes and returns its own builder, so calls do not affect one
 * another.
 */
object QOEEventFactory {

    /**
     * True only when the item and its playbackContext are both non-null and that context is
     * offline; a null item gives false through the PlaybackContext? overload further down.
     */
    private fun MediaItem?.isLocalMedia() = this?.playbackContext.isLocalMedia()

    /**
     * Writes the fields that several event types share onto the given builder and returns the
     * chained result. Null arguments are passed on unchanged, so the builder decides how an absent
     * value appears. In this object only createPlaybackEventBuilder calls it.
     */
    private fun setCommonProperties(
        eventBuilder: QoEEventDataBuilder,
        playbackSessionId: String,
        playbackIntent: PlaybackIntent?,
        productType: ProductType?,
        platformId: String?,
        playheadPosition: Long,
        videoBitrate: Long?,
        networkType: NetworkType?,
        data: Map<String, Any?>?,
        qosDecisionsResponse: QosDecisions?,
        qoe: Map<String, Any?>?,
        programBoundaryInfoBlock: String?,
    ): QoEEventDataBuilder {
        // The group ids come from the client and server halves of the QoS decisions; if the
        // response or either half is null, that id list is passed as null.
        return eventBuilder.playbackIntent(playbackIntent)
            .playbackSessionId(playbackSessionId)
            .productType(productType)
            .platformId(platformId)
            .playheadPosition(playheadPosition)
            .videoBitrate(videoBitrate)
            .networkType(networkType)
            .programBoundaryInfoBlock(programBoundaryInfoBlock)
            .clientGroupIds(qosDecisionsResponse?.clientDecisions?.clientGroupIds)
            .serverGroupIds(qosDecisionsResponse?.serverDecisions?.serverGroupIds)
            .data(data)
            .qoe(qoe)
    }

    /**
     * Copies pod, placement, slot and ad playhead data only when condition is true; otherwise the
     * receiver is returned untouched. With a true condition and a null adMetadata, all four fields
     * are set to null.
     */
    fun QoEEventAdDataBuilder.appendAdDataWhenRequired(
        adMetadata: AdMetadata?,
        condition: Boolean,
    ): QoEEventDataBuilder {
        if (condition) {
            // Negative ad playheads are clamped to zero, so -250 becomes 0 and 1200 stays 1200; a
            // null adMetadata skips the clamp and passes null.
            return adPodData(adMetadata?.adPodData)
                .adPodPlacement(adMetadata?.adPodPlacement)
                .adSlotData(adMetadata?.adSlotData)
                .adPlayheadPosition(adMetadata?.let { Math.max(0, it.adPlayheadPosition) })
        }
        return this
    }

    /**
     * Fills the error event for any application context, then adds playback and ad fields only for
     * the ad and player contexts.
     */
    @Throws(NotFoundException::class)
    fun createPlaybackErrorEventBuilder(
        playbackSessionId: String,
        media: MediaItem?,
        meta: AnalyticsMetadata?,
        playhead: Long,
        networkType: NetworkType?,
        applicationContext: ApplicationContext,
        productType: ProductType?,
        cdnName: String?,
        errorSource: ErrorSource,
        isFatal: Boolean,
        errorId: String,
        errorLevel: ErrorLevel,
        errorName: QoePlaybackError,
        maxAttainedBitrate: Int?,
    ): ErrorEventData.Builder {
        val builder = ErrorEventData.Builder()
        // mediaFetchSucceeded records whether media was resolved; with null media, every
        // media-derived field in this chain falls back to null or an empty map, and
        // programBoundaryInfoBlock is always null here.
        builder.playbackSessionId(playbackSessionId)
            .applicationContext(applicationContext)
            .playbackIntent(media?.playbackContext?.playbackIntent)
            .playbackLocation(media?.playbackContext?.playbackLocation)
            .productType(productType)
            .isFatal(isFatal)
            .source(errorSource)
            .errorId(errorId)
            .errorLevel(errorLevel)
            .errorName(errorName)
            .programBoundaryInfoBlock(null)
            .mediaFetchSucceeded(media != null)
            .interactionId(media?.playbackContext?.interactionId)
            .platformId(media?.playbackContext?.platformId)
            .clientGroupIds(media?.defaultPlaylist?.qosDecisions?.clientDecisions?.clientGroupIds)
            .serverGroupIds(media?.defaultPlaylist?.qosDecisions?.serverDecisions?.serverGroupIds)
            .data(media?.playbackContext?.data ?: MapUtils2.emptyMap())
            .qoe(media?.getTrackingData(MediaAnalyticsKey.qoe))
        // Error events from this factory are always marked as not preloaded.
        builder.preloaded(false)

        when (applicationContext) {
            ApplicationContext.ad, ApplicationContext.player -> {
                // Ad and player contexts share these fields. hasSlugs is filtered through
                // QoEConditions for the context, player name and version fall back to "unknown",
                // and presentationType is fixed to unknown. A missing maxAttainedBitrate is
                // reported as 0.
                builder.networkType(networkType)
                    .adInsertionType(media.adInsertionType)
                    .hasSlugs(
                        QoEConditions.hasSlugApplicationContextCondition(
                            media.hasSlugsChecked(),
                            applicationContext
                        )
                    )
                    // Local (offline) media reports a nil UUID as its ad session id.
                    .adSessionId(
                        if (media.isLocalMedia()) "00000000-0000-0000-0000-000000000000" else media.adsQos
                            ?.let { it.adSessionId }
                    )
                    .videoPlayerName(media?.playbackContext?.videoPlayerName ?: "unknown")
                    .videoPlayerVersion(media?.playbackContext?.videoPlayerVersion ?: "unknown")
                    .presentationType(PresentationType.unknown)
                    .localMedia(media.isLocalMedia())
                    .contentKeys(media?.playbackContext?.contentKeys ?: MapUtils2.emptyMap())
                    .maxAttainedBitrate(maxAttainedBitrate ?: 0)

                // Only the player context gets the playhead and the CDN name. The three bitrate
                // fields pass null through toQoELong, so they are always 0, and cdnName falls back
                // to the text "null" rather than a null value.
                if (applicationContext == ApplicationContext.player) {
                    builder.playheadPosition(playhead)
                        .videoBitrate(toQoELong(null))
                        .audioBitrate(toQoELong(null))
                        .maxAllowedVideoBitrate(toQoELong(null))
                        .cdnName(cdnName ?: "null")
                }
                if (QoEConditions.errorAdDataCondition(
                        applicationContext,
                        media.adInsertionType
                    )
                ) {
                    // This runs when QoEConditions allows ad data for the context and insertion
                    // type. It sets adSessionId again, after the value chained above, so in this
                    // case local media carries the ads QoS session id instead of the fixed value.
                    builder.adSessionId(media.adsQos?.let { it.adSessionId })
                }
                if (QoEConditions.errorSubscriptionTypeCondition(
                        applicationContext,
                        media.adInsertionType
                    )
                ) {
                    // Local media sends a fixed one-character placeholder; other media sends the
                    // name of the ads QoS subscription type, or null when that chain is absent.
                    builder.subscriptionType(if (media.isLocalMedia()) " " else media.adsQos?.subscriptionType?.name)
                }
            }
            // These contexts get only the fields set before the when.
            ApplicationContext.account,
            ApplicationContext.login,
            ApplicationContext.onboarding -> {
            }
        }
        return builder
    }

    /**
     * Builds the event for an ongoing playback activity. The separate playbackContext argument
     * drives intent, product type, platform, data, player name and version, and localMedia.
     * adSessionId and subscriptionType instead test media's own context, so the two can disagree
     * when a caller passes a different context.
     */
    @Throws(NotFoundException::class)
    fun createPlaybackEventBuilder(
        playbackSessionId: String,
        playbackActivity: PlaybackActivity,
        media: MediaItem?,
        qoePlaybackMetrics: QoEPlaybackMetrics,
        playbackContext: PlaybackContext?,
        meta: AnalyticsMetadata?,
        networkType: NetworkType?,
    ): PlaybackEventData.Builder {
        val builder = PlaybackEventData.Builder()
        // The bitrate is passed as toQoELong(null), which is 0, and programBoundaryInfoBlock as
        // null.
        setCommonProperties(
            builder,
            playbackSessionId,
            playbackContext?.playbackIntent,
            playbackContext?.productType,
            playbackContext?.platformId,
            qoePlaybackMetrics.playhead,
            toQoELong(null),
            networkType,
            playbackContext?.data ?: MapUtils2.emptyMap(),
            media?.defaultPlaylist?.qosDecisions,
            media?.getTrackingData(MediaAnalyticsKey.qoe),
            null
        )
        // This check reads productType back from the builder, so it must come after
        // setCommonProperties, which is where the product type is set. Live playback then gets
        // segment position and latency fields, both 0.
        if (builder.productType == ProductType.live) {
            builder.segmentPosition(toQoELong(null))
                .liveLatencyAmount(toQoELong(null))
        }
        // streamUrl comes from the active source's primary content, or "unknown" when any link in
        // that chain is null. cdnWithOrigin is read from the active source's qos tracking data; a
        // missing key or a non-String value becomes the text "null".
        builder.playbackActivity(playbackActivity)
            .streamUrl(media?.defaultPlaylist?.activeSource?.primaryContent?.toCompleteUrl() ?: "unknown")
            .videoAverageBitrate(toQoELong(null))
            .audioBitrate(toQoELong(null))
            .maxAllowedVideoBitrate(toQoELong(null))
            .adInsertionType(media.adInsertionType)
            .hasSlugs(media.hasSlugsChecked())
            .adSessionId(
                if (media.isLocalMedia()) "00000000-0000-0000-0000-000000000000" else media.adsQos
                    ?.let { it.adSessionId }
            )
            .subscriptionType(if (media.isLocalMedia()) " " else media.adsQos?.subscriptionType?.name)
            .videoPlayerName(playbackContext?.videoPlayerName ?: "unknown")
            .videoPlayerVersion(playbackContext?.videoPlayerVersion ?: "unknown")
            .localMedia(playbackContext.isLocalMedia())
            .mediaFetchSucceeded(media != null)
            .cdnWithOrigin(
                media?.defaultPlaylist?.getTrackingDataForActiveSource(
                    MediaAnalyticsKey.qos,
                    true
                )?.get("cdnWithOrigin") as? String
                    ?: "null"
            )
            .interactionId(playbackContext?.interactionId)
        // Ad data is added only when the playback condition holds for media's insertion type, with
        // null passed as the context argument. The returned builder is not kept, and the chain
        // below continues on builder itself.
        builder.appendAdDataWhenRequired(
            qoePlaybackMetrics.adMetadata,
            QoEConditions.playbackAdDataCondition(
                null,
                media.adInsertionType
            )
        )
        // cdnName uses the same lookup as cdnWithOrigin, so a missing or non-String "cdnName"
        // entry is reported as "null".
        builder.cdnName(
            media?.defaultPlaylist?.getTrackingDataForActiveSource(
                MediaAnalyticsKey.qos,
                true
            )?.get("cdnName") as? String
                ?: "null"
        )
            .presentationType(PresentationType.unknown)
            .contentKeys(playbackContext?.contentKeys ?: MapUtils2.emptyMap())
            .preloaded(false)
            .playbackLocation(playbackContext?.playbackLocation)
        return builder
    }

    /**
     * Builds the event for one startup stage. Every stage gets the shared identity fields, then
     * the when adds stage-specific fields. Each branch repeats its own setters rather than sharing
     * them, so a field added to one stage must be added separately to every other stage that needs
     * it.
     */
    fun createPlaybackStartupEventBuilder(
        playbackSessionId: String,
        startupActivity: StartupActivity,
        networkType: NetworkType?,
        playbackContext: PlaybackContext?,
        mediaItem: MediaItem?,
        programBoundaryInfoBlock: String?,
    ): PlaybackStartupEventData.Builder {
        val builder = PlaybackStartupEventData.Builder()
        builder.playbackSessionId(playbackSessionId)
            .startupActivity(startupActivity)
            .interactionId(playbackContext?.interactionId)
            .productType(playbackContext?.productType)
            .networkType(networkType ?: NetworkType.unknown)
            .startupContext(playbackContext?.startupContext)
            .contentKeys(playbackContext?.contentKeys ?: MapUtils2.emptyMap())
            .videoPlayerName(playbackContext?.videoPlayerName ?: "unknown")
            .videoPlayerVersion(playbackContext?.videoPlayerVersion ?: "unknown")
            .platformId(playbackContext?.platformId)
            .programBoundaryInfoBlock(programBoundaryInfoBlock)
            .playbackIntent(playbackContext?.playbackIntent)
            .playbackLocation(playbackContext?.playbackLocation)
            .clientGroupIds(mediaItem?.defaultPlaylist?.qosDecisions?.clientDecisions?.clientGroupIds)
            .serverGroupIds(mediaItem?.defaultPlaylist?.qosDecisions?.serverDecisions?.serverGroupIds)
            .data(playbackContext?.data ?: MapUtils2.emptyMap())
            .qoe(mediaItem?.getTrackingData(MediaAnalyticsKey.qoe))
        // Startup events from this factory are always marked as not preloaded.
        builder.preloaded(false)
        when (startupActivity) {
            // The requested and drmCertificateFetched stages add nothing past the shared fields.
            StartupActivity.requested -> {

            }
            // The preparing stage adds only the slug, local media and fetch-success flags.
            StartupActivity.preparing -> {
                builder.hasSlugs(mediaItem.hasSlugsChecked())
                    .localMedia(playbackContext.isLocalMedia())
                    .mediaFetchSucceeded(mediaItem != null)
            }
            // The ready stage adds the full ad set and the qos tracking data: insertion type, pod
            // and slot counts, total ad length, ad session id and the ad session response code.
            // The qos data may be null here.
            StartupActivity.ready -> {
                builder.qos(mediaItem?.defaultPlaylist?.getTrackingData(MediaAnalyticsKey.qos, true))
                    .adInsertionType(mediaItem.adInsertionType)
                    .hasSlugs(mediaItem.hasSlugsChecked())
                    .subscriptionType(if (mediaItem.isLocalMedia()) " " else mediaItem.adsQos?.subscriptionType?.name)
                    .totalPodCount(mediaItem.totalPodCount)
                    .totalSlotCount(mediaItem.totalSlotCount)
                    .totalAdLength(mediaItem.totalAdLength)
                    .adSessionId(if (mediaItem.isLocalMedia()) "00000000-0000-0000-0000-000000000000" else mediaItem.adsQos
                        ?.let { it.adSessionId })
                    .createAdSessionResponseCode(mediaItem.adsQos?.adSession?.responseCode)
                    .localMedia(playbackContext.isLocalMedia())
                    .mediaFetchSucceeded(mediaItem != null)
            }
            StartupActivity.initialized -> {
                // The initialized stage sets the same fields as ready plus streamUrl, which is
                // taken from the first media source rather than the active one; a null item,
                // playlist or source list gives a null streamUrl.
                builder.streamUrl(mediaItem?.defaultPlaylist?.mediaSources?.get(0)?.primaryContent?.toCompleteUrl())
                    .adInsertionType(mediaItem.adInsertionType)
                    .hasSlugs(mediaItem.hasSlugsChecked())
                    .subscriptionType(if (mediaItem.isLocalMedia()) " " else mediaItem.adsQos?.subscriptionType?.name)
                    .totalPodCount(mediaItem.totalPodCount)
                    .totalSlotCount(mediaItem.totalSlotCount)
                    .totalAdLength(mediaItem.totalAdLength)
                    .adSessionId(if (mediaItem.isLocalMedia()) "00000000-0000-0000-0000-000000000000" else mediaItem.adsQos
                        ?.let { it.adSessionId })
                    .createAdSessionResponseCode(mediaItem.adsQos?.adSession?.responseCode)
                    .localMedia(playbackContext.isLocalMedia())
                    .qos(mediaItem?.defaultPlaylist?.getTrackingData(MediaAnalyticsKey.qos, true))
                    .mediaFetchSucceeded(mediaItem != null)
            }
            StartupActivity.drmCertificateFetched -> {

            }
            StartupActivity.drmKeyFetched -> {
                // The drmKeyFetched stage reports a playhead of -1 and falls back to an empty map
                // when the qos tracking data is absent.
                builder.playheadPosition(-1)
                    .localMedia(false)
                    .qos(
                        mediaItem?.defaultPlaylist?.getTrackingData(
                            MediaAnalyticsKey.qos,
                            true
                        ) ?: MapUtils2.emptyMap()
                    )
                    .hasSlugs(mediaItem.hasSlugsChecked())
                    .localMedia(playbackContext.isLocalMedia())
                    .mediaFetchSucceeded(mediaItem != null)
            }
            StartupActivity.fetched -> {
                // The fetched stage reports localMedia as false whatever the context says, plus
                // the fetch-success flag.
                builder.localMedia(false)
                    .mediaFetchSucceeded(mediaItem != null)
            }
            StartupActivity.masterFetched -> {
                // The masterFetched stage passes the ads QoS session id with no local-media
                // substitute and sets no subscriptionType. Its qos data may be null, whereas
                // variantFetched falls back to an empty map.
                builder.adInsertionType(mediaItem.adInsertionType)
                    .hasSlugs(mediaItem.hasSlugsChecked())
                    .totalPodCount(mediaItem.totalPodCount)
                    .totalSlotCount(mediaItem.totalSlotCount)
                    .totalAdLength(mediaItem.totalAdLength)
                    .adSessionId(mediaItem.adsQos?.let { it.adSessionId })
                    .createAdSessionResponseCode(mediaItem.adsQos?.adSession?.responseCode)
                    .localMedia(playbackContext.isLocalMedia())
                    .qos(mediaItem?.defaultPlaylist?.getTrackingData(MediaAnalyticsKey.qos, true))
                    .mediaFetchSucceeded(mediaItem != null)
            }
            StartupActivity.variantFetched -> {
                // Like masterFetched, this stage sends the ad QoS session id even
                // for local media, and it sets no subscriptionType.
                builder.adInsertionType(mediaItem.adInsertionType)
                    .hasSlugs(mediaItem.hasSlugsChecked())
                    .totalPodCount(mediaItem.totalPodCount)
                    .totalSlotCount(mediaItem.totalSlotCount)
                    .totalAdLength(mediaItem.totalAdLength)
                    .adSessionId(mediaItem.adsQos?.let { it.adSessionId })
                    .createAdSessionResponseCode(mediaItem.adsQos?.adSession?.responseCode)
                    .localMedia(playbackContext.isLocalMedia())
                    .qos(
                        mediaItem?.defaultPlaylist?.getTrackingData(
                            MediaAnalyticsKey.qos,
                            true
                        ) ?: MapUtils2.emptyMap()
                    )
                    .mediaFetchSucceeded(mediaItem != null)
            }
            StartupActivity.reattempt -> {
                // The reattempt stage adds the same ad fields as ready but no qos tracking data.
                builder.adInsertionType(mediaItem.adInsertionType)
                    .subscriptionType(if (mediaItem.isLocalMedia()) " " else mediaItem.adsQos?.subscriptionType?.name)
                    .totalPodCount(mediaItem.totalPodCount)
                    .totalSlotCount(mediaItem.totalSlotCount)
                    .totalAdLength(mediaItem.totalAdLength)
                    .adSessionId(if (mediaItem.isLocalMedia()) "00000000-0000-0000-0000-000000000000" else mediaItem.adsQos
                        ?.let { it.adSessionId })
                    .createAdSessionResponseCode(mediaItem.adsQos?.adSession?.responseCode)
                    .hasSlugs(mediaItem.hasSlugsChecked())
                    .localMedia(playbackContext.isLocalMedia())
                    .mediaFetchSucceeded(mediaItem != null)
            }
        }
        return builder
    }

    /**
     * Exposed as internal only for tests; a null context and a null offline flag both count as not
     * local.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    internal fun PlaybackContext?.isLocalMedia(): Boolean = this?.offline ?: false

    /**
     * Maps a missing value and -1 to 0 and keeps every other value: null gives 0, -1 gives 0, 3500
     * gives 3500, and -2 stays -2.
     */
    fun toQoELong(value: Long?): Long {
        return if (value == null || value == -1L) 0L else value
    }

    /**
     * Maps each PlaybackError to the QoePlaybackError of the same name. Because this when
     * expression has no else branch, a new PlaybackError constant stops compilation until it is
     * mapped here.
     */
    fun PlaybackError.toQoEPlaybackError(): QoePlaybackError = when (this) {
        PlaybackError.drmHdcp -> QoePlaybackError.drmHdcp
        PlaybackError.drmDecryption -> QoePlaybackError.drmDecryption
        PlaybackError.drmExpiredLicense -> QoePlaybackError.drmExpiredLicense
        PlaybackError.drmSecurityLevel -> QoePlaybackError.drmSecurityLevel
        PlaybackError.drmOther -> QoePlaybackError.drmOther
        PlaybackError.networkFailure -> QoePlaybackError.networkFailure
        PlaybackError.serviceError -> QoePlaybackError.serviceError
        PlaybackError.authorizationExpired -> QoePlaybackError.authorizationExpired
        PlaybackError.concurrency -> QoePlaybackError.concurrency
        PlaybackError.pcon -> QoePlaybackError.pcon
        PlaybackError.blackout -> QoePlaybackError.blackout
        PlaybackError.notEntitled -> QoePlaybackError.notEntitled
        PlaybackError.contentNotAvailable -> QoePlaybackError.contentNotAvailable
        PlaybackError.dxcSimIdCreative -> QoePlaybackError.dxcSimIdCreative
        PlaybackError.unknown -> QoePlaybackError.unknown
    }
}
