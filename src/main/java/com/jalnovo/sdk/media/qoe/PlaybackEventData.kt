/*
 * Defines the record of one playback event and a mutable builder that assembles it for the
 * QoEEventData and QoEEventAdDataBuilder contracts. The builder keeps a nullable slot for each
 * field it can set. Every setter writes its slot and returns the builder, so calls chain in any
 * order and a later call overwrites an earlier one. build() reads the slots in one pass. Required
 * slots go through requireNotNull, optional ones pass through unchanged, and fields with no slot
 * get fixed values, mostly null.
 */
package com.jalnovo.sdk.media.qoe

import androidx.annotation.Keep
import com.jalnovo.sdk.media.NetworkType
import com.jalnovo.sdk.media.PlaybackIntent
import com.jalnovo.sdk.media.SeekDirection
import com.jalnovo.sdk.media.ServerRequest
import com.jalnovo.sdk.pqoe.models.QoePlaybackError
import com.jalnovo.sdk.pqoe.models.SkipType
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdPodData
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdPodPlacement
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdSlotData
import com.jalvivik.androidmediaplugin.qoe.ads.data.MediaSegmentType
import unnamed.JsonClass

/**
 * A playback event (started, paused, seek, buffering, bitrate change, ended, ...): the parameters in the order its
 * generated adapter builds it. The data, QoS and QoE maps have no JSON key: they are the event's extra entries.
 */
@Keep
@JsonClass(generateAdapter = true)
data class PlaybackEventData(
    val playbackActivity: PlaybackActivity,
    val productType: ProductType,
    val streamUrl: String,
    val playbackSessionId: String,
    val playheadPosition: Long,
    val videoBitrate: Long,
    val videoAverageBitrate: Long,
    val audioBitrate: Long,
    val maxAllowedVideoBitrate: Long,
    val segmentPosition: Long?,
    val cdnName: String,
    val periodType: PeriodType,
    val presentationType: PresentationType,
    val networkType: NetworkType,
    val liveLatencyAmount: Long?,
    val cause: String?,
    val bufferType: BufferType?,
    val duration: Long?,
    val playerSeekDirection: PlayerSeekDirection?,
    val seekDistance: Long?,
    val seekDirection: SeekDirection?,
    val seekSize: Long?,
    val playbackError: QoePlaybackError?,
    val playbackErrorDetail: String?,
    val cdnRequestedTrail: List<String>?,
    val cdnFailedTrail: List<String>?,
    val cdnFallbackCount: Int?,
    val isCdnFallback: Boolean?,
    val contentKeys: Map<String, String>,
    val clientGroupIds: String?,
    val serverGroupIds: String?,
    val monotonicTimestamp: Int?,
    val adInsertionType: AdInsertionType,
    val hasSlugs: Boolean,
    val subscriptionType: String?,
    val adSessionId: String?,
    val adPodPlacement: AdPodPlacement?,
    val adPodData: AdPodData?,
    val adSlotData: AdSlotData?,
    val adPlayheadPosition: Int?,
    val videoPlayerName: String,
    val videoPlayerVersion: String,
    val localMedia: Boolean,
    val cdnVendor: String?,
    val cdnWithOrigin: String?,
    val mediaSegmentType: MediaSegmentType?,
    val serverRequest: ServerRequest?,
    val interactionId: String?,
    val mediaFetchSucceeded: Boolean,
    val maxAttainedBitrate: Int?,
    val skipType: SkipType?,
    val programBoundaryInfoBlock: String?,
    val preloaded: Boolean,
    override val playbackIntent: PlaybackIntent,
    val playbackLocation: String? = null,
    @Transient override val data: Map<String, Any> = emptyMap(),
    @Transient override val qos: Map<String, Any>? = null,
    @Transient override val qoe: Map<String, Any>? = null,
) : QoEEventData {
    /**
     * Fills a PlaybackEventData (QOEEventFactory.createPlaybackEventBuilder); the period type is
     * always deprecated, as PeriodType has no other value.
     */
    class Builder : QoEEventAdDataBuilder {
        /**
         * Every slot starts null so build() can tell an unset field from a set one. Of the slots
         * down to monotonicTimestamp, playbackIntent, playbackSessionId, productType,
         * playheadPosition, videoBitrate and networkType are required, and build() throws if any
         * is still null. The others pass through as they are.
         */
        var playbackIntent: PlaybackIntent? = null
        var playbackSessionId: String? = null
        var productType: ProductType? = null
        /**
         * Overrides the interface's read-only property with a var. build() never reads it, so its
         * value reaches nothing in the built event and can only be read back through the property.
         */
        override var platformId: String? = null
        var playheadPosition: Long? = null
        var videoBitrate: Long? = null
        var networkType: NetworkType? = null
        var programBoundaryInfoBlock: String? = null
        var clientGroupIds: String? = null
        var serverGroupIds: String? = null
        /**
         * Takes values typed Any? although the event's map is Map<String, Any>. build() bridges
         * the two with an unchecked cast that inspects nothing at runtime, so null values set here
         * stay in the built map. An unset slot becomes an empty map.
         */
        var data: Map<String, Any?>? = null
        /**
         * If left null, the event has no QoE map at all rather than an empty one, unlike data.
         */
        var qoe: Map<String, Any?>? = null
        var monotonicTimestamp: Int? = null
        /**
         * The four ad slots are optional and are set through the ad builder interface. An event
         * built without them carries null for each.
         */
        var adPodData: AdPodData? = null
        var adPodPlacement: AdPodPlacement? = null
        var adSlotData: AdSlotData? = null
        var adPlayheadPosition: Int? = null
        /**
         * Required, as are streamUrl, the three bitrates below it, adInsertionType, hasSlugs,
         * videoPlayerName, videoPlayerVersion, localMedia, mediaFetchSucceeded, cdnName,
         * presentationType, contentKeys and preloaded. adSessionId, subscriptionType,
         * cdnWithOrigin and interactionId are optional.
         */
        var playbackActivity: PlaybackActivity? = null
        var streamUrl: String? = null
        var videoAverageBitrate: Long? = null
        var audioBitrate: Long? = null
        var maxAllowedVideoBitrate: Long? = null
        var adInsertionType: AdInsertionType? = null
        var hasSlugs: Boolean? = null
        var adSessionId: String? = null
        var subscriptionType: String? = null
        var videoPlayerName: String? = null
        var videoPlayerVersion: String? = null
        var localMedia: Boolean? = null
        var mediaFetchSucceeded: Boolean? = null
        var cdnWithOrigin: String? = null
        var interactionId: String? = null
        var cdnName: String? = null
        var presentationType: PresentationType? = null
        var contentKeys: Map<String, String>? = null
        var preloaded: Boolean? = null
        /**
         * Its constructor parameter has a default, but build() passes this slot explicitly, so
         * null here means null in the event.
         */
        var playbackLocation: String? = null
        /**
         * This slot and every one below it are optional. build() passes them through unchanged, so
         * an unset one is null in the event.
         */
        var segmentPosition: Long? = null
        var liveLatencyAmount: Long? = null
        var cause: String? = null
        var cdnFailedTrail: List<String>? = null
        var cdnFallbackCount: Int? = null
        var cdnRequestedTrail: List<String>? = null
        var isCdnFallback: Boolean? = null
        var cdnVendor: String? = null
        var maxAttainedBitrate: Int? = null
        var playbackError: QoePlaybackError? = null
        var playbackErrorDetail: String? = null

        /**
         * These setters are declared by the interfaces. apply returns this Builder, a narrower
         * type than the interface declares, so a chain started on a Builder keeps access to the
         * class-only setters below. Passing null clears a slot set earlier.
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
        override fun adPodData(adPodData: AdPodData?) = apply { this.adPodData = adPodData }
        override fun adPodPlacement(adPodPlacement: AdPodPlacement?) = apply { this.adPodPlacement = adPodPlacement }
        override fun adSlotData(adSlotData: AdSlotData?) = apply { this.adSlotData = adSlotData }
        override fun adPlayheadPosition(adPlayheadPosition: Int?) = apply { this.adPlayheadPosition = adPlayheadPosition }
        /**
         * These setters exist only on this class. A chain held through a variable typed as an
         * interface must be cast back to Builder to reach them.
         */
        fun playbackActivity(playbackActivity: PlaybackActivity?) = apply { this.playbackActivity = playbackActivity }
        fun streamUrl(streamUrl: String?) = apply { this.streamUrl = streamUrl }
        fun videoAverageBitrate(videoAverageBitrate: Long?) = apply { this.videoAverageBitrate = videoAverageBitrate }
        fun audioBitrate(audioBitrate: Long?) = apply { this.audioBitrate = audioBitrate }
        fun maxAllowedVideoBitrate(maxAllowedVideoBitrate: Long?) = apply { this.maxAllowedVideoBitrate = maxAllowedVideoBitrate }
        fun adInsertionType(adInsertionType: AdInsertionType?) = apply { this.adInsertionType = adInsertionType }
        fun hasSlugs(hasSlugs: Boolean?) = apply { this.hasSlugs = hasSlugs }
        fun adSessionId(adSessionId: String?) = apply { this.adSessionId = adSessionId }
        fun subscriptionType(subscriptionType: String?) = apply { this.subscriptionType = subscriptionType }
        fun videoPlayerName(videoPlayerName: String?) = apply { this.videoPlayerName = videoPlayerName }
        fun videoPlayerVersion(videoPlayerVersion: String?) = apply { this.videoPlayerVersion = videoPlayerVersion }
        fun localMedia(localMedia: Boolean?) = apply { this.localMedia = localMedia }
        fun mediaFetchSucceeded(mediaFetchSucceeded: Boolean?) = apply { this.mediaFetchSucceeded = mediaFetchSucceeded }
        fun cdnWithOrigin(cdnWithOrigin: String?) = apply { this.cdnWithOrigin = cdnWithOrigin }
        fun interactionId(interactionId: String?) = apply { this.interactionId = interactionId }
        fun cdnName(cdnName: String?) = apply { this.cdnName = cdnName }
        fun presentationType(presentationType: PresentationType?) = apply { this.presentationType = presentationType }
        fun contentKeys(contentKeys: Map<String, String>?) = apply { this.contentKeys = contentKeys }
        fun preloaded(preloaded: Boolean?) = apply { this.preloaded = preloaded }
        fun playbackLocation(playbackLocation: String?) = apply { this.playbackLocation = playbackLocation }
        fun segmentPosition(segmentPosition: Long?) = apply { this.segmentPosition = segmentPosition }
        fun liveLatencyAmount(liveLatencyAmount: Long?) = apply { this.liveLatencyAmount = liveLatencyAmount }
        fun cause(cause: String?) = apply { this.cause = cause }
        fun cdnFailedTrail(cdnFailedTrail: List<String>?) = apply { this.cdnFailedTrail = cdnFailedTrail }
        fun cdnFallbackCount(cdnFallbackCount: Int?) = apply { this.cdnFallbackCount = cdnFallbackCount }
        fun cdnRequestedTrail(cdnRequestedTrail: List<String>?) = apply { this.cdnRequestedTrail = cdnRequestedTrail }
        fun isCdnFallback(isCdnFallback: Boolean?) = apply { this.isCdnFallback = isCdnFallback }
        fun cdnVendor(cdnVendor: String?) = apply { this.cdnVendor = cdnVendor }
        fun maxAttainedBitrate(maxAttainedBitrate: Int?) = apply { this.maxAttainedBitrate = maxAttainedBitrate }
        fun playbackError(playbackError: QoePlaybackError?) = apply { this.playbackError = playbackError }
        fun playbackErrorDetail(playbackErrorDetail: String?) = apply { this.playbackErrorDetail = playbackErrorDetail }

        /**
         * The suppression covers the two map casts at the end. Arguments are evaluated in the
         * order written, so when several required slots are unset the exception names the first
         * one. For example, with only cdnName and preloaded missing, the message is "cdnName".
         * bufferType, duration, the four seek fields, mediaSegmentType, serverRequest and skipType
         * have no slot and are always null. qos is never passed, so it takes its default of null.
         * Slots are not reset, so a second call yields an equal event. Numbers are not
         * range-checked.
         */
        @Suppress("UNCHECKED_CAST")
        override fun build() = PlaybackEventData(
            playbackActivity = requireNotNull(playbackActivity) { "playbackActivity" },
            productType = requireNotNull(productType) { "productType" },
            streamUrl = requireNotNull(streamUrl) { "streamUrl" },
            playbackSessionId = requireNotNull(playbackSessionId) { "playbackSessionId" },
            playheadPosition = requireNotNull(playheadPosition) { "playheadPosition" },
            videoBitrate = requireNotNull(videoBitrate) { "videoBitrate" },
            videoAverageBitrate = requireNotNull(videoAverageBitrate) { "videoAverageBitrate" },
            audioBitrate = requireNotNull(audioBitrate) { "audioBitrate" },
            maxAllowedVideoBitrate = requireNotNull(maxAllowedVideoBitrate) { "maxAllowedVideoBitrate" },
            segmentPosition = segmentPosition,
            cdnName = requireNotNull(cdnName) { "cdnName" },
            periodType = PeriodType.deprecated,
            presentationType = requireNotNull(presentationType) { "presentationType" },
            networkType = requireNotNull(networkType) { "networkType" },
            liveLatencyAmount = liveLatencyAmount,
            cause = cause,
            bufferType = null,
            duration = null,
            playerSeekDirection = null,
            seekDistance = null,
            seekDirection = null,
            seekSize = null,
            playbackError = playbackError,
            playbackErrorDetail = playbackErrorDetail,
            cdnRequestedTrail = cdnRequestedTrail,
            cdnFailedTrail = cdnFailedTrail,
            cdnFallbackCount = cdnFallbackCount,
            isCdnFallback = isCdnFallback,
            contentKeys = requireNotNull(contentKeys) { "contentKeys" },
            clientGroupIds = clientGroupIds,
            serverGroupIds = serverGroupIds,
            monotonicTimestamp = monotonicTimestamp,
            adInsertionType = requireNotNull(adInsertionType) { "adInsertionType" },
            hasSlugs = requireNotNull(hasSlugs) { "hasSlugs" },
            subscriptionType = subscriptionType,
            adSessionId = adSessionId,
            adPodPlacement = adPodPlacement,
            adPodData = adPodData,
            adSlotData = adSlotData,
            adPlayheadPosition = adPlayheadPosition,
            videoPlayerName = requireNotNull(videoPlayerName) { "videoPlayerName" },
            videoPlayerVersion = requireNotNull(videoPlayerVersion) { "videoPlayerVersion" },
            localMedia = requireNotNull(localMedia) { "localMedia" },
            cdnVendor = cdnVendor,
            cdnWithOrigin = cdnWithOrigin,
            mediaSegmentType = null,
            serverRequest = null,
            interactionId = interactionId,
            mediaFetchSucceeded = requireNotNull(mediaFetchSucceeded) { "mediaFetchSucceeded" },
            maxAttainedBitrate = maxAttainedBitrate,
            skipType = null,
            programBoundaryInfoBlock = programBoundaryInfoBlock,
            preloaded = requireNotNull(preloaded) { "preloaded" },
            playbackIntent = requireNotNull(playbackIntent) { "playbackIntent" },
            playbackLocation = playbackLocation,
            data = (data ?: emptyMap()) as Map<String, Any>,
            qoe = qoe as Map<String, Any>?,
        )
    }
}
