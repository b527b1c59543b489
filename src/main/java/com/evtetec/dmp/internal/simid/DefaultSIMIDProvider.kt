/*
 * Bridges SIMID messages between interactive ad creatives and the playback session. Three
 * coroutines on the given scope collect playback session events, collect SGAI events, and drain an
 * unlimited outgoing channel that encodes each queued message to JSON and hands it to every
 * subscribed listener in send order. Incoming creative messages arrive as strings through
 * sendSIMID, are decoded on Dispatchers.Default and dispatched to the resolve, reject, tracking,
 * stop and error handlers. Each creative moves Scheduled, Initialized, Started in
 * creativeIdToState as the creative resolves init and start, and stop or break-end events clear
 * it. Pause ads also time their display with elapsedRealtimeMs and report start and stop to the
 * pause ad session.
 */
package com.evtetec.dmp.internal.simid

import android.net.Uri
import android.os.SystemClock

import com.evtetec.dmp.PlaybackSessionEvent
import com.evtetec.dmp.PlaybackSessionState
import com.evtetec.dmp.internal.sgai.SgaiEvent
import com.evtetec.dmp.sgai.amp.AssetSession
import com.evtetec.dmp.sgai.interactive.InteractiveAd
import com.evtetec.dmp.sgai.pause.PauseAdSession
import com.evtetec.dmp.sgai.pause.PauseCreativeStoppedArgs

import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicLong

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonObject

import logcat.LogPriority.DEBUG
import logcat.LogPriority.VERBOSE
import logcat.LogPriority.WARN
import logcat.logcat

import unnamed.AdStoppedCode
import unnamed.AdStoppedPlayerMessage
import unnamed.CloseButtonSupport
import unnamed.EnvironmentData
import unnamed.FatalErrorCreativeMessage
import unnamed.FatalErrorPlayerMessage
import unnamed.InitializeArgs
import unnamed.InitializePlayerMessage
import unnamed.JsonProvider
import unnamed.MessageArgs
import unnamed.NavigationSupport
import unnamed.RejectMessage
import unnamed.ReportTrackingCreativeMessage
import unnamed.RequestStopCreativeMessage
import unnamed.ResolveMessage
import unnamed.SIMIDChannel
import unnamed.SIMIDListener
import unnamed.SIMIDProvider
import unnamed.SimIdMessage
import unnamed.SkippableState
import unnamed.StartCreativePlayerMessage
import unnamed.TimeUpdateArgs
import unnamed.TimeUpdateMediaMessage

/**
 * fireBeacons receives the matched tracking URLs and an ad time in ms; handleDxcCreativeError
 * receives errors only for creatives whose ad has both a group index and an index.
 */
public class DefaultSIMIDProvider(
    private val scope: CoroutineScope,
    private val sgaiEventFlow: Flow<SgaiEvent>,
    private val events: Flow<PlaybackSessionEvent>,
    private val fireBeacons: (List<String>, Long) -> Unit,
    private val pauseAdSessionProvider: () -> PauseAdSession?,
    private val handleDxcCreativeError: (DxcCreativeError) -> Unit,
    private val elapsedRealtimeMs: () -> Long = { SystemClock.elapsedRealtime() }
) : SIMIDProvider, SIMIDChannel {

    // Delivery iterates a snapshot, so listeners may subscribe or unsubscribe during delivery;
    // adding the same listener twice keeps one entry.
    private val listeners = CopyOnWriteArraySet<SIMIDListener>()
    // getAndIncrement hands out 1, 2, 3 and so on, unique across every creative.
    private val messageId = AtomicLong(1)
    // Outgoing messages, delivered one at a time in the order they were sent.
    private val outgoingMessages = Channel<SimIdMessage>(Channel.UNLIMITED)
    // Keyed by creative id; initializing the same id again replaces its entry and resets it to
    // Scheduled.
    private val creativeIdToState = mutableMapOf<String, State>()
    // The same value goes into every InitializePlayerMessage.
    private val environmentData = EnvironmentData(
        true,
        true,
        false,
        SkippableState.NotSkippable,
        "1.0.0",
        null,
        NavigationSupport.NotSupported,
        CloseButtonSupport.PlayerHandles
    )
    // Creative id of the currently started creative, or null if none is active.
    private var currentStartedCreativeId: String? = null
    // Sum of the durations of break contents already ended in the current break; subtracted from
    // the playhead to get the offset inside the current ad. Reset to 0 when the break ends.
    private var pastViewedDuration: Long = 0L
    // Latest offset from break progress, used as the beacon time for non-pause ads; reset to 0 at
    // each break content start and at break end.
    private var lastAdOffsetMsFromBreakProgress: Long = 0L
    /** Timestamp (from [elapsedRealtimeMs]) when the current pause ad was started, or null if none is active. */
    private var pauseAdStartTime: Long? = null

    // Lifecycle of a creative entry: Scheduled after the init message is queued, Initialized once
    // the creative resolves it, Started once it resolves the start message.
    public enum class Status {
        Scheduled,
        Initialized,
        Started
    }

    // status is changed in place by the resolve handlers, so the map entry itself tracks progress.
    public data class State(
        val ad: InteractiveAd,
        var status: Status
    )

    // The outgoing loop is the only consumer of outgoingMessages, which is what keeps delivery in
    // send order.
    init {
        scope.launch {
            events.collect(::onPlaybackSessionEvent)
        }
        scope.launch {
            sgaiEventFlow.collect(::onSgaiEvent)
        }
        scope.launch {
            // Suspends while the channel is empty and keeps running as long as the scope is
            // active.
            for (message in outgoingMessages) {
                // Encoded once per message; every listener gets the same string.
                val raw = message.encodeMessage()
                listeners.forEach {
                    it.onSIMIDMessage(raw)
                }
            }
        }
    }

    // Each incoming message gets its own coroutine and decodes on Dispatchers.Default, so two
    // messages sent back to back can reach their handlers in either order.
    public override fun sendSIMID(message: String) {
        scope.launch {
            val decodedMessage = message.decodeMessage()
            logcat(VERBOSE) { "Received SIMID message: $decodedMessage" }
            // Message types other than these five are ignored.
            when (decodedMessage) {
                is ResolveMessage -> handleResolveSimidMessage(decodedMessage)
                is RejectMessage -> handleRejectSimidMessage(decodedMessage)
                is ReportTrackingCreativeMessage -> handleReportTrackingSimidMessage(decodedMessage)
                is RequestStopCreativeMessage -> handleRequestStopSimidMessage(decodedMessage)
                is FatalErrorCreativeMessage -> handleFatalErrorSimidMessage(decodedMessage)
                else -> Unit
            }
        }
    }

    // Returns this provider, so the caller talks back through sendSIMID on the same object.
    public override fun subscribeSIMID(listener: SIMIDListener): SIMIDChannel {
        listeners.add(listener)
        return this
    }

    public override fun unsubscribeSIMID(listener: SIMIDListener) {
        listeners.remove(listener)
    }

    // Only drops listeners; the collectors keep running and later messages are still drained but
    // reach no one.
    public fun release() {
        listeners.clear()
    }

    // A resolve means different things by status: for Scheduled it answers the init message, for
    // Initialized it answers the start message; for Started or an unknown creative id it is
    // ignored.
    private fun handleResolveSimidMessage(message: ResolveMessage) {
        creativeIdToState[message.creativeId]
            ?.also { creativeState ->
                when (creativeState.status) {
                    Status.Scheduled -> onInitSuccess(creativeState, message)
                    Status.Initialized -> onStartSuccess(creativeState, message)
                    else -> Unit
                }
            }
    }

    private fun handleRejectSimidMessage(message: RejectMessage) {
        handleError(
            creativeId = message.creativeId,
            errorCode = message.args.error.code,
            errorMessage = message.args.error.message
        )
    }

    // Maps the reported tracking URIs to the ad's beacon URLs and fires them with the current ad
    // time.
    private fun handleReportTrackingSimidMessage(decodedMessage: ReportTrackingCreativeMessage) {
        creativeIdToState[decodedMessage.creativeId]
            .let { state ->
                if (state == null) {
                    logcat(WARN) { "ReportTrackingCreative message received for unknown creativeId ${decodedMessage.creativeId}" }
                } else {
                    val urls = getBeaconUrls(state.ad, decodedMessage.args.trackingUris)
                    if (urls.isNotEmpty()) {
                        // Pause ads use the elapsed time since the ad started instead of the break progress offset.
                        val pauseAdTime = if (state.ad.isPauseAd) {
                            pauseAdElapsedTime()
                        } else {
                            lastAdOffsetMsFromBreakProgress
                        }
                        fireBeacons(urls, pauseAdTime)
                    } else {
                        logcat(WARN) { "No tracking urls detected. Uris received: ${decodedMessage.args.trackingUris}" }
                    }
                }
            }
    }

    // CREATIVE_DISMISSED makes a pause ad report isTimelineChange = false.
    private fun handleRequestStopSimidMessage(decodedMessage: RequestStopCreativeMessage) {
        creativeIdToState[decodedMessage.creativeId]
            .let { state ->
                if (state == null) {
                    logcat(WARN) { "RequestStopCreative message received for unknown creativeId ${decodedMessage.creativeId}" }
                } else {
                    sendAdStoppedAndClearCreativeState(state, AdStoppedCode.PlayerInitiated, PauseAdEndCause.CREATIVE_DISMISSED)
                }
            }
    }

    private fun handleFatalErrorSimidMessage(message: FatalErrorCreativeMessage) {
        handleError(
            creativeId = message.creativeId,
            errorCode = message.args.errorCode,
            errorMessage = message.args.errorMessage
        )
    }

    // Dropped without notice if the creative id is unknown or its ad lacks groupIndex or index. A
    // creative that has not started keeps its map entry; a started one is stopped and removed
    // before the error callback runs.
    private fun handleError(creativeId: String, errorCode: UShort, errorMessage: String) {
        creativeIdToState[creativeId]
            ?.let { state ->
                state.ad.groupIndex?.let { groupIndex ->
                    state.ad.index?.let { adIndexInAdGroup ->
                        val error = DxcCreativeError(
                            isPauseAd = state.ad.isPauseAd,
                            groupIndex = groupIndex,
                            adIndex = adIndexInAdGroup,
                            errorCode = errorCode,
                            message = errorMessage
                        )
                        if (state.status == Status.Started) {
                            // Clean up and tell the renderer that the creative stopped.
                            sendAdStoppedAndClearCreativeState(state, AdStoppedCode.PlayerInitiated)
                        }
                        handleDxcCreativeError(error)
                    }
                }
            }
    }

    // Pause ads get their start message as soon as they initialize; in-stream ads wait for their
    // BreakContentStartedEvent.
    private fun onInitSuccess(creativeState: State, message: ResolveMessage) {
        creativeState.status = Status.Initialized
        logcat(DEBUG) { "creative: ${message.creativeId} is initialized" }
        if (creativeState.ad.isPauseAd) {
            sendMessageToRenderer(creativeState.ad.toStartMessage())
        }
    }

    // If another creative is still active it is only logged; the id is overwritten and the older
    // entry stays in the map without being the active one.
    private fun onStartSuccess(creativeState: State, message: ResolveMessage) {
        creativeState.status = Status.Started
        // There should be at most one active DXC creative at a time.
        currentStartedCreativeId?.let {
            logcat(WARN) { "DXC creative started while another DXC creative is already active. current: $currentStartedCreativeId, incoming: ${message.creativeId}" }
        }
        currentStartedCreativeId = message.creativeId
        logcat(DEBUG) { "creative: ${message.creativeId} has started" }

        if (creativeState.ad.isPauseAd) {
            // Starting point for pauseAdElapsedTime, which beacons and the stopped event use.
            pauseAdStartTime = elapsedRealtimeMs()
            pauseAdSessionProvider()?.pauseCreativeSession?.started?.onNext(Unit)
        }
    }

    // The AdStopped message is queued first; the map entry is removed last, whether or not the id
    // matched currentStartedCreativeId.
    private fun sendAdStoppedAndClearCreativeState(
        state: State,
        adStoppedCode: AdStoppedCode,
        pauseAdEndCause: PauseAdEndCause? = null
    ) {
        logcat(DEBUG) { "sending AdStopped message for creativeId: ${state.ad.creativeId}" }
        sendMessageToRenderer(message = state.ad.toAdStoppedMessage(adStoppedCode))
        if (state.ad.isPauseAd) {
            // Read before pauseAdStartTime is cleared, otherwise the elapsed time would come out
            // as 0.
            val elapsed = pauseAdElapsedTime()
            pauseAdStartTime = null
            // isTimelineChange is true only for PLAYBACK_CHANGE; a null cause, as in the error
            // path, gives false.
            pauseAdSessionProvider()?.pauseCreativeSession?.stopped?.onNext(
                PauseCreativeStoppedArgs(
                    adPlaybackTimeMs = elapsed,
                    isTimelineChange = pauseAdEndCause == PauseAdEndCause.PLAYBACK_CHANGE
                )
            )
        }
        if (currentStartedCreativeId == state.ad.creativeId) {
            currentStartedCreativeId = null
        } else {
            logcat(WARN) { "Ad ending event does not match expected creative id; Expected: $currentStartedCreativeId received ${state.ad.creativeId}" }
        }
        creativeIdToState.remove(state.ad.creativeId)
    }

    private fun onPlaybackSessionEvent(event: PlaybackSessionEvent) {
        when (event) {
            is PlaybackSessionEvent.BreakContentStartedEvent -> onBreakContentStartedEvent(event)
            is PlaybackSessionEvent.BreakContentEndedEvent -> onBreakContentEndedEvent(event)
            is PlaybackSessionEvent.BreakEndedEvent -> onBreakEndedEvent(event)
            is PlaybackSessionEvent.BreakProgressEvent -> onBreakProgressEvent(event)
            is PlaybackSessionEvent.PlaybackSessionStateChangedEvent -> onPlaybackSessionStateChanged(event)
            is PlaybackSessionEvent.ScrubEvent -> dismissPauseAd()
            else -> Unit
        }
    }

    // Only a switch to Playing while the active creative is a pause ad stops it; other state
    // changes and in-stream creatives are left alone.
    private fun onPlaybackSessionStateChanged(event: PlaybackSessionEvent.PlaybackSessionStateChangedEvent) {
        // When playback starts, dismiss the active pause ad creative (if any).
        val activeState = activeStartedSimidState() ?: return
        if (event.newState == PlaybackSessionState.Playing && activeState.ad.isPauseAd) {
            sendAdStoppedAndClearCreativeState(activeState, AdStoppedCode.PlayerInitiated, PauseAdEndCause.PLAYBACK_CHANGE)
        }
    }

    // Resetting the offset means beacons fired before the first progress event of this content use
    // time 0.
    private fun onBreakContentStartedEvent(event: PlaybackSessionEvent.BreakContentStartedEvent) {
        lastAdOffsetMsFromBreakProgress = 0L
        val creativeId = getStateByBreakContentId(event.breakContent.id) ?: return

        logcat(DEBUG) { "sending Start message for creativeId: ${creativeId.ad.creativeId}" }
        val message = creativeId.ad.toStartMessage()
        sendMessageToRenderer(message = message)
    }

    // The duration is added even when no creative matches the content, so offsets of later ads in
    // the break stay correct.
    private fun onBreakContentEndedEvent(event: PlaybackSessionEvent.BreakContentEndedEvent) {
        pastViewedDuration += event.breakContent.durationMs
        val creativeId = getStateByBreakContentId(event.breakContent.id) ?: return
        sendAdStoppedAndClearCreativeState(creativeId, AdStoppedCode.AutoClose)
    }

    // Clears everything, including creatives still Scheduled or Initialized, without sending them
    // AdStopped.
    private fun onBreakEndedEvent(event: PlaybackSessionEvent.BreakEndedEvent) {
        creativeIdToState.clear()
        pastViewedDuration = 0L
        lastAdOffsetMsFromBreakProgress = 0L
        currentStartedCreativeId = null
        pauseAdStartTime = null
    }

    // Pause ads get no time updates; their time comes from pauseAdElapsedTime instead.
    private fun onBreakProgressEvent(event: PlaybackSessionEvent.BreakProgressEvent) {
        val activeState = activeStartedSimidState() ?: return
        if (activeState.ad.isPauseAd) return

        // Example: break contents of 15000 ms and 30000 ms; after the first ends
        // pastViewedDuration is 15000, so a playhead of 20000 gives an offset of 5000 into the
        // second ad.
        val adOffsetMsFromProgress = event.contextPlayheadPosition - pastViewedDuration
        lastAdOffsetMsFromBreakProgress = adOffsetMsFromProgress
        val message = activeState.ad.toTimeUpdateMessage(adOffsetMsFromProgress)
        sendMessageToRenderer(message = message)
    }

    private fun onSgaiEvent(event: SgaiEvent) {
        when (event) {
            is SgaiEvent.InsertionAssetsReadyEvent -> onInsertionAssetsReadyEvent(event)
            is SgaiEvent.PauseAdAssetsReadyEvent -> onPauseAdReady(event)
            is SgaiEvent.InsertionFailedEvent -> onInsertionFailed(event)
            else -> Unit
        }
    }

    // Only interactive ads whose subClass equals ".InstreamDxcCreative" are initialized; assets
    // without an interactive ad are skipped.
    private fun onInsertionAssetsReadyEvent(event: SgaiEvent.InsertionAssetsReadyEvent) {
        event.assetSessionList
            .map(AssetSession::asset)
            .mapNotNull { it.interactiveAd }
            .takeIf {
                it.isNotEmpty()
            }
            ?.filter {
                it.subClass == ".InstreamDxcCreative"
            }
            ?.forEach(::initializeInteractiveAd)
    }

    /**
     * Initializes a pause ad as soon as its assets are ready.
     */
    private fun onPauseAdReady(event: SgaiEvent.PauseAdAssetsReadyEvent) {
        val interactiveAd = event.interactiveAd
        // Pause ads that fail this check are logged and never get a state entry.
        if (!interactiveAd.isPauseAd) {
            logcat(WARN) { "Pause ad: Expected subClass: .OutstreamDxcCreative; Actual: ${interactiveAd.subClass}" }
            return
        }
        initializeInteractiveAd(interactiveAd)
    }

    // The entry is stored before the init message is queued, so a resolve that answers it finds
    // the creative in Scheduled state.
    private fun initializeInteractiveAd(creative: InteractiveAd) {
        scope.launch {
            creativeIdToState[creative.creativeId] = State(creative, Status.Scheduled)
            val message = creative.toInitMessage()
            sendMessageToRenderer(message)
        }
    }

    // Targets the first creative whose group index and index match the failed insertion; its state
    // is kept, and if none matches nothing is sent.
    private fun onInsertionFailed(event: SgaiEvent.InsertionFailedEvent) {
        val (_, creativeState) = creativeIdToState.entries.firstOrNull { (_, creativeState) ->
            creativeState.ad.groupIndex == event.error.adGroupIndex && creativeState.ad.index == event.error.adIndexInAdGroup
        } ?: return

        sendMessageToRenderer(
            creativeState.ad.toFatalErrorMessage(
                errorCode = 1206u,
                errorMessage = "Error loading ad asset"
            )
        )
    }

    // Matches the ad's mediaId against the break content id; with several matches the first in map
    // order wins.
    private fun getStateByBreakContentId(breakContentId: String): State? {
        return creativeIdToState.values.firstOrNull { it.ad.mediaId == breakContentId }
    }

    // Suspends to parse dml on Dispatchers.Default; if parsing throws, the launching coroutine
    // fails after the entry was stored, leaving it Scheduled with no init message sent.
    private suspend fun InteractiveAd.toInitMessage() = InitializePlayerMessage(
        creativeId,
        newMessageId(),
        currentTimestamp(),
        InitializeArgs(environmentData, dml.decodeJsonObject(), format)
    )

    private fun InteractiveAd.toStartMessage() = StartCreativePlayerMessage(
        creativeId,
        newMessageId(),
        currentTimestamp()
    )

    private fun InteractiveAd.toAdStoppedMessage(adStoppedCode: AdStoppedCode) = AdStoppedPlayerMessage(
        creativeId,
        newMessageId(),
        currentTimestamp(),
        MessageArgs.AdStoppedArgs(adStoppedCode)
    )

    private fun InteractiveAd.toFatalErrorMessage(
        errorCode: UShort,
        errorMessage: String
    ) = FatalErrorPlayerMessage(
        creativeId,
        newMessageId(),
        currentTimestamp(),
        MessageArgs.ErrorArgs(errorCode = errorCode, errorMessage = errorMessage)
    )

    // adTime is converted to ULong for the message.
    private fun InteractiveAd.toTimeUpdateMessage(adTime: Long) = TimeUpdateMediaMessage(
        creativeId,
        newMessageId(),
        currentTimestamp(),
        TimeUpdateArgs(adTime.toULong())
    )

    // Wall-clock millis for message timestamps, unlike the elapsedRealtimeMs clock used for pause
    // ad timing.
    private fun currentTimestamp() = System.currentTimeMillis().toULong()
    private fun newMessageId() = messageId.getAndIncrement().toULong()
    // trySend on an unlimited channel does not wait for delivery, and its result is not checked.
    private fun sendMessageToRenderer(message: SimIdMessage) {
        // Messages are queued and encoded and delivered to every listener by a single coroutine
        // launched on scope, in the order they were sent.
        outgoingMessages.trySend(message)
    }

    private suspend fun String.decodeJsonObject(): JsonObject {
        return withContext(Dispatchers.Default) {
            JsonProvider.decodeFromString(this@decodeJsonObject)
        }
    }

    private suspend fun String.decodeMessage(): SimIdMessage {
        return withContext(Dispatchers.Default) {
            SimIdMessage.fromJson(this@decodeMessage)
        }
    }

    private suspend fun SimIdMessage.encodeMessage(): String {
        return withContext(Dispatchers.Default) {
            JsonProvider.encodeToString(this@encodeMessage)
        }
    }

    // A creative counts as active only if its id is current, it is still in the map and it has
    // reached Started.
    private fun activeStartedSimidState(): State? {
        val id = currentStartedCreativeId ?: return null
        return creativeIdToState[id]?.takeIf { it.status == Status.Started }
    }

    /** Returns time in ms since the pause ad started, based on [elapsedRealtimeMs]. */
    private fun pauseAdElapsedTime(): Long {
        // Example: started at 1000, now 4500, gives 3500; a clock reading before the start clamps
        // to 0, and with no pause ad started the result is 0.
        return pauseAdStartTime?.let { start ->
            (elapsedRealtimeMs() - start).coerceAtLeast(0L)
        } ?: 0L
    }

    /** Stops the active pause ad creative. Called when the user scrubs. */
    private fun dismissPauseAd() {
        val active = activeStartedSimidState() ?: return
        if (active.ad.isPauseAd) {
            sendAdStoppedAndClearCreativeState(active, AdStoppedCode.PlayerInitiated, PauseAdEndCause.PLAYBACK_CHANGE)
        }
    }

}

/**
 * Each URI is reduced to an event id, matched to the first tracking event with that id, and the
 * URL lists are joined; unmatched ids add nothing and repeated URIs repeat their URLs.
 */
internal fun getBeaconUrls(ad: InteractiveAd, trackingUris: List<String>): List<String> =
    trackingUris
        .map(::parseSimidEventId)
        .mapNotNull { trackingId -> ad.trackingEvents.firstOrNull { it.eventId == trackingId }?.urls }
        .flatten()

/**
 * Uses the URI's host as the event id when it parses to one; otherwise the whole string is the id.
 */
internal fun parseSimidEventId(uri: String): String = Uri.parse(uri).host ?: uri
