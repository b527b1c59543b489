/*
 * Defines the record of a playback-startup event and a builder that fills part of it. Most
 * constructor parameters have defaults. The builder supplies only the fields it has slots for, and
 * every other field, such as those named with StartTime or Duration, keeps its default of null.
 * Setters write a slot and return the builder for chaining. build() then requires seven slots and
 * passes the rest through. Unlike the playback event's builder, this one implements only the base
 * builder interface, so it has no ad pod, placement or slot setters, but it does carry a qos map
 * into the event.
 */
package com.jalnovo.sdk.media.qoe

import androidx.annotation.Keep
import com.jalnovo.sdk.internal.configuration.PlaylistType
import com.jalnovo.sdk.internal.media.PlaybackAttributes
import com.jalnovo.sdk.internal.media.PlaybackVariant
import com.jalnovo.sdk.media.MediaFetchError
import com.jalnovo.sdk.media.NetworkType
import com.jalnovo.sdk.media.PlaybackIntent
import com.jalnovo.sdk.media.ServerRequest
import com.jalnovo.sdk.pqoe.models.MediaSegmentType
import com.jalnovo.sdk.pqoe.models.QoePlaybackError
import com.jalnovo.sdk.pqoe.models.StartupActivity
import com.jalnovo.sdk.pqoe.models.TimedTextTrackType
import unnamed.JsonClass

/**
 * The playback-startup event's data (requested, fetched, initialized, ready, ...): the parameters
 * in the order its generated adapter builds it. The transient ones have no JSON key: the playlist
 * type and the startup context are written by QoEPlaybackStartupEventDataAdapterFactory, the
 * data, QoS and QoE maps are the event's extra entries.
 */
@Keep
@JsonClass(generateAdapter = true)
data class PlaybackStartupEventData(
    val startupActivity: StartupActivity,
    val productType: ProductType,
    val playbackSessionId: String,
    val playheadPosition: Long? = null,
    val networkType: NetworkType,
    val mediaPreBuffer: Boolean? = null,
    val bufferSegmentDuration: Long? = null,
    val videoPlayerName: String? = null,
    val videoPlayerVersion: String? = null,
    val playbackUrl: String? = null,
    val playbackScenario: String? = null,
    @Transient val playlistLiveType: PlaylistType? = null,
    val localMedia: Boolean? = null,
    val serverRequest: ServerRequest? = null,
    val cpuPercentage: Int? = null,
    val freeMemory: Int? = null,
    val playlistAudioChannels: Int? = null,
    val playlistAudioCodec: String? = null,
    val playlistAudioLanguage: String? = null,
    val playlistAudioName: String? = null,
    val playlistAudioTrackType: AudioTrackType? = null,
    val playlistSubtitleLanguage: String? = null,
    val playlistSubtitleName: String? = null,
    val playlistTimedTextTrackType: TimedTextTrackType? = null,
    val subtitleVisibility: Boolean? = null,
    val playlistVideoCodec: String? = null,
    val playlistVideoRange: String? = null,
    val streamUrl: String? = null,
    val attributes: PlaybackAttributes? = null,
    val streamVariants: List<PlaybackVariant>? = null,
    val mediaFetchError: MediaFetchError? = null,
    val drmKeyId: String? = null,
    val videoBitrate: Long? = null,
    val videoAverageBitrate: Long? = null,
    val playlistChannels: String? = null,
    val playlistName: String? = null,
    val playlistLanguage: String? = null,
    val mediaSegmentType: MediaSegmentType? = null,
    val playlistResolution: String? = null,
    val playlistFrameRate: Double? = null,
    val contentKeys: Map<String, String>,
    @Transient val startupContext: Map<String, Any>? = null,
    val playbackError: QoePlaybackError? = null,
    val playbackErrorDetail: String? = null,
    val cdnRequestedTrail: List<String>? = null,
    val cdnFailedTrail: List<String>? = null,
    val cdnFallbackCount: Int? = null,
    val isCdnFallback: Boolean? = null,
    val clientGroupIds: String? = null,
    val serverGroupIds: String? = null,
    val monotonicTimestamp: Int? = null,
    val adInsertionType: AdInsertionType? = null,
    val hasSlugs: Boolean? = null,
    val subscriptionType: String? = null,
    val totalPodCount: Int? = null,
    val adSessionId: String? = null,
    val totalSlotCount: Int? = null,
    val totalAdLength: Int? = null,
    val createAdSessionResponseCode: Int? = null,
    val getPodsResponseCode: Int? = null,
    val requestedStartTime: Long? = null,
    val playlistFetchedStartTime: Long? = null,
    val playlistFetchedDuration: Int? = null,
    val fetchCertificateStartTime: Long? = null,
    val fetchCertificateDuration: Int? = null,
    val fetchLicenseStartTime: Long? = null,
    val fetchLicenseDuration: Int? = null,
    val multivariantFetchedStartTime: Long? = null,
    val multivariantFetchedDuration: Int? = null,
    val variantFetchedStartTime: Long? = null,
    val variantFetchedDuration: Int? = null,
    val initializePlayerStartTime: Long? = null,
    val initializePlayerDuration: Int? = null,
    val readyPlayerStartTime: Long? = null,
    val readyPlayerDuration: Int? = null,
    val applicationProtocol: ApplicationProtocol? = null,
    val interactionId: String? = null,
    val mediaFetchSucceeded: Boolean? = null,
    val programBoundaryInfoBlock: String? = null,
    val preloaded: Boolean,
    override val playbackIntent: PlaybackIntent,
    val playbackLocation: String? = null,
    @Transient override val data: Map<String, Any> = emptyMap(),
    @Transient override val qos: Map<String, Any>? = null,
    @Transient override val qoe: Map<String, Any>? = null,
) : QoEEventData {
    /**
     * Fills a PlaybackStartupEventData (QOEEventFactory.createPlaybackStartupEventBuilder).
     */
    class Builder : QoEEventDataBuilder {
        /**
         * Of the slots down to monotonicTimestamp, playbackIntent, playbackSessionId, productType
         * and networkType are required. The others are optional, except platformId, which build()
         * never reads.
         */
        var playbackIntent: PlaybackIntent? = null
        var playbackSessionId: String? = null
        var productType: ProductType? = null
        override var platformId: String? = null
        var playheadPosition: Long? = null
        var videoBitrate: Long? = null
        var networkType: NetworkType? = null
        var programBoundaryInfoBlock: String? = null
        var clientGroupIds: String? = null
        var serverGroupIds: String? = null
        /**
         * Values may be null. build() casts this map to Map<String, Any> with no runtime check on
         * its entries, and an unset slot becomes an empty map. An unset qoe slot stays null
         * instead.
         */
        var data: Map<String, Any?>? = null
        var qoe: Map<String, Any?>? = null
        var monotonicTimestamp: Int? = null
        /**
         * Required, together with contentKeys and preloaded below. build() throws
         * IllegalArgumentException naming the first of the seven required slots it finds unset.
         */
        var startupActivity: StartupActivity? = null
        var interactionId: String? = null
        /**
         * Typed Map<String, Any>, so unlike data and qoe it reaches the transient constructor
         * parameter with no cast.
         */
        var startupContext: Map<String, Any>? = null
        var contentKeys: Map<String, String>? = null
        /**
         * Optional here, though the playback event's builder requires both player fields.
         */
        var videoPlayerName: String? = null
        var videoPlayerVersion: String? = null
        var playbackLocation: String? = null
        var preloaded: Boolean? = null
        var hasSlugs: Boolean? = null
        var localMedia: Boolean? = null
        var mediaFetchSucceeded: Boolean? = null
        /**
         * Reaches the event's qos parameter directly. The playback event's builder has no such
         * slot. The data, qoe and qos slots are kept apart, and none is merged into another.
         */
        var qos: Map<String, Any>? = null
        var adInsertionType: AdInsertionType? = null
        var subscriptionType: String? = null
        /**
         * These ad counts and the response code below are plain optional numbers. Nothing here
         * relates them to one another or checks their range.
         */
        var totalPodCount: Int? = null
        var totalSlotCount: Int? = null
        var totalAdLength: Int? = null
        var adSessionId: String? = null
        var createAdSessionResponseCode: Int? = null
        var streamUrl: String? = null

        /**
         * Interface setters, narrowed to return this Builder so the class-only setters stay
         * reachable along a chain. Passing null clears a slot.
         */
        override fun playbackIntent(playbackIntent: PlaybackIntent?) = apply { this.playbackIntent = playbackIntent }
        override fun playbackSessionId(playbackSessionId: String?) = apply { this.playbackSessionId = playbackSessionId }
        override fun productType(productType: ProductType?) = apply { this.productType = productType }
        override fun platformId(platformId: String?) = apply { this.platformId = platformId }
        override fun playheadPosition(playheadPosition: Long?) = apply { this.playheadPosition = playheadPosition }
        override fun videoBitrate(videoBitrate: Long?) = apply { this.videoBitrate = videoBitrate }
        override fun networkType(networkType: NetworkType?) = apply { this.networkType = networkType }
        override fun programBoundaryInfoBlock(programBoundaryInfoBlock: String?) = apply { this.programBoundaryInfoBlock = programBoundaryInfoBlock }
        override fun clientGroupIds(clientGroupIds: String?) = apply { this.clientGroupIds = clientGroupIds }
        override fun serverGroupIds(serverGroupIds: String?) = apply { this.serverGroupIds = serverGroupIds }
        override fun data(data: Map<String, Any?>?) = apply { this.data = data }
        override fun qoe(qoe: Map<String, Any?>?) = apply { this.qoe = qoe }
        override fun monotonicTimestamp(monotonicTimestamp: Int?) = apply { this.monotonicTimestamp = monotonicTimestamp }
        /**
         * These setters exist only on this builder and are reachable only through a reference
         * typed as Builder.
         */
        fun startupActivity(startupActivity: StartupActivity?) = apply { this.startupActivity = startupActivity }
        fun interactionId(interactionId: String?) = apply { this.interactionId = interactionId }
        fun startupContext(startupContext: Map<String, Any>?) = apply { this.startupContext = startupContext }
        fun contentKeys(contentKeys: Map<String, String>?) = apply { this.contentKeys = contentKeys }
        fun videoPlayerName(videoPlayerName: String?) = apply { this.videoPlayerName = videoPlayerName }
        fun videoPlayerVersion(videoPlayerVersion: String?) = apply { this.videoPlayerVersion = videoPlayerVersion }
        fun playbackLocation(playbackLocation: String?) = apply { this.playbackLocation = playbackLocation }
        fun preloaded(preloaded: Boolean?) = apply { this.preloaded = preloaded }
        fun hasSlugs(hasSlugs: Boolean?) = apply { this.hasSlugs = hasSlugs }
        fun localMedia(localMedia: Boolean?) = apply { this.localMedia = localMedia }
        fun mediaFetchSucceeded(mediaFetchSucceeded: Boolean?) = apply { this.mediaFetchSucceeded = mediaFetchSucceeded }
        fun qos(qos: Map<String, Any>?) = apply { this.qos = qos }
        fun adInsertionType(adInsertionType: AdInsertionType?) = apply { this.adInsertionType = adInsertionType }
        fun subscriptionType(subscriptionType: String?) = apply { this.subscriptionType = subscriptionType }
        fun totalPodCount(totalPodCount: Int?) = apply { this.totalPodCount = totalPodCount }
        fun totalSlotCount(totalSlotCount: Int?) = apply { this.totalSlotCount = totalSlotCount }
        fun totalAdLength(totalAdLength: Int?) = apply { this.totalAdLength = totalAdLength }
        fun adSessionId(adSessionId: String?) = apply { this.adSessionId = adSessionId }
        fun createAdSessionResponseCode(createAdSessionResponseCode: Int?) = apply { this.createAdSessionResponseCode = createAdSessionResponseCode }
        fun streamUrl(streamUrl: String?) = apply { this.streamUrl = streamUrl }

        /**
         * The suppression covers the casts of data and qoe. Fields with no slot here, such as
         * playbackUrl, mediaFetchError, drmKeyId, videoAverageBitrate and the StartTime and
         * Duration fields, are left out of the call and take their null defaults. Arguments
         * evaluate in the order written. For example, with startupActivity and networkType both
         * unset, the exception message is "startupActivity". Slots are not reset, so the builder
         * can be reused and later setters build on what is already set.
         */
        @Suppress("UNCHECKED_CAST")
        override fun build() = PlaybackStartupEventData(
            startupActivity = requireNotNull(startupActivity) { "startupActivity" },
            productType = requireNotNull(productType) { "productType" },
            playbackSessionId = requireNotNull(playbackSessionId) { "playbackSessionId" },
            playheadPosition = playheadPosition,
            networkType = requireNotNull(networkType) { "networkType" },
            videoPlayerName = videoPlayerName,
            videoPlayerVersion = videoPlayerVersion,
            localMedia = localMedia,
            streamUrl = streamUrl,
            videoBitrate = videoBitrate,
            contentKeys = requireNotNull(contentKeys) { "contentKeys" },
            startupContext = startupContext,
            clientGroupIds = clientGroupIds,
            serverGroupIds = serverGroupIds,
            monotonicTimestamp = monotonicTimestamp,
            adInsertionType = adInsertionType,
            hasSlugs = hasSlugs,
            subscriptionType = subscriptionType,
            totalPodCount = totalPodCount,
            adSessionId = adSessionId,
            totalSlotCount = totalSlotCount,
            totalAdLength = totalAdLength,
            createAdSessionResponseCode = createAdSessionResponseCode,
            interactionId = interactionId,
            mediaFetchSucceeded = mediaFetchSucceeded,
            programBoundaryInfoBlock = programBoundaryInfoBlock,
            preloaded = requireNotNull(preloaded) { "preloaded" },
            playbackIntent = requireNotNull(playbackIntent) { "playbackIntent" },
            playbackLocation = playbackLocation,
            data = (data ?: emptyMap()) as Map<String, Any>,
            qos = qos,
            qoe = qoe as Map<String, Any>?,
        )
    }
}
