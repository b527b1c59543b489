/*
 * Turns playback-end reports and QoE event builders into telemetry and routes each finished event
 * to one of two outlets. onPlaybackEndedEvent hands its inputs to sendPlaybackEndedEvent, but only
 * when a session id is present and dispatchQoXEventWhenAllowed runs the block. That function may
 * emit an error event and then emits an ended event, both through onQoEEvent. onQoEEvent prepares
 * each builder and sends message-type data asynchronously through eventsSdk. All other data is
 * wrapped in a dust envelope and queued on qoeEventBuffer, which is also where snapshot data
 * posted by the SnapshotEventBuffer goes.
 */
package com.jalnovo.sdk.internal.media

import androidx.annotation.VisibleForTesting

import com.jalvivik.androidmediaplugin.qoe.ads.data.AdMetadata
import com.jalnovo.sdk.error.ErrorManager
import com.jalnovo.sdk.events.EventsSdk
import com.jalnovo.sdk.events.messages.MessageData
import com.jalnovo.sdk.internal.media.qoe.SnapshotEventBuffer
import com.jalnovo.sdk.internal.media.qoe.SnapshotEventBufferListener
import com.jalnovo.sdk.internal.media.qoe.adInsertionType
import com.jalnovo.sdk.internal.telemetry.EventBuffer
import com.jalnovo.sdk.internal.telemetry.dust.BaseDustClientData
import com.jalnovo.sdk.internal.telemetry.dust.DefaultDustClientData
import com.jalnovo.sdk.internal.telemetry.dust.updateDustDevice
import com.jalnovo.sdk.media.AnalyticsEvent
import com.jalnovo.sdk.media.MediaAnalyticsKey
import com.jalnovo.sdk.media.MediaItem
import com.jalnovo.sdk.media.NetworkType
import com.jalnovo.sdk.media.PlaybackContext
import com.jalnovo.sdk.media.PlaybackEndCause
import com.jalnovo.sdk.media.PlaybackError
import com.jalnovo.sdk.media.PlaybackIntent
import com.jalnovo.sdk.media.adapters.AbstractPlayerAdapter.AnalyticsMetadata
import com.jalnovo.sdk.media.adapters.AnalyticsPlaybackEventListener
import com.jalnovo.sdk.media.qoe.ApplicationContext
import com.jalnovo.sdk.media.qoe.ErrorEventData
import com.jalnovo.sdk.media.qoe.ErrorLevel
import com.jalnovo.sdk.media.qoe.ErrorSource
import com.jalnovo.sdk.media.qoe.PlaybackActivity
import com.jalnovo.sdk.media.qoe.PlaybackSnapshotEventData
import com.jalnovo.sdk.media.qoe.ProductType
import com.jalnovo.sdk.media.qoe.QOEEventFactory
import com.jalnovo.sdk.media.qoe.QOEEventUpdater
import com.jalnovo.sdk.media.qoe.QOEEvents
import com.jalnovo.sdk.media.qoe.QoEConditions
import com.jalnovo.sdk.media.qoe.QoEEventDataBuilder
import com.jalnovo.sdk.media.qoe.QoEPlaybackMetrics
import com.jalnovo.sdk.media.qoe.QoePlaybackError
import com.jalnovo.sdk.media.qoe.dispatchQoXEventWhenAllowed
import com.jalnovo.sdk.service.NotFoundException
import com.jalnovo.sdk.service.ServiceException

import java.util.UUID
import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import unnamed.ParameterizedTypes

internal class DefaultAnalyticsPlaybackEventListener(
    private val baseDustData: BaseDustClientData,
    private val errorManager: ErrorManager,
    private val qoeEventUpdater: QOEEventUpdater,
    private val qoeEventBuffer: com.jalnovo.sdk.internal.telemetry.EventBuffer,
    private val snapshotEventBuffer: SnapshotEventBuffer,
    private val eventsSdk: EventsSdk,
    private val dispatcher: CoroutineDispatcher,
) : AnalyticsPlaybackEventListener, SnapshotEventBufferListener {
    /**
     * The SupervisorJob keeps one failed send from cancelling the scope or the sends launched
     * beside it.
     */
    private val pqoeEventSendingScope = CoroutineScope(SupervisorJob() + dispatcher)

    companion object {
        // Lives in the companion, so it takes the listener as a parameter to reach its members.
        // The error event, when sent, is always sent before the ended event, and the ended event
        // is sent with flushBuffer set to true.
        private fun sendPlaybackEndedEvent(
            error: Throwable?,
            previousUserError: PlaybackError?,
            onQoEEventListener: DefaultAnalyticsPlaybackEventListener,
            playbackContext: PlaybackContext?,
            playbackSessionId: String,
            mediaItem: MediaItem?,
            analyticsMetadata: AnalyticsMetadata?,
            playhead: Long,
            applicationContext: ApplicationContext,
            cdnRequestedTrail: List<String>?,
            errorSource: ErrorSource,
            errorMessage: String?,
            segmentPosition: Long?,
            liveLatencyAmount: Long?,
            adMetadata: AdMetadata?,
            maxAttainedBitrate: Int,
            networkType: NetworkType?,
            cause: PlaybackEndCause?,
            cdnFailedTrail: List<String>?,
            cdnFallbackCount: Int,
            playbackErrorDetail: String?,
        ) {
            // Only a ServiceException is looked up in errorManager; any other throwable, or a null
            // error, leaves the matching cases null.
            val cachedMatchingCases = (error as? ServiceException)?.let {
                onQoEEventListener.errorManager.getCachedMatchingCases(it)
            }
            val errorCase = cachedMatchingCases?.firstOrNull()
            // A matched error case takes precedence over the player-reported error
            val playbackError = if (errorCase == null) {
                // With no matched case, the previous user error is converted if present. For
                // example, a null previousUserError gives QoePlaybackError.unknown.
                previousUserError?.let { with(QOEEventFactory) { it.toQoEPlaybackError() } ?: QoePlaybackError.unknown }
                    ?: QoePlaybackError.unknown
            } else {
                onQoEEventListener.toQoEPlaybackError(errorCase)
            }

            // The separate error event is sent only when a throwable is present, while the ended
            // event below is sent in every case.
            if (error != null) {
                onQoEEventListener.onQoEEvent(
                    onQoEEventListener.getErrorBuilderForEndedEvent(
                        playbackSessionId,
                        mediaItem,
                        analyticsMetadata,
                        playhead,
                        applicationContext,
                        playbackContext?.productType ?: ProductType.vod,
                        cdnRequestedTrail,
                        errorSource,
                        error,
                        playbackError,
                        cachedMatchingCases,
                        errorMessage,
                        segmentPosition,
                        liveLatencyAmount,
                        adMetadata,
                        maxAttainedBitrate,
                        playbackContext?.playbackIntent,
                    ),
                )
            }

            // Only the playhead and the ad metadata go into the metrics here, and the other two
            // slots are left null.
            val playbackMetric = QoEPlaybackMetrics(playhead, adMetadata, null, null)
            // A null cause becomes the string "unknown", and missing CDN trails become empty
            // lists. isCdnFallback is derived from the count: a count of 2 gives true and 0 gives
            // false. A missing cdnVendor or cdnWithOrigin is sent as the literal string "null".
            QOEEventFactory.createPlaybackEventBuilder(
                playbackSessionId,
                PlaybackActivity.ended,
                mediaItem,
                playbackMetric,
                playbackContext,
                analyticsMetadata,
                networkType,
            ).cause(cause?.toString() ?: "unknown")
                .cdnFailedTrail(cdnFailedTrail ?: emptyList())
                .cdnFallbackCount(cdnFallbackCount)
                .cdnRequestedTrail(cdnRequestedTrail ?: emptyList())
                .isCdnFallback(cdnFallbackCount > 0)
                .cdnVendor(mediaItem?.defaultPlaylist?.getTrackingDataForActiveSource(MediaAnalyticsKey.qos, true)?.get("cdnVendor") as? String ?: "null")
                .cdnWithOrigin((mediaItem?.defaultPlaylist?.getTrackingDataForActiveSource(MediaAnalyticsKey.qos, true))?.get("cdnWithOrigin") as? String ?: "null")
                .maxAttainedBitrate(maxAttainedBitrate)
                .apply {
                    // Error fields are set on the ended event only for an errored end. A missing
                    // detail falls back to at most the first 128 characters of the throwable's
                    // message.
                    if (error != null) {
                        playbackError(playbackError)
                        playbackErrorDetail(playbackErrorDetail ?: error.message?.take(128))
                    }
                }.let { eventBuilder -> onQoEEventListener.onQoEEvent(eventBuilder, true) }
        }
    }

    /**
     * Maps an error-case string to a QoE error. Both "ageNotVerified" and "ageNotVerifiedKr" give
     * ageNotVerified, and null or any unlisted string gives unknown.
     */
    private fun toQoEPlaybackError(errorCase: String?) =
        when (errorCase) {
            "upgradeRequired" -> QoePlaybackError.upgradeRequired
            "requestBlocked" -> QoePlaybackError.requestBlocked
            "ageNotVerified" -> QoePlaybackError.ageNotVerified
            "notEntitled" -> QoePlaybackError.notEntitled
            "authenticationExpired" -> QoePlaybackError.authenticationExpired
            "locationNotAllowed" -> QoePlaybackError.locationNotAllowed
            "loginRequired" -> QoePlaybackError.loginRequired
            "networkConnectionError" -> QoePlaybackError.networkFailure
            "mediaUnavailable" -> QoePlaybackError.contentNotAvailable
            "userProfileNotFound" -> QoePlaybackError.profileMissing
            "blackout" -> QoePlaybackError.blackout
            "parentalControlsRestricted" -> QoePlaybackError.parentalControlsRestricted
            "rejected" -> QoePlaybackError.drmOther
            "locationAcquisitionError" -> QoePlaybackError.locationAcquisitionError
            "profilePinMissing" -> QoePlaybackError.profilePinMissing
            "requestTemporarilyBlocked" -> QoePlaybackError.requestTemporarilyBlocked
            "streamConcurrencyViolation" -> QoePlaybackError.concurrency
            "profilePersonalInfoMissing" -> QoePlaybackError.profilePersonalInfoMissing
            "temporarilyUnavailable" -> QoePlaybackError.temporarilyUnavailable
            "downgrade" -> QoePlaybackError.drmSecurityLevel
            "unexpectedError" -> QoePlaybackError.serviceError
            "temporarilyThrottled" -> QoePlaybackError.temporarilyThrottled
            "authorizationExpired" -> QoePlaybackError.authorizationExpired
            "offlineLicenseExpired" -> QoePlaybackError.drmExpiredLicense
            "pinExpired" -> QoePlaybackError.pinExpired
            "ageNotVerifiedKr" -> QoePlaybackError.ageNotVerified
            "gdprConsentConflict" -> QoePlaybackError.gdprConsentConflict
            "kidsModeEnabled" -> QoePlaybackError.pcon
            else -> QoePlaybackError.unknown
        }

    /**
     * Builds the error event that goes with an errored playback end. It is called from
     * sendPlaybackEndedEvent before the ended event is built.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    @Throws(NotFoundException::class)
    fun getErrorBuilderForEndedEvent(
        playbackSessionId: String,
        mediaItem: MediaItem?,
        analyticsMetadata: AnalyticsMetadata?,
        playhead: Long,
        applicationContext: ApplicationContext,
        productType: ProductType?,
        cdnRequestedTrail: List<String>?,
        errorSource: ErrorSource,
        error: Throwable,
        playbackError: QoePlaybackError,
        errorCaseMatches: Sequence<String>?,
        errorMessage: String?,
        segmentPosition: Long?,
        liveLatencyAmount: Long?,
        adMetadata: AdMetadata?,
        maxAttainedBitrate: Int,
        playbackIntent: PlaybackIntent?,
    ): ErrorEventData.Builder {
        // The CDN value is the last entry of the requested trail, or the string "null" when the
        // trail is null or empty. A ServiceException supplies its transaction id; any other
        // throwable gets a fresh random UUID, so each such error has its own id.
        val builder = QOEEventFactory.createPlaybackErrorEventBuilder(
            playbackSessionId,
            mediaItem,
            analyticsMetadata,
            playhead,
            null,
            applicationContext,
            productType,
            cdnRequestedTrail?.lastOrNull() ?: "null",
            errorSource,
            true,
            (error as? ServiceException)?.transactionId?.toString() ?: UUID.randomUUID().toString(),
            ErrorLevel.error,
            playbackError,
            maxAttainedBitrate,
        )
        // The localization key is the first matched error case and the underlying SDK error is the
        // first error of a ServiceException, so either is null when nothing matched. The message
        // falls back to the first 128 characters of the throwable's message.
        builder.playbackIntent(playbackIntent)
            .videoAverageBitrate(QOEEventFactory.toQoELong(null))
            .errorLocalizationKey(errorCaseMatches?.firstOrNull())
            .underlyingSdkError((error as? ServiceException)?.errors?.firstOrNull())
            .errorMessage(errorMessage ?: error.message?.take(128))
        // Live fields are added only when the live-content condition holds, and a missing segment
        // position is sent as 0.
        if (QoEConditions.liveContentCondition(applicationContext, productType)) {
            builder.segmentPosition(segmentPosition ?: 0L)
                .liveLatencyAmount(QOEEventFactory.toQoELong(liveLatencyAmount))
        }
        // Ad data is attached only when errorAdDataCondition holds for this application context
        // and the media item's ad insertion type.
        with(QOEEventFactory) { builder.appendAdDataWhenRequired(
            adMetadata,
            QoEConditions.errorAdDataCondition(
                applicationContext,
                mediaItem.adInsertionType,
            ),
        ) }
        return builder
    }

    /**
     * Entry point for the end of a playback. Ended telemetry and the draining of snapshots happen
     * independently of each other.
     */
    fun onPlaybackEndedEvent(
        playbackSessionId: String?,
        playhead: Long,
        cause: PlaybackEndCause?,
        errorSource: ErrorSource,
        error: Throwable?,
        defaultPlaybackError: PlaybackError?,
        errorDetail: String?,
        errorMessage: String?,
        cdnRequestedTrail: List<String>?,
        cdnFailedTrail: List<String>?,
        cdnFallbackCount: Int,
        mediaItem: MediaItem?,
        analyticsMetadata: AnalyticsMetadata?,
        segmentPosition: Long?,
        liveLatencyAmount: Long?,
        playbackContext: PlaybackContext?,
        networkType: NetworkType?,
        adMetadata: AdMetadata?,
        applicationContext: ApplicationContext,
        maxAttainedBitrate: Int,
    ) {
        // A null session id skips the ended and error events entirely, but the snapshot drain
        // below still runs.
        if (playbackSessionId != null) {
            dispatchQoXEventWhenAllowed(mediaItem) {
                sendPlaybackEndedEvent(
                    error,
                    defaultPlaybackError,
                    this,
                    playbackContext,
                    playbackSessionId,
                    mediaItem,
                    analyticsMetadata,
                    playhead,
                    applicationContext,
                    cdnRequestedTrail,
                    errorSource,
                    errorMessage,
                    segmentPosition,
                    liveLatencyAmount,
                    adMetadata,
                    maxAttainedBitrate,
                    networkType,
                    cause,
                    cdnFailedTrail,
                    cdnFallbackCount,
                    errorDetail,
                )
            }
        }

        // Draining happens whether or not an ended event was sent; with a null playback context
        // nothing is drained.
        playbackContext?.let { snapshotEventBuffer.drain(playbackContext, true, null) }
    }

    /**
     * Receives every prepared QoE builder, including the ended and error events from
     * sendPlaybackEndedEvent.
     */
    override fun onQoEEvent(
        eventBuilder: QoEEventDataBuilder,
        flushBuffer: Boolean,
    ) {
        // A null result from prepareEvent drops the event silently.
        val (data, type) = qoeEventUpdater.prepareEvent(eventBuilder) ?: return

        val urn = QOEEvents.getUrn(data)
        // Message data goes through eventsSdk on the coroutine scope instead of the dust buffer,
        // so this method returns before the send completes.
        if (data is MessageData) {
            pqoeEventSendingScope.launch {
                try {
                    eventsSdk.sendMessage(data, "urn:pqoe:default", null)

                    // Queued messages for the pqoe URN are flushed only when the caller asks.
                    // sendPlaybackEndedEvent asks for this on ended events.
                    if (flushBuffer) {
                        eventsSdk.sendAllMessagesImmediately(listOf("urn:pqoe:default"))
                    }
                } catch (ce: CancellationException) {
                    // Cancellation is rethrown so the coroutine stops normally, while every other
                    // failure is swallowed.
                    throw ce
                } catch (ignore: Throwable) {
                    // Sending failures are deliberately ignored
                }
            }
            // Returning here keeps message data from also being enqueued as a dust event.
            return
        }

        // Each event gets a new random id, and the device data is adjusted with the builder's
        // platformId.
        val dustClientData = DefaultDustClientData.create(
            UUID.randomUUID(),
            urn,
            "urn:bamtech:dust:bamsdk:event:qoe",
            data,
            baseDustData.updateDustDevice(eventBuilder.platformId),
        )

        // The type returned by prepareEvent travels with the event, and flushBuffer is passed
        // through unchanged.
        qoeEventBuffer.enqueue(
            AnalyticsEvent(dustClientData),
            type,
            flushBuffer,
        )
    }

    /**
     * Snapshot data goes straight into the same dust buffer without passing through
     * qoeEventUpdater. It is never routed through eventsSdk.
     */
    override fun postSnapshotEventData(playbackSnapshotEventData: PlaybackSnapshotEventData) {
        val urn = QOEEvents.getUrn(playbackSnapshotEventData)
        // The event type is built by hand as DefaultDustClientData parameterized by
        // PlaybackSnapshotEventData, since no prepareEvent call supplies one here.
        val type = ParameterizedTypes.newParameterizedType(
            DefaultDustClientData::class.java,
            PlaybackSnapshotEventData::class.java,
        )

        val dustClientData = DefaultDustClientData.create(
            UUID.randomUUID(),
            urn,
            "urn:bamtech:dust:bamsdk:event:qoe",
            playbackSnapshotEventData,
            baseDustData.updateDustDevice(playbackSnapshotEventData.platformId),
        )

        // No flush flag is passed for snapshots.
        qoeEventBuffer.enqueue(
            AnalyticsEvent(dustClientData),
            type,
        )
    }
}
