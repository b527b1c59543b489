/*
 * Connects an HLS content timeline to the player's ad insertion flow. Timeline changes feed
 * playlist tags into date-range tracking and the date-range callback. Timeline messages for live
 * break starts and ends drive the insertion state machine. Most calls do nothing useful until
 * bindPlayer supplies the player, state machine, listener and callbacks, because the class reaches
 * them through nullable fields and safe calls. A live break start that arrives before the player
 * is ready with a known content position is parked in a set. It is replayed on a later live
 * timeline change once the player is stable.
 */
package com.evtetec.dmp.media3.ads

import androidx.annotation.VisibleForTesting
import androidx.media3.common.AdViewProvider
import androidx.media3.common.C
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.util.Util
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.HttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.PlayerMessage
import androidx.media3.exoplayer.hls.HlsManifest
import androidx.media3.exoplayer.source.ads.AdsLoader
import com.evtetec.dmp.AppLogger
import com.evtetec.dmp.LiveBreakSkipStrategy
import com.evtetec.dmp.PlaybackSessionEvent
import com.evtetec.dmp.internal.pqoe.MetadataProvider
import com.evtetec.dmp.internal.pqoe.PqoeEventHelper
import com.evtetec.dmp.internal.sgai.InsertionType
import com.evtetec.dmp.internal.sgai.SgaiEvent
import com.evtetec.dmp.media3.TimelineMessageType
import com.evtetec.dmp.media3.getWindow
import com.evtetec.dmp.media3.ads.mel.SgaiBreakSession
import com.evtetec.dmp.media3.ads.mel.daterange.DateRangeData
import com.evtetec.dmp.media3.listeners.InsertionAnalyticsListener
import com.evtetec.dmp.sgai.amp.BreakSession
import com.evtetec.dmp.sgai.amp.data.ContentType
import com.evtetec.dmp.sgai.amp.data.DateRange
import com.evtetec.dmp.sgai.util.AdsLogger
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

/**
 * The constructor arguments only seed the nullable fields; bindPlayer overwrites the player, state
 * machine, analytics listener and both callbacks, and releasePlayer nulls most of them again.
 */
class SgaiInsertionManager(
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Default),
    dmpPlaybackStateMachine: InsertionPlaybackStateMachine? = null,
    analyticsListener: InsertionAnalyticsListener? = null,
    player: ExoPlayer? = null,
    onInferredLiveEdgePosition: ((Long) -> Unit)? = null,
    private val appLogger: AppLogger? = null
) : DmpInsertionLoader, PlayerMessage.Target {

    private var player: ExoPlayer? = player
    private var breakSessionsProvider: javax.inject.Provider<List<BreakSession>>? = null
    private var onDateRange: ((List<DateRange>, DateTime?) -> Unit)? = null
    private var onInferredLiveEdgePosition: ((Long) -> Unit)? = onInferredLiveEdgePosition
    var analyticsListener = analyticsListener
        private set
    val assetIndexMap = AssetIndexMap()
    private val dateRangeData = DateRangeData()
    var dmpPlaybackStateMachine = dmpPlaybackStateMachine
        private set
    /**
     * Shares this manager's assetIndexMap and coroutine scope, so clearing the map or cancelling
     * the scope also affects this playback state.
     */
    val exoAdPlaybackState = ExoAdPlaybackState(assetIndexMap, scope)
    /**
     * Stays true until the first live timeline change is handled. stop sets it back to true so the
     * next live load again initializes live content and reports an inferred live edge.
     */
    private var firstLivePlaylistLoad: Boolean = true
    /**
     * A set, so repeated deferrals of the same group index collapse into a single evaluation when
     * they are replayed.
     */
    private val pendingLiveBreakStartGroupIndices = mutableSetOf<Int>()

    /**
     * Decides whether a break start message enters the live break state. The break session must be
     * known, the content position must be set, the position must fall inside the break, and the
     * break must have a playable insertion or be passthrough. A failed check other than an unset
     * position returns to main content; an unset position defers the group index instead.
     */
    private fun evaluateLiveBreakStart(groupIndex: Int) {
        val sgaiBreakSession = getSgaiBreakSession(groupIndex)
        if (sgaiBreakSession == null) {
            AdsLogger.w { "LIVE_BREAK_START ignored for unknown break session groupIndex:$groupIndex" }
            // With no player bound, isPlayingAd == false evaluates false, so the state machine is
            // not touched; while an ad is playing the current state is also left alone.
            if (player?.isPlayingAd == false) {
                dmpPlaybackStateMachine?.mainContent()
            }
            return
        }

        // Uses the position in period time, not window time, because break windows are checked
        // against period positions.
        val contentPositionMs = resolveStableContentPositionInPeriodMs()
        if (contentPositionMs == null) {
            AdsLogger.d { "LIVE_BREAK_START deferred due unset content position groupIndex:$groupIndex" }
            pendingLiveBreakStartGroupIndices.add(groupIndex)
            return
        }

        val isPositionWithinBreak = sgaiBreakSession.isPositionWithinBreak(contentPositionMs)
        val hasPlayableInsertion = sgaiBreakSession.shouldEnterLiveBreakState()
        val isPassthroughBreak = sgaiBreakSession.breakData.contentType == ContentType.PassthroughAds

        AdsLogger.d {
            "evaluateLiveBreakStart() groupIndex:$groupIndex contentPositionMs:$contentPositionMs isPositionWithinBreak:$isPositionWithinBreak hasPlayableInsertion:$hasPlayableInsertion isPassthroughBreak:$isPassthroughBreak"
        }

        if (!isPositionWithinBreak) {
            AdsLogger.w { "LIVE_BREAK_START ignored outside break window groupIndex:$groupIndex contentPositionMs:$contentPositionMs" }
            if (player?.isPlayingAd == false) {
                dmpPlaybackStateMachine?.mainContent()
            }
            return
        }

        // Passthrough breaks enter the live break state even when nothing in them is playable.
        if (!hasPlayableInsertion && !isPassthroughBreak) {
            if (player?.isPlayingAd == false) {
                dmpPlaybackStateMachine?.mainContent()
            }
            return
        }

        dmpPlaybackStateMachine?.liveBreak(groupIndex)
    }

    /**
     * The provider is queried again on every call, and only SgaiBreakSession entries take part;
     * the first session whose groupIndex matches wins.
     */
    private fun getSgaiBreakSession(groupIndex: Int): SgaiBreakSession? = breakSessionsProvider
        ?.get()
        ?.find { (it as? SgaiBreakSession)?.groupIndex == groupIndex } as? SgaiBreakSession

    /**
     * Returns false only when the window has no HLS manifest. Otherwise it sets the content
     * duration, adds the playlist tags and signals the manifest. It then passes any new date
     * ranges with the manifest start time in UTC, and returns true even when no date range
     * changed.
     */
    private fun handleTimelineChangeForVod(window: Timeline.Window): Boolean {
        val manifest = window.manifest as? HlsManifest ?: return false
        val hlsMediaPlaylist = manifest.mediaPlaylist
        exoAdPlaybackState.withContentDurationUs(hlsMediaPlaylist.durationUs)
        AdsLogger.d { "handleTimelineChange -> VOD playlist" }
        val dateRangeUpdates = dateRangeData.add(
            startTimeMs = Util.usToMs(hlsMediaPlaylist.startTimeUs),
            tags = hlsMediaPlaylist.tags
        )
        dmpPlaybackStateMachine?.manifest()
        onDateRange?.invoke(dateRangeUpdates, DateTime(manifest.startTimeMs(), DateTimeZone.UTC))
        return true
    }

    /**
     * Both conditions are required: a READY player can still report C.TIME_UNSET for the content
     * position, and in that case break evaluation would be deferred again.
     */
    private fun isLiveBreakTimelineStable(): Boolean {
        val currentPlayer = player ?: return false
        return currentPlayer.playbackState == Player.STATE_READY &&
            currentPlayer.contentPosition != C.TIME_UNSET
    }

    private fun onLiveBreakEndMessage() {
        dmpPlaybackStateMachine?.mainContent()
    }

    /**
     * The message payload must be an Int group index; anything else is logged and dropped.
     */
    private fun onLiveBreakStartMessage(message: Any?) {
        val groupIndex = message as? Int
        if (groupIndex == null) {
            AdsLogger.e { "LIVE_BREAK_START message received, missing groupIndex" }
            return
        }
        // Defer until the player is ready and has a known content position.
        if (!isLiveBreakTimelineStable()) {
            AdsLogger.d {
                "LIVE_BREAK_START deferred while timeline is unstable for groupIndex:$groupIndex playbackState:${player?.playbackState} contentPosition:${player?.contentPosition}"
            }
            pendingLiveBreakStartGroupIndices.add(groupIndex)
            return
        }

        evaluateLiveBreakStart(groupIndex)
    }

    /**
     * Runs only when the player is stable and something is pending.
     */
    private fun processPendingLiveBreakStartsIfStable() {
        if (!isLiveBreakTimelineStable()) return
        if (pendingLiveBreakStartGroupIndices.isEmpty()) return

        // The set is copied and cleared before iterating because evaluateLiveBreakStart can add a
        // group index back to it; those re-added indices wait for the next pass.
        val pending = pendingLiveBreakStartGroupIndices.toList()
        pendingLiveBreakStartGroupIndices.clear()
        pending.forEach { groupIndex ->
            evaluateLiveBreakStart(groupIndex)
        }
    }

    /**
     * Converts the window-relative content position to a period-relative one. For example, a
     * content position of 30_000 ms in a window that starts 120_000 ms into the period gives
     * 150_000 ms. Returns null when unbound or when the position is unset.
     */
    private fun resolveStableContentPositionInPeriodMs(): Long? {
        val currentPlayer = player ?: return null
        val contentPositionMs = currentPlayer.contentPosition
        if (contentPositionMs == C.TIME_UNSET) return null

        val liveOffsetFromPeriodStartMs = currentPlayer.getWindow().positionInFirstPeriodMs
        return contentPositionMs + liveOffsetFromPeriodStartMs
    }

    /**
     * Falls back to index -1 when no player is bound, which is also Media3's unset ad group index.
     */
    fun assetCountForAdGroup(): Int =
        assetIndexMap.getAssetCountForGroup(player?.currentAdGroupIndex ?: -1)

    /**
     * Builds a fresh state machine and analytics listener around the given player, registers the
     * listener, then stores everything in the fields. The event flows are cast unchecked to their
     * concrete element types.
     */
    fun bindPlayer(
        player: ExoPlayer,
        dmpBreakEventProcessor: BreakEventProcessor,
        metadataProvider: MetadataProvider,
        sgaiEventFlow: MutableSharedFlow<*>,
        eventsFlow: MutableSharedFlow<*>,
        breakSessionsProvider: javax.inject.Provider<List<BreakSession>>,
        pqoeEventHelper: PqoeEventHelper,
        onDateRangeCallback: (List<DateRange>, DateTime?) -> Unit,
        liveBreakSkipStrategy: LiveBreakSkipStrategy,
        onInferredLiveEdgePosition: (Long) -> Unit
    ) {
        // Set before the state machine is built, which receives the same exoAdPlaybackState.
        exoAdPlaybackState.pqoeEventHelper = pqoeEventHelper
        val insertionPlaybackStateMachine = InsertionPlaybackStateMachine(
            exoAdPlaybackState = exoAdPlaybackState,
            dmpBreakEventProcessor = dmpBreakEventProcessor,
            player = player,
            sgaiEventFlow = sgaiEventFlow as MutableSharedFlow<SgaiEvent>,
            eventsFlow = eventsFlow as MutableSharedFlow<PlaybackSessionEvent>,
            liveBreakSkipStrategy = liveBreakSkipStrategy
        )
        val analyticsListener = InsertionAnalyticsListener(
            dmpPlaybackStateMachine = insertionPlaybackStateMachine,
            assetIndexMap = assetIndexMap,
            pqoeEventHelper = pqoeEventHelper,
            player = player,
            breakSessionsProvider = breakSessionsProvider,
            metadataProvider = metadataProvider
        )

        player.addAnalyticsListener(analyticsListener)
        exoAdPlaybackState.player = player
        this.player = player
        this.analyticsListener = analyticsListener
        this.dmpPlaybackStateMachine = insertionPlaybackStateMachine
        this.onDateRange = onDateRangeCallback
        this.onInferredLiveEdgePosition = onInferredLiveEdgePosition
        this.breakSessionsProvider = breakSessionsProvider
    }

    override fun handleContentTimelineChanged(
        exoAdsMediaSource: ExoAdsMediaSource,
        newTimeline: Timeline
    ): Boolean {
        // While unbound the change is logged as non-fatal and still reported as handled by
        // returning true.
        if (player == null || dmpPlaybackStateMachine == null) {
            val message =
                "handleContentTimelineChanged ignored because insertion manager is unbound"
            AdsLogger.w { message }
            appLogger?.logNonFatal(message, null) {
                mapOf(
                    "hasPlayer" to (player != null).toString(),
                    "hasPlaybackStateMachine" to (dmpPlaybackStateMachine != null).toString()
                )
            }
            return true
        }

        // Only the first window and first period are examined; whether the window is live selects
        // the path.
        val window = newTimeline.getWindow(0, Timeline.Window())
        if (window.isLive) {
            val period = newTimeline.getPeriod(0, Timeline.Period())
            return handleTimelineChangeForLive(period, window)
        }
        return handleTimelineChangeForVod(window)
    }

    override fun handleMessage(messageType: Int, message: Any?) {
        AdsLogger.d { "handleMessage() type:${TimelineMessageType.fromInt(messageType)}, message:$message" }
        // Message types other than live break start and end are ignored after logging.
        when (messageType) {
            TimelineMessageType.LIVE_BREAK_START.value -> onLiveBreakStartMessage(message)
            TimelineMessageType.LIVE_BREAK_END.value -> onLiveBreakEndMessage()
        }
    }

    override fun handlePrepareComplete(
        exoAdsMediaSource: ExoAdsMediaSource,
        adGroupIndex: Int,
        adIndexInAdGroup: Int
    ) {
        AdsLogger.d(adGroupIndex, adIndexInAdGroup) {
            "handlePrepareComplete() [${assetIndexMap.getType(adGroupIndex, adIndexInAdGroup)}]"
        }
    }

    override fun handlePrepareError(
        exoAdsMediaSource: ExoAdsMediaSource,
        adGroupIndex: Int,
        adIndexInAdGroup: Int,
        exception: IOException
    ) {
        // An asset with no recorded type is treated as an ad.
        val insertionType = assetIndexMap.getType(adGroupIndex, adIndexInAdGroup) ?: InsertionType.AD
        AdsLogger.w(adGroupIndex, adIndexInAdGroup) {
            "handlePrepareError() [$insertionType]: ${exception.message}"
        }
        AdsLogger.e { "Failed URI: ${(exception as? HttpDataSource.HttpDataSourceException)?.dataSpec?.uri}" }
        // Move to the insertion state before reporting the failure.
        dmpPlaybackStateMachine?.apply {
            // The insertion state is entered only if the state machine is not already in inserted
            // content, so an existing insertion state is not replaced before failed is called.
            if (!isInsertedContent) {
                dmpPlaybackStateMachine?.insertionContent(
                    insertionType,
                    adGroupIndex,
                    adIndexInAdGroup,
                )
            }
        }
        dmpPlaybackStateMachine?.failed(exception)
    }

    private fun handleTimelineChangeForLive(
        period: Timeline.Period,
        window: Timeline.Window
    ): Boolean {
        // Returns false when the window carries no HLS manifest or media playlist.
        val manifest = window.manifest as? HlsManifest ?: return false
        val hlsMediaPlaylist = manifest.mediaPlaylist ?: return false

        return handleTimelineChangeForLive(
            positionInWindowUs = period.positionInWindowUs,
            startTimeUs = hlsMediaPlaylist.startTimeUs,
            tags = hlsMediaPlaylist.tags,
            positionInFirstPeriodMs = window.positionInFirstPeriodMs,
            defaultPositionMs = window.defaultPositionMs
        )
    }

    /**
     * Takes plain values so the live path can run without a Timeline.
     */
    @VisibleForTesting
    fun handleTimelineChangeForLive(
        positionInWindowUs: Long,
        startTimeUs: Long,
        tags: List<String>,
        positionInFirstPeriodMs: Long,
        defaultPositionMs: Long
    ): Boolean {
        AdsLogger.d { "handleTimelineChange -> Live" }
        val dateRangeUpdates = dateRangeData.add(
            startTimeMs = Util.usToMs(startTimeUs),
            tags = tags
        )
        var isInitialLoad = false
        if (firstLivePlaylistLoad) {
            exoAdPlaybackState.initializeLiveContent()
            dmpPlaybackStateMachine?.manifest()
            firstLivePlaylistLoad = false
            isInitialLoad = true
        }
        // The first load is always processed, so the date-range callback fires even with an empty
        // update list.
        val shouldProcessTimeline = dateRangeUpdates.isNotEmpty() || isInitialLoad

        if (shouldProcessTimeline) {
            AdsLogger.d { "handleTimelineChange -> update DateRanges" }
            // Window start in wall-clock time: startTimeUs 50_000_000 with positionInWindowUs
            // -20_000_000 gives 30_000 ms.
            val windowStartTimeMs =
                Util.usToMs(positionInWindowUs + startTimeUs)
            onDateRange?.invoke(
                dateRangeUpdates,
                DateTime(windowStartTimeMs, DateTimeZone.UTC)
            )
        }

        if (isInitialLoad) {
            // Example: positionInFirstPeriodMs 120_000 plus defaultPositionMs 90_000 gives an
            // inferred live edge of 210_000 ms.
            val inferredLiveEdgePosition = positionInFirstPeriodMs + defaultPositionMs
            AdsLogger.d { "handleTimelineChange -> inferred live edge position: $inferredLiveEdgePosition" }
            onInferredLiveEdgePosition?.invoke(inferredLiveEdgePosition)
        }

        // Deferred break starts are retried on every live timeline change, whether or not date
        // ranges changed.
        processPendingLiveBreakStartsIfStable()
        // Tells the caller whether new date ranges or an initial load were processed.
        return shouldProcessTimeline
    }

    /**
     * Prepare the SGA-I insertion session for playback of the video content
     */
    fun initiatePlayback() {
        dmpPlaybackStateMachine?.initiatePlayback()
    }

    /**
     * Cancelling the scope also stops work in exoAdPlaybackState, which shares it, so this manager
     * cannot be rebound afterwards.
     */
    override fun release() {
        releasePlayer()
        scope.cancel()
    }

    /**
     * Unregisters the listener and clears the bound state, but leaves the scope running so
     * bindPlayer can be called again.
     */
    fun releasePlayer() {
        analyticsListener?.let { analyticsListener ->
            player?.removeAnalyticsListener(analyticsListener)
        }
        exoAdPlaybackState.reset()
        dmpPlaybackStateMachine?.release()
        assetIndexMap.clear()
        dateRangeData.clear()
        dmpPlaybackStateMachine = null
        analyticsListener = null
        player = null
        onDateRange = null
        breakSessionsProvider = null
        pendingLiveBreakStartGroupIndices.clear()
    }

    override fun setPlayer(player: Player?) {
        super.setPlayer(player)
    }

    override fun setSupportedContentTypes(vararg contentTypes: Int) {
        super.setSupportedContentTypes(*contentTypes)
    }

    /**
     * Perform a single insertion skip action.
     *
     * @return true if the state machine reports the content as skipped.
     */
    fun skipInsertedContent(): Boolean {
        // Reports false when no state machine is bound, since isSkipped is then read through a
        // null reference.
        dmpPlaybackStateMachine?.skip()
        return dmpPlaybackStateMachine?.isSkipped == true
    }

    override fun start(
        exoAdsMediaSource: ExoAdsMediaSource,
        adTagDataSpec: DataSpec,
        adsId: Any,
        adViewProvider: AdViewProvider,
        componentListener: AdsLoader.EventListener
    ) {
        AdsLogger.d { "DmpInsertionLoader start()" }
        // setAdsId reports whether the ads id is new. Date ranges are cleared only in that case,
        // so restarting with the same id keeps the ranges already collected.
        val isNewSession = exoAdPlaybackState.setAdsId(adsId)
        if (isNewSession) dateRangeData.clear()
        dmpPlaybackStateMachine?.start(componentListener, isNewSession)
    }

    override fun stop(exoAdsMediaSource: ExoAdsMediaSource, componentListener: AdsLoader.EventListener) {
        AdsLogger.d { "DmpInsertionLoader stop()" }
        dmpPlaybackStateMachine?.stop()
        // Resetting the flag and the pending set means the next live playlist is treated as a
        // first load and no stale break start is replayed.
        firstLivePlaylistLoad = true
        pendingLiveBreakStartGroupIndices.clear()
    }
}
