/*
 * Connects ExoPlayer ad playback to the inherited interstitial controller by creating break and
 * interstitial sessions and looking them up later by ad group index or insertion index. Break
 * sessions are stored by break id and interstitial sessions by their Interstitial. Scheduling a
 * break posts a start timeline message at the player's current window position, and updating one
 * posts an end message. Play requests go out on inherited streams. Playing an interstitial also
 * skips every other interstitial and seeks the player. Beacon errors and session events are
 * emitted through pqoeEventHelper.
 */
package com.evtetec.dmp.media3.ads.mel

import androidx.media3.exoplayer.ExoPlayer
import com.evtetec.dmp.internal.pqoe.PqoeEventData
import com.evtetec.dmp.internal.pqoe.PqoeEventHelper
import com.evtetec.dmp.internal.sgai.SgaiEvent
import com.evtetec.dmp.media3.TimelineMessageScheduler
import com.evtetec.dmp.media3.ads.SgaiInsertionManager
import com.evtetec.dmp.media3.ads.groupIndex
import com.evtetec.dmp.media3.ads.toBreakEndMessage
import com.evtetec.dmp.media3.ads.toBreakStartMessage
import com.evtetec.dmp.media3.getWindow
import com.evtetec.dmp.sgai.amp.BreakSession
import com.evtetec.dmp.sgai.amp.Interstitial
import com.evtetec.dmp.sgai.amp.InterstitialController
import com.evtetec.dmp.sgai.amp.InterstitialSession
import com.evtetec.dmp.sgai.amp.data.Break
import com.evtetec.dmp.sgai.amp.data.InterstitialType
import com.evtetec.dmp.sgai.amp.data.PlaybackTimelineManager
import com.evtetec.dmp.sgai.util.AdsLogger
import com.jalnovo.sdk.pqoe.models.AdErrorData
import com.jalnovo.sdk.pqoe.models.ApplicationContext
import com.jalnovo.sdk.pqoe.models.ServerRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import javax.inject.Provider
import kotlin.time.Duration
import kotlin.time.ExperimentalTime

@OptIn(ExperimentalTime::class)
class SgaiInterstitialController(
  private val player: ExoPlayer,
  private val sessionScope: CoroutineScope,
  private val sgaiEventFlow: MutableSharedFlow<SgaiEvent>,
  private val pqoeEventHelper: PqoeEventHelper,
  private val adsManager: SgaiInsertionManager,
) : InterstitialController() {

  override var activeBreak: BreakSession? = null

  override var activeInterstitial: InterstitialSession? = null

  /**
   * Keyed by the Interstitial itself, so scheduling an equal Interstitial again replaces the
   * earlier session in the map.
   */
  private val interstitialSessionMap = mutableMapOf<Interstitial, SgaiInterstitialSession>()

  /**
   * Keyed by Break.id, so scheduling or updating a break with an existing id overwrites that
   * entry.
   */
  private val breakSessionsMap = mutableMapOf<String, SgaiBreakSession>()

  /**
   * The main content timeline manager
   */
  override val mainContentTimelineManager: PlaybackTimelineManager =
    SgaiTimelineManager(player)

  /**
   * Built on the same player, so start and end messages are placed on the timeline this controller
   * seeks and reads.
   */
  private val timelineMessageScheduler = TimelineMessageScheduler(player)

  private fun Interstitial.isPreroll(): Boolean {
    return type == InterstitialType.Preroll
  }

  // Invoked when the preroll is resolving; moves the playback state machine to loading the first pod.
  fun onResolvingPreRoll() {
    AdsLogger.i { describeResolvingPreRoll() }
    // The safe call makes this a no-op while the playback state machine is null; pod 0 is the
    // first pod.
    adsManager.dmpPlaybackStateMachine?.loadingPod(0)
  }

  /**
   * Returns true only when a session matches the group index and its skip was requested, and false
   * when nothing matches. A null index matches only a session whose groupIndex is also null.
   */
  fun consumeAllowedSkip(adgroupIndex: Int?): Boolean {
    return getInterstitialSession(adgroupIndex)?.let { interstitialSession ->
      interstitialSession.skipInterstitial()
      return@let true
    } ?: false
  }

  /**
   * Given an adGroupIndex, return information about an active ad session
   */
  fun getAdSessionInfo(adGroupIndex: Int?): AdSessionInfo? {
    // Interstitial sessions are checked first, by group index. The same argument is then used as
    // an insertion index for break sessions. A session whose assetSessions is null or empty is
    // passed over.
    getInterstitialSession(adGroupIndex)
      ?.takeIf { it.assetSessions?.isNotEmpty() == true }
      ?.let {
        return AdSessionInfo(
          adPodFetchedEventArgs = it.adPodFetchedEventArgs,
          assetSessions = it.assetSessions,
          midrollIndex = it.interstitial.midrollIndex,
          interstitialType = it.interstitial.type,
          startPositionMs = it.interstitial.startPositionMs,
          skippedAssetsDuration = null
        )
      }
    // Break sessions always report Midroll with no midroll index, and they are the only kind that
    // carries the duration of assets skipped at the start.
    getBreakSessionByInsertionIndex(adGroupIndex)
      ?.takeIf { it.assetSessions?.isNotEmpty() == true }
      ?.let {
        return AdSessionInfo(
          adPodFetchedEventArgs = it.adPodFetchedEventArgs,
          assetSessions = it.assetSessions,
          midrollIndex = null,
          interstitialType = InterstitialType.Midroll,
          startPositionMs = it.breakData.startPositionMs,
          skippedAssetsDuration = it.durationOfAssetsSkippedAtStart
        )
      }
    // Reached when no session of either kind has non-empty asset sessions.
    return null
  }

  /**
   * Exposes the live mutable map, so later scheduling shows through this view.
   */
  override val breakMap: Map<String, BreakSession>
    get() = breakSessionsMap

  /**
   * Returns an active break session identified by a group index.
   */
  fun getBreakSession(adGroupIndex: Int?): SgaiBreakSession? {
    // mutableMapOf keeps insertion order, so when several breaks share a group index, the one
    // scheduled first wins.
    return breakSessions.firstOrNull { breakSession ->
      breakSession.groupIndex == adGroupIndex
    }
  }

  /**
   * Returns an active break session identified by its insertion index in the ad playback state.
   */
  fun getBreakSessionByInsertionIndex(insertionIndex: Int?): SgaiBreakSession? {
    return breakSessions.firstOrNull { breakSession ->
      breakSession.insertionIndexInAdPlaybackState == insertionIndex
    }
  }

  /**
   * Each read copies the values into a new list, so callers iterate a snapshot that later map
   * changes do not alter.
   */
  override val breakSessions: List<SgaiBreakSession>
    get() = breakSessionsMap.values.toList()

  override val interstitialMap: Map<Interstitial, SgaiInterstitialSession>
    get() = interstitialSessionMap

  fun getInterstitialSession(adGroupIndex: Int?): SgaiInterstitialSession? {
    return interstitialSessions.firstOrNull { interstitialSession ->
      interstitialSession.groupIndex == adGroupIndex
    }
  }

  override val interstitialSessions: List<SgaiInterstitialSession>
    get() = interstitialSessionMap.values.toList()

  override fun initiatePlayback() {
    AdsLogger.d { describeInitiatePlayback() }
    adsManager.initiatePlayback()
  }

  override fun playBreak(session: BreakSession) {
    AdsLogger.d { describePlayBreak(session) }
    resolveBreak.onNext(session)
  }

  /**
   * The session must be an SgaiInterstitialSession because of the cast below. Its resume position
   * is applied only after the session is published and all other interstitials are skipped.
   */
  override fun playInterstitial(session: InterstitialSession) {
    AdsLogger.d { describePlayInterstitial(session) }
    resolveInterstitial.onNext(session)
    interstitialSessionMap.skipAllBut(session)
    (session as SgaiInterstitialSession).resumePositionMs.let(player::seekTo)
  }

  override fun reportBeaconError(
    adServerRequest: ServerRequest,
    adErrorData: AdErrorData,
  ) {
    AdsLogger.w { describeBeaconError(adServerRequest, adErrorData) }
    pqoeEventHelper.emitOnScope(
      PqoeEventData.OnNonFatalPlaybackError(
        applicationContext = ApplicationContext.ad,
        error = adErrorData.errorName,
        errorDetail = "Error:${adServerRequest.error} - url:${adErrorData.errorMessage}"
      )
    )
  }

  /**
   * adPosition is the map size before insertion. With two breaks already stored, a third gets
   * position 2. Reusing an existing id still counts the old entry.
   */
  override fun scheduleBreak(breakData: Break, startPositionProvider: Provider<Long?>): BreakSession {
    AdsLogger.d { describeScheduleBreak(this, breakData) }
    val breakSession = SgaiBreakSession(
      breakData = breakData,
      adPosition = breakSessionsMap.size,
      adPlaybackStateManager = adsManager.exoAdPlaybackState,
      sessionScope = sessionScope,
      sgaiEventFlow = sgaiEventFlow,
      emitPqoeEvent = ::emitBreakEvent,
      startPositionProvider = startPositionProvider,
    )
    // The start message takes the break's group index and the current window's position in its
    // first period, read at scheduling time.
    val timelineMessage = breakSession.toBreakStartMessage(
      groupIndex = breakSession.groupIndex,
      windowPosition = player.getWindow().positionInFirstPeriodMs
    )
    // The message is scheduled before the session is stored or published, so the map and the
    // breakScheduled subscribers see the session only after its start message is queued.
    timelineMessageScheduler.scheduleMessage(message = timelineMessage, adsManager)
    breakSessionsMap[breakData.id] = breakSession
    breakScheduled.onNext(breakSession)
    return breakSession
  }

  override fun scheduleInterstitial(interstitial: Interstitial): InterstitialSession {
    AdsLogger.d { describeScheduleInterstitial(interstitial) }
    val interstitialSession = SgaiInterstitialSession(
      interstitial = interstitial,
      adPlaybackStateManager = adsManager.exoAdPlaybackState,
      sessionScope = sessionScope,
      sgaiEventFlow = sgaiEventFlow,
      emitPqoeEvent = ::emitInterstitialEvent,
      onResolvingPreRoll = if (interstitial.isPreroll()) ::onResolvingPreRoll else null,
    )
    interstitialSessionMap[interstitial] = interstitialSession
    interstitialScheduled.onNext(interstitialSession)
    return interstitialSession
  }

  override fun signalProgramRollover(endingAvailId: String, startingAvailId: String) {
    throw UnsupportedOperationException("LiveDAI not yet supported on ExoPlayer")
  }

  override fun updateBreakSession(breakSession: BreakSession) {
    AdsLogger.d { describeUpdateBreakSession(breakSession) }
    // Sgai sessions are stored again by id and get an end message at the current window position.
    // Any other BreakSession is only republished, without a map change or timeline message.
    when (breakSession) {
      is SgaiBreakSession -> {
        breakSessionsMap[breakSession.breakData.id] = breakSession
        val timelineMessage = breakSession.toBreakEndMessage(
          groupIndex = breakSession.groupIndex,
          windowPosition = player.getWindow().positionInFirstPeriodMs
        )
        timelineMessageScheduler.scheduleMessage(message = timelineMessage, adsManager)
        breakScheduled.onNext(breakSession)
      }
      else -> {
        breakScheduled.onNext(breakSession)
      }
    }
  }

  /**
   * Both emitters forward to the same helper, and each is passed to its kind of session as a
   * function reference.
   */
  private fun emitInterstitialEvent(eventData: PqoeEventData) {
    pqoeEventHelper.emitOnScope(eventData)
  }

  private fun emitBreakEvent(eventData: PqoeEventData) {
    pqoeEventHelper.emitOnScope(eventData)
  }

  /**
   * Log message builders are held as reassignable function properties, and every logging call
   * above reads them at call time.
   */
  private companion object {

    var describePlayBreak: (breakSession: BreakSession) -> String = { breakSession ->
      String.format("SgaiInterstitialController playBreak() %s", breakSession)
    }
    var describeBeaconError: (request: ServerRequest, errorData: AdErrorData) -> String = { request, errorData ->
      String.format("reportBeaconError %s, %s", request, errorData)
    }
    var describePlayInterstitial: (interstitialSession: InterstitialSession) -> String = { interstitialSession ->
      String.format("SgaiInterstitialController playInterstitial() %s", interstitialSession)
    }
    var describeUpdateBreakSession: (session: BreakSession) -> String = { breakSession ->
      String.format("SgaiInterstitialController updateBreakSession() %s", breakSession)
    }
    var describeInitiatePlayback: () -> String = {
      "SgaiInterstitialController initiatePlayback()"
    }
    /**
     * Formats the whole break map, which at that point does not yet include the break being
     * scheduled.
     */
    var describeScheduleBreak: (controller: SgaiInterstitialController, breakData: Break) -> String = { controller, breakData ->
      String.format(
        "SgaiInterstitialController scheduleBreak() %s, %s",
        controller.breakSessionsMap,
        breakData
      )
    }
    var describeScheduleInterstitial: (interstitial: Interstitial) -> String = { interstitial ->
      String.format("SgaiInterstitialController scheduleInterstitial() %s", interstitial)
    }
    var describeResolvingPreRoll: () -> String = {
      "SgaiInterstitialController onResolvingPreRoll() setting state to loadingPod"
    }
  }
}
