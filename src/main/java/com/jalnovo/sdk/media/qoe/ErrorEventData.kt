/*
 * Holds one QoE error event, plus the builder that collects its fields before building it. The
 * builder keeps every field nullable and settable in any order through chained setters. build()
 * checks the nine fields the event cannot lack and passes the rest as given. It also fixes what
 * the builder has no setter for: periodType and qos come out null. The overriding setters belong
 * to QoEEventAdDataBuilder; the rest are this event's own.
 */
package com.jalnovo.sdk.media.qoe

import androidx.annotation.Keep
import com.jalnovo.sdk.media.NetworkType
import com.jalnovo.sdk.media.PlaybackIntent
import com.jalnovo.sdk.pqoe.models.QoePlaybackError
import com.jalnovo.sdk.service.ErrorReason
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdPodData
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdPodPlacement
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdSlotData
import unnamed.JsonClass

/**
 * A QoE error event (player, ad, account, login or onboarding context): the parameters in the order its
 * generated adapter builds it. The data, QoS and QoE maps have no JSON key: they are the event's extra entries.
 */
@Keep
@JsonClass(generateAdapter = true)
data class ErrorEventData(
    val applicationContext: ApplicationContext,
    val productType: ProductType?,
    val isFatal: Boolean,
    val source: ErrorSource,
    val errorId: String,
    val errorLevel: ErrorLevel,
    val errorName: QoePlaybackError,
    val playbackSessionId: String?,
    val playheadPosition: Long?,
    val videoBitrate: Long?,
    val videoAverageBitrate: Long?,
    val audioBitrate: Long?,
    val maxAllowedVideoBitrate: Long?,
    val segmentPosition: Long?,
    val cdnName: String?,
    val periodType: PeriodType?,
    val presentationType: PresentationType?,
    val networkType: NetworkType?,
    val liveLatencyAmount: Long?,
    val errorLocalizationKey: String?,
    val dictionaryVersion: String?,
    val underlyingSdkError: ErrorReason?,
    val errorMessage: String?,
    val contentKeys: Map<String, String>?,
    val clientGroupIds: String?,
    val serverGroupIds: String?,
    val adInsertionType: AdInsertionType?,
    val hasSlugs: Boolean?,
    val subscriptionType: String?,
    val adSessionId: String?,
    val adPodPlacement: AdPodPlacement?,
    val adPodData: AdPodData?,
    val adSlotData: AdSlotData?,
    val monotonicTimestamp: Int?,
    val videoPlayerName: String?,
    val videoPlayerVersion: String?,
    val localMedia: Boolean?,
    val interactionId: String?,
    val mediaFetchSucceeded: Boolean,
    val maxAttainedBitrate: Int?,
    val programBoundaryInfoBlock: String?,
    val preloaded: Boolean,
    override val playbackIntent: PlaybackIntent,
    val playbackLocation: String? = null,
    @Transient override val data: Map<String, Any> = emptyMap(),
    @Transient override val qos: Map<String, Any>? = null,
    @Transient override val qoe: Map<String, Any>? = null,
) : QoEEventData {
    /**
     * Fills an ErrorEventData (QOEEventFactory.createPlaybackErrorEventBuilder). The error event has
     * no ad playhead: the ad playhead position is taken and not sent.
     */
    class Builder : QoEEventAdDataBuilder {
        /**
         * Required: build() throws IllegalArgumentException with the message "playbackIntent"
         * while this is null. The event overrides playbackIntent of QoEEventData as non-null.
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
         * Values may be null here, but the event's data map is typed without nulls. build() turns
         * an unset map into an empty one and passes a set map through as the same object. The cast
         * only changes its static type, so any null values inside remain.
         */
        var data: Map<String, Any?>? = null
        /**
         * Unlike data, an unset qoe stays null in the event rather than becoming empty. The
         * builder has no qos field, so every event it builds carries the default null qos.
         */
        var qoe: Map<String, Any?>? = null
        var monotonicTimestamp: Int? = null
        var adPodData: AdPodData? = null
        var adPodPlacement: AdPodPlacement? = null
        var adSlotData: AdSlotData? = null
        var adPlayheadPosition: Int? = null
        /**
         * The first of the nine required fields. Each is nullable here only so that a missing one
         * can be caught in build().
         */
        var applicationContext: ApplicationContext? = null
        var playbackLocation: String? = null
        /**
         * Nullable so that "never set" differs from false: build() fails instead of assuming a
         * non-fatal error. The same holds for mediaFetchSucceeded and preloaded, which have no
         * default either.
         */
        var isFatal: Boolean? = null
        var source: ErrorSource? = null
        var errorId: String? = null
        var errorLevel: ErrorLevel? = null
        var errorName: QoePlaybackError? = null
        var mediaFetchSucceeded: Boolean? = null
        var interactionId: String? = null
        var preloaded: Boolean? = null
        /**
         * These ad fields are optional in the error event. PlaybackAdEventData, by contrast,
         * requires adInsertionType, hasSlugs, subscriptionType and adSessionId.
         */
        var adInsertionType: AdInsertionType? = null
        var hasSlugs: Boolean? = null
        var adSessionId: String? = null
        /**
         * Optional here, unlike in PlaybackAdEventData, where the player name and version are
         * non-null.
         */
        var videoPlayerName: String? = null
        var videoPlayerVersion: String? = null
        var presentationType: PresentationType? = null
        var localMedia: Boolean? = null
        /**
         * Passed to the event as the same map object, not a copy. Changing a mutable map after the
         * setter call therefore changes the built event too.
         */
        var contentKeys: Map<String, String>? = null
        var maxAttainedBitrate: Int? = null
        var audioBitrate: Long? = null
        var maxAllowedVideoBitrate: Long? = null
        var cdnName: String? = null
        var subscriptionType: String? = null
        var dictionaryVersion: String? = null
        var videoAverageBitrate: Long? = null
        var errorLocalizationKey: String? = null
        var underlyingSdkError: ErrorReason? = null
        var errorMessage: String? = null
        var segmentPosition: Long? = null
        var liveLatencyAmount: Long? = null

        /**
         * Every setter stores its argument, nulls included, and returns this builder so calls can
         * be chained. A later call overwrites an earlier one. Setting a required field back to
         * null makes build() fail again.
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
         * The setters from here on are ErrorEventData's own, not QoEEventAdDataBuilder's, so code
         * holding the builder only as that interface cannot reach them. They include the required
         * applicationContext, isFatal, source, errorId, errorLevel, errorName, mediaFetchSucceeded
         * and preloaded.
         */
        fun applicationContext(applicationContext: ApplicationContext?) = apply { this.applicationContext = applicationContext }
        fun playbackLocation(playbackLocation: String?) = apply { this.playbackLocation = playbackLocation }
        fun isFatal(isFatal: Boolean?) = apply { this.isFatal = isFatal }
        fun source(source: ErrorSource?) = apply { this.source = source }
        fun errorId(errorId: String?) = apply { this.errorId = errorId }
        fun errorLevel(errorLevel: ErrorLevel?) = apply { this.errorLevel = errorLevel }
        fun errorName(errorName: QoePlaybackError?) = apply { this.errorName = errorName }
        fun mediaFetchSucceeded(mediaFetchSucceeded: Boolean?) = apply { this.mediaFetchSucceeded = mediaFetchSucceeded }
        fun interactionId(interactionId: String?) = apply { this.interactionId = interactionId }
        fun preloaded(preloaded: Boolean?) = apply { this.preloaded = preloaded }
        fun adInsertionType(adInsertionType: AdInsertionType?) = apply { this.adInsertionType = adInsertionType }
        fun hasSlugs(hasSlugs: Boolean?) = apply { this.hasSlugs = hasSlugs }
        fun adSessionId(adSessionId: String?) = apply { this.adSessionId = adSessionId }
        fun videoPlayerName(videoPlayerName: String?) = apply { this.videoPlayerName = videoPlayerName }
        fun videoPlayerVersion(videoPlayerVersion: String?) = apply { this.videoPlayerVersion = videoPlayerVersion }
        fun presentationType(presentationType: PresentationType?) = apply { this.presentationType = presentationType }
        fun localMedia(localMedia: Boolean?) = apply { this.localMedia = localMedia }
        fun contentKeys(contentKeys: Map<String, String>?) = apply { this.contentKeys = contentKeys }
        fun maxAttainedBitrate(maxAttainedBitrate: Int?) = apply { this.maxAttainedBitrate = maxAttainedBitrate }
        fun audioBitrate(audioBitrate: Long?) = apply { this.audioBitrate = audioBitrate }
        fun maxAllowedVideoBitrate(maxAllowedVideoBitrate: Long?) = apply { this.maxAllowedVideoBitrate = maxAllowedVideoBitrate }
        fun cdnName(cdnName: String?) = apply { this.cdnName = cdnName }
        fun subscriptionType(subscriptionType: String?) = apply { this.subscriptionType = subscriptionType }
        fun dictionaryVersion(dictionaryVersion: String?) = apply { this.dictionaryVersion = dictionaryVersion }
        fun videoAverageBitrate(videoAverageBitrate: Long?) = apply { this.videoAverageBitrate = videoAverageBitrate }
        fun errorLocalizationKey(errorLocalizationKey: String?) = apply { this.errorLocalizationKey = errorLocalizationKey }
        fun underlyingSdkError(underlyingSdkError: ErrorReason?) = apply { this.underlyingSdkError = underlyingSdkError }
        fun errorMessage(errorMessage: String?) = apply { this.errorMessage = errorMessage }
        fun segmentPosition(segmentPosition: Long?) = apply { this.segmentPosition = segmentPosition }
        fun liveLatencyAmount(liveLatencyAmount: Long?) = apply { this.liveLatencyAmount = liveLatencyAmount }

        /**
         * Checks the required fields in argument order: applicationContext, isFatal, source,
         * errorId, errorLevel, errorName, mediaFetchSucceeded, preloaded, playbackIntent. The
         * first missing one names the exception. With only those nine set, every optional field is
         * null, including periodType and playbackLocation, data is an empty map, and qos and qoe
         * are null. The builder is not reset, so a second build() gives an equal event from the
         * same state. The suppression covers the two map casts.
         */
        @Suppress("UNCHECKED_CAST")
        override fun build() = ErrorEventData(
            applicationContext = requireNotNull(applicationContext) { "applicationContext" },
            productType = productType,
            isFatal = requireNotNull(isFatal) { "isFatal" },
            source = requireNotNull(source) { "source" },
            errorId = requireNotNull(errorId) { "errorId" },
            errorLevel = requireNotNull(errorLevel) { "errorLevel" },
            errorName = requireNotNull(errorName) { "errorName" },
            playbackSessionId = playbackSessionId,
            playheadPosition = playheadPosition,
            videoBitrate = videoBitrate,
            videoAverageBitrate = videoAverageBitrate,
            audioBitrate = audioBitrate,
            maxAllowedVideoBitrate = maxAllowedVideoBitrate,
            segmentPosition = segmentPosition,
            cdnName = cdnName,
            periodType = null,
            presentationType = presentationType,
            networkType = networkType,
            liveLatencyAmount = liveLatencyAmount,
            errorLocalizationKey = errorLocalizationKey,
            dictionaryVersion = dictionaryVersion,
            underlyingSdkError = underlyingSdkError,
            errorMessage = errorMessage,
            contentKeys = contentKeys,
            clientGroupIds = clientGroupIds,
            serverGroupIds = serverGroupIds,
            adInsertionType = adInsertionType,
            hasSlugs = hasSlugs,
            subscriptionType = subscriptionType,
            adSessionId = adSessionId,
            adPodPlacement = adPodPlacement,
            adPodData = adPodData,
            adSlotData = adSlotData,
            monotonicTimestamp = monotonicTimestamp,
            videoPlayerName = videoPlayerName,
            videoPlayerVersion = videoPlayerVersion,
            localMedia = localMedia,
            interactionId = interactionId,
            mediaFetchSucceeded = requireNotNull(mediaFetchSucceeded) { "mediaFetchSucceeded" },
            maxAttainedBitrate = maxAttainedBitrate,
            programBoundaryInfoBlock = programBoundaryInfoBlock,
            preloaded = requireNotNull(preloaded) { "preloaded" },
            playbackIntent = requireNotNull(playbackIntent) { "playbackIntent" },
            playbackLocation = playbackLocation,
            data = (data ?: emptyMap()) as Map<String, Any>,
            qoe = qoe as Map<String, Any>?,
        )
    }
}
