package com.evtetec.dmp.media3.listeners

import androidx.annotation.VisibleForTesting
import androidx.media3.common.Format
import androidx.media3.common.Player
import androidx.media3.exoplayer.DecoderReuseEvaluation
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.source.LoadEventInfo
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId
import com.evtetec.dmp.internal.pqoe.MetadataProvider
import com.evtetec.dmp.internal.pqoe.PqoeEventData
import com.evtetec.dmp.internal.pqoe.PqoeEventHelper
import com.evtetec.dmp.internal.sgai.InsertionType
import com.evtetec.dmp.internal.util.Cause
import com.evtetec.dmp.media3.isPlayingInsertion
import com.evtetec.dmp.media3.getSelectedTextTrackFormat
import com.evtetec.dmp.media3.getWindow
import com.evtetec.dmp.media3.ads.AssetIndexMap
import com.evtetec.dmp.media3.ads.InsertionAsset
import com.evtetec.dmp.media3.ads.InsertionPlaybackStateMachine
import com.evtetec.dmp.media3.ads.debugLog
import com.evtetec.dmp.media3.ads.debugLogMediaPeriod
import com.evtetec.dmp.media3.ads.derivePresentationType
import com.evtetec.dmp.media3.ads.isContent
import com.evtetec.dmp.media3.ads.isInAdGroup
import com.evtetec.dmp.media3.ads.isWithinBreak
import com.evtetec.dmp.media3.ads.positionString
import com.evtetec.dmp.media3.ads.toDiscontinuityReasonString
import com.evtetec.dmp.media3.ads.toPlayWhenReadyChangeReasonString
import com.evtetec.dmp.media3.ads.toStateString
import com.evtetec.dmp.media3.ads.toTimelineChangeReasonString
import com.evtetec.dmp.media3.ads.mel.SgaiBreakSession
import com.evtetec.dmp.sgai.amp.BreakSession
import com.evtetec.dmp.sgai.util.AdsLogger
import com.jalnovo.sdk.pqoe.models.AdAudioData
import com.jalnovo.sdk.pqoe.models.AdErrorData
import com.jalnovo.sdk.pqoe.models.AdSubtitleData
import com.jalnovo.sdk.pqoe.models.AdVideoData
import com.jalnovo.sdk.pqoe.models.ApplicationContext
import com.jalnovo.sdk.pqoe.models.InterstitialPlacement
import com.jalnovo.sdk.pqoe.models.InterstitialPlaybackEndedEventArgs
import com.jalnovo.sdk.pqoe.models.InterstitialPlaybackStartedEventArgs
import com.jalnovo.sdk.pqoe.models.InterstitialType
import com.jalnovo.sdk.pqoe.models.PlaybackEndedCause
import com.jalnovo.sdk.pqoe.models.PresentationType
import com.jalnovo.sdk.pqoe.models.QoePlaybackError
import java.io.IOException
import javax.inject.Provider
import kotlinx.coroutines.launch

/**
 * [AnalyticsListener] that updates PQOE with insertion playback events and updates the
 * [InsertionPlaybackStateMachine] based on insertion play state.
 *
 * @param dmpPlaybackStateMachine The [InsertionPlaybackStateMachine] used to manage playback.
 * @param assetIndexMap The [AssetIndexMap] used to map ad group and ad indexes to assets.
 */
class InsertionAnalyticsListener(
  private val dmpPlaybackStateMachine: InsertionPlaybackStateMachine,
  private val assetIndexMap: AssetIndexMap,
  private val pqoeEventHelper: PqoeEventHelper,
  private val player: ExoPlayer,
  private val breakSessionsProvider: Provider<List<BreakSession>>,
  private val metadataProvider: MetadataProvider,
  configMaxRetryCount: Int? = null

): AnalyticsListener {
  companion object {
    const val DEFAULT_VIDEO_RANGE = "SDR"
    const val HDR_VIDEO_RANGE = "PQ"
  }

  /**
   * Last [AnalyticsListener.EventTime.mediaPeriodId] reported by [onDownstreamFormatChanged].
   * It is consumed and cleared by [evaluateMediaPeriodId].
   */
  private var downstreamFormatChangedMediaPeriodId: MediaPeriodId? = null

  /**
   * The most recent audio [Format] for a [MediaPeriodId] of an ad, taken from [onAudioInputFormatChanged].
   * [emitAdPlaybackEnded] uses it when it belongs to the ad that ended.
   */
  private var audioFormat: Pair<MediaSource.MediaPeriodId, Format>? = null

  /**
   * The most recent video [Format] for a [MediaPeriodId] of an ad, taken from [onVideoInputFormatChanged].
   * [emitAdPlaybackEnded] uses it when it belongs to the ad that ended.
   */
  private var videoFormat: Pair<MediaSource.MediaPeriodId, Format>? = null

  /**
   * Maximum count of load errors allowed for a given interstitial before retry attempts are
   * considered to be exhausted and an end event is emitted. Once exhausted, normal playback
   * proceeds.
   */
  @VisibleForTesting
  internal val maxRetryCount: Int = configMaxRetryCount ?: 3

  /**
   * Load error retry counts for the current interstitial. This map is cleared whenever a first
   * frame is rendered.
   *
   * Key: [MediaSource.MediaPeriodId] of the interstitial
   * Value: Current retry count
   */
  @VisibleForTesting
  internal val adLoadErrorRetryCount = mutableMapOf<MediaSource.MediaPeriodId, Int>()

  /**
   * Stores the current active [PresentationType].
   */
  private var currentPresentationType = PresentationType.unknown

  /**
   * For ads, this holds the formats captured at start, as fallbacks for the ended event. For
   * promos only the indexes are set.
   */
  data class AdPlaybackData(
    val adGroupIndex: Int,
    val adIndexInAdGroup: Int,
    val adAudioData: AdAudioData? = null,
    val adVideoData: AdVideoData? = null,
    val adSubtitleData: AdSubtitleData? = null
  )

  /**
   * An entry means a started event was emitted for that (adGroupIndex, adIndexInAdGroup) and no
   * ended event has been emitted yet.
   */
  private val adPlaybackDataMap = mutableMapOf<Pair<Int, Int>, AdPlaybackData>()

  /**
   * Emits an [PqoeEventData.AdEvent.OnAdPlaybackEnded] event for the specified ad.
   * Formats are matched by media period ID to ensure they correspond to this specific ad.
   *
   * @param adGroupIndex The ad group index of the ad that ended
   * @param adIndexInAdGroup The ad index within its group of the ad that ended
   * @param cause The reason playback ended
   * @param adData The [AdPlaybackData] for this specific ad
   * @param key The composite key (adGroupIndex, adIndexInAdGroup) for this ad
   * @param adErrorData Optional error data if playback ended due to error
   */
  private fun emitAdPlaybackEnded(
    adGroupIndex: Int,
    adIndexInAdGroup: Int,
    cause: PlaybackEndedCause,
    adData: AdPlaybackData,
    key: Pair<Int, Int>,
    adErrorData: AdErrorData? = null
  ) {
    AdsLogger.d { "emitAdPlaybackEnded: adGroupIndex=$adGroupIndex, adIndexInAdGroup=$adIndexInAdGroup, cause=$cause" }

    // Match audio format by media period ID to ensure correspondence
    val audioFormatForAd = audioFormat?.takeIf { it.first.toKey() == key }?.second
    val videoFormatForAd = videoFormat?.takeIf { it.first.toKey() == key }?.second

    val event = PqoeEventData.AdEvent.OnAdPlaybackEnded(
      adGroupIndex = adData.adGroupIndex,
      indexInGroup = adData.adIndexInAdGroup,
      adAudioData = audioFormatForAd?.toAdAudioData() ?: adData.adAudioData,
      adVideoData = videoFormatForAd?.toAdVideoData() ?: adData.adVideoData,
      adSubtitleData = adData.adSubtitleData,
      cause = cause,
      adErrorData = adErrorData
    )
    pqoeEventHelper.emitOnScope(event)
  }

  /**
   * Emits an [PqoeEventData.AdEvent.OnAdPlaybackStarted] event for the specified ad.
   * Formats are taken from the player's current selection.
   *
   * @param mediaPeriodId The media period ID that has started playback
   */
  private fun emitAdPlaybackStarted(mediaPeriodId: MediaPeriodId) {
    // This also stores the ad in adPlaybackDataMap, which marks it as active for a later end.
    val (adAudioData, adVideoData, adSubtitleData) = makeAdDataFormats(mediaPeriodId)
    val event =
      PqoeEventData.AdEvent.OnAdPlaybackStarted(
        adGroupIndex = mediaPeriodId.adGroupIndex,
        indexInGroup = mediaPeriodId.adIndexInAdGroup,
        adAudioData = adAudioData,
        adVideoData = adVideoData,
        adSubtitleData = adSubtitleData
      )

    pqoeEventHelper.emitOnScope(event)
  }

  /**
   * Emits an [PqoeEventData.OnInterstitialPlaybackEnded] event.
   *
   * @param cause The reason playback ended
   */
  private fun emitInterstitialPlaybackEnded(
    adGroupIndex: Int,
    adIndexInAdGroup: Int,
    cause: PlaybackEndedCause,
    playheadPosition: Long,
    errorData: AdErrorData? = null
  ) {
    pqoeEventHelper.pqoeScope.launch {
      // The asset lookup runs asynchronously on pqoeScope. If the asset or its auxId is missing,
      // no ended event is emitted.
      metadataProvider.getInsertionAsset(adGroupIndex, adIndexInAdGroup)?.let { asset ->
        asset.auxId?.let { auxId ->
          val event =
            PqoeEventData.OnInterstitialPlaybackEnded(
              InterstitialPlaybackEndedEventArgs(
                cause = cause,
                errorData = errorData,
                interstitialId = auxId,
                interstitialPlacement = InterstitialPlacement.preroll,
                interstitialPlannedLength = asset.durationMs.toInt(),
                interstitialPlayhead = playheadPosition.toInt(),
                interstitialType = InterstitialType.promo
              )
            )
          pqoeEventHelper.emit(event)
        }
      }
    }
  }

  /**
   * Emits an [PqoeEventData.OnInterstitialPlaybackStarted] event for content promo playback events.
   *
   * @param mediaPeriodId The media period ID that has started playback
   */
  private fun emitInterstitialPlaybackStarted(mediaPeriodId: MediaSource.MediaPeriodId) {
    val assetData = assetIndexMap.getAssetDataFor(mediaPeriodId.adGroupIndex, mediaPeriodId.adIndexInAdGroup)

    // Without asset data there is no started event and no map entry.
    if (assetData == null) {
      return
    }

    // The map entry is written only when auxId is present, so a promo without auxId never gets an
    // ended event later. No formats are stored for promos.
    assetData.auxId?.let { auxId ->
      adPlaybackDataMap[mediaPeriodId.toKey()] =
        AdPlaybackData(
          adGroupIndex = mediaPeriodId.adGroupIndex,
          adIndexInAdGroup = mediaPeriodId.adIndexInAdGroup
        )

      val event =
        PqoeEventData.OnInterstitialPlaybackStarted(
          InterstitialPlaybackStartedEventArgs(
            interstitialId = auxId,
            interstitialPlacement = InterstitialPlacement.preroll,
            interstitialPlannedLength = assetData.durationMs.toInt(),
            interstitialPlayhead = 0,
            interstitialType = InterstitialType.promo
          )
        )

      pqoeEventHelper.emitOnScope(event)
    } ?: run {
      val error = "auxId is missing for content promo insertion"

      AdsLogger.e(mediaPeriodId.adGroupIndex, mediaPeriodId.adIndexInAdGroup) { error }

      // The non-fatal error is reported asynchronously because it needs the common playback
      // context from metadataProvider.
      pqoeEventHelper.pqoeScope.launch {
        val context = metadataProvider.getPqoeCommonPlaybackContext()

        val nonFatalError = PqoeEventData.OnNonFatalPlaybackError(
          applicationContext = ApplicationContext.player,
          error = QoePlaybackError.adServerError,
          errorDetail = error,
          playbackContext = context
        )

        pqoeEventHelper.emit(nonFatalError)
      }
    }
  }

  /**
   * When the [MediaPeriodId] of a callback differs from the one last reported by
   * [onDownstreamFormatChanged], the latter is preferred if present. The stored value is cleared afterwards.
   */
  private fun MediaPeriodId?.evaluateMediaPeriodId(): MediaPeriodId? {
    var currentMediaPeriodId = this
    if (downstreamFormatChangedMediaPeriodId != currentMediaPeriodId) {
      AdsLogger.w {
        """evaluateMediaPeriodId() mediaPeriodId mismatch
                mediaPeriodId: ${currentMediaPeriodId.debugLog(assetIndexMap)}
                downstreamFormatChangedMediaPeriodId: ${downstreamFormatChangedMediaPeriodId.debugLog(assetIndexMap)}
            """.trimIndent()
      }
      // A non-null downstream id wins over this callback's own id. If both are null, the result is
      // null.
      currentMediaPeriodId = downstreamFormatChangedMediaPeriodId ?: currentMediaPeriodId
    }
    // The stored id is cleared even when it matched, so a stale value is never applied to a later
    // first frame.
    downstreamFormatChangedMediaPeriodId = null
    return currentMediaPeriodId
  }

  /**
   * Fetches the [InsertionAsset] for [adGroupIndex] and [adIndexInAdGroup] and updates the
   * [dmpPlaybackStateMachine] accordingly. If the asset isn't available and [emitLoadingPod] is true,
   * we indicate that the pod is loading.
   *
   * @param adGroupIndex The adGroupIndex.
   * @param adIndexInAdGroup The adIndexInAdGroup.
   * @param emitLoadingPod Boolean indicating if a loading pod state should be emitted.
   */
  private fun handleNewPositionInAdGroup(
    adGroupIndex: Int,
    adIndexInAdGroup: Int,
    emitLoadingPod: Boolean
  ) {
    val assetData = assetIndexMap.getAssetDataFor(adGroupIndex, adIndexInAdGroup)
    // If there is no asset data and emitLoadingPod is false, the state machine is left unchanged.
    if (assetData != null) {
      AdsLogger.d { "insertionContent: $assetData" }
      dmpPlaybackStateMachine.insertionContent(
        type = assetData.type,
        adGroupIndex = adGroupIndex,
        adIndexInAdGroup = adIndexInAdGroup,
        visuals = assetData.visuals
      )
    } else if (emitLoadingPod) {
      AdsLogger.d { "loading ad pod" }
      dmpPlaybackStateMachine.loadingPod(
        adGroupIndex = adGroupIndex
      )
    }
  }

  /**
   * Builds the ad data formats for a given [mediaPeriodId] from the player's current formats
   * and caches them in [adPlaybackDataMap].
   */
  private fun makeAdDataFormats(mediaPeriodId: MediaPeriodId): Triple<AdAudioData?, AdVideoData?, AdSubtitleData?> {
    // These are the player's current formats when the first frame is rendered, not formats looked
    // up by period.
    val audio = player.audioFormat?.toAdAudioData()
    val video = player.videoFormat?.toAdVideoData()
    // The subtitle track counts as enabled exactly when a text track is selected.
    val selectedTextTrackFormat = player.getSelectedTextTrackFormat()
    val subtitle = AdSubtitleData(
      playlistSubtitleLanguage = selectedTextTrackFormat?.language,
      playlistSubtitleName = selectedTextTrackFormat?.label,
      subtitleVisibility = selectedTextTrackFormat != null
    )

    adPlaybackDataMap[mediaPeriodId.toKey()] = AdPlaybackData(
      mediaPeriodId.adGroupIndex,
      mediaPeriodId.adIndexInAdGroup,
      audio,
      video,
      subtitle
    )

    return Triple(audio, video, subtitle)
  }
  //<editor-fold desc="AnalyticsListener callbacks">

  /**
   * Updates [audioFormat] with a new instance if [MediaPeriodId] is present and for an ad.
   */
  override fun onAudioInputFormatChanged(
    eventTime: AnalyticsListener.EventTime,
    format: Format,
    decoderReuseEvaluation: DecoderReuseEvaluation?
  ) {
    AdsLogger.d { "onAudioInputFormatChanged() ${eventTime.debugLogMediaPeriod(assetIndexMap)} $format" }
    // Only ad periods are kept. A later ad's format replaces an earlier one, and content formats
    // never overwrite an ad's.
    eventTime.mediaPeriodId?.takeIf { it.isAd }?.let {
      audioFormat = Pair(it, format)
    }
  }

  /**
   * Records the downstream [MediaPeriodId] and, while a pod is loading, moves to its insertion content.
   */
  override fun onDownstreamFormatChanged(
    eventTime: AnalyticsListener.EventTime,
    mediaLoadData: MediaLoadData
  ) {
    val mediaPeriodId = eventTime.mediaPeriodId
    downstreamFormatChangedMediaPeriodId = mediaPeriodId
    AdsLogger.d { "onDownstreamFormatChanged() mediaPeriodId: ${mediaPeriodId?.debugLog(assetIndexMap)}" }

    // This only leaves the loading-pod state. It happens once asset data for the downstream ad
    // period is available.
    if (mediaPeriodId != null && mediaPeriodId.isAd && dmpPlaybackStateMachine.isLoadingPod) {
      val assetData = assetIndexMap.getAssetDataFor(mediaPeriodId.adGroupIndex, mediaPeriodId.adIndexInAdGroup)
      if (assetData != null) {
        AdsLogger.d { "insertionContent: $assetData" }
        dmpPlaybackStateMachine.insertionContent(
          type = assetData.type,
          adGroupIndex = mediaPeriodId.adGroupIndex,
          adIndexInAdGroup = mediaPeriodId.adIndexInAdGroup,
          visuals = assetData.visuals
        )
      }
    }
  }

  /**
   * Counts interstitial load errors per [MediaPeriodId]. Once [maxRetryCount] is exceeded, the
   * insertion is ended with an error and the state machine is notified.
   */
  override fun onLoadError(
    eventTime: AnalyticsListener.EventTime,
    loadEventInfo: LoadEventInfo,
    mediaLoadData: MediaLoadData,
    error: IOException,
    wasCanceled: Boolean
  ) {
    eventTime.mediaPeriodId?.let { mediaPeriodId ->
      val adGroupIndex = mediaPeriodId.adGroupIndex
      val adIndexInAdGroup = mediaPeriodId.adIndexInAdGroup
      // Load errors on content periods are ignored.
      if (mediaPeriodId.isAd) {
        val assetData = assetIndexMap.getAssetDataFor(adGroupIndex, adIndexInAdGroup)
        // The count includes this error. With maxRetryCount 3, errors one to three are only
        // stored. The fourth error ends the insertion.
        val currentCount = (adLoadErrorRetryCount[mediaPeriodId] ?: 0) + 1
        AdsLogger.w { "Interstitial loadError($currentCount): ${eventTime.debugLogMediaPeriod()} $assetData" }
        if (currentCount <= maxRetryCount) {
          adLoadErrorRetryCount[mediaPeriodId] = currentCount
        } else {
          // Removing the entry means that if this period loads again and fails, counting starts
          // over from one.
          adLoadErrorRetryCount.remove(mediaPeriodId)
          onInsertionEnded(
            adGroupIndex,
            adIndexInAdGroup,
            assetData,
            PlaybackEndedCause.error,
            eventTime.currentPlaybackPositionMs,
            error
          )
          // The state machine is told about the load error even when onInsertionEnded emitted
          // nothing because the insertion had never started.
          dmpPlaybackStateMachine.loadError(adGroupIndex, adIndexInAdGroup, error, Cause.NETWORK_ERROR)
        }
      }
    }
  }

  override fun onPlayWhenReadyChanged(
    eventTime: AnalyticsListener.EventTime,
    playWhenReady: Boolean,
    reason: Int
  ) {
    // This logs only while an insertion is playing.
    if (player.isPlayingInsertion()) {
      AdsLogger.d { "onPlayWhenReadyChanged() playWhenReady:$playWhenReady reason:${reason.toPlayWhenReadyChangeReasonString()}" }
    }
  }

  override fun onPlaybackStateChanged(eventTime: AnalyticsListener.EventTime, state: Int) {
    AdsLogger.d { "onPlaybackStateChanged() ${state.toStateString()}" }
  }

  /**
   * Initiates ad to content and content to ad transitions.
   */
  override fun onPositionDiscontinuity(
    eventTime: AnalyticsListener.EventTime,
    oldPosition: Player.PositionInfo,
    newPosition: Player.PositionInfo,
    reason: Int,
  ) {
    AdsLogger.d {
      """onPositionDiscontinuity()
           old -> ${oldPosition.positionString(assetIndexMap.getType(oldPosition.adGroupIndex, oldPosition.adIndexInAdGroup))}
           new -> ${newPosition.positionString(assetIndexMap.getType(newPosition.adGroupIndex, newPosition.adIndexInAdGroup))}
           playerCurrentPosition:${player.currentPosition}
           playerContentPosition:${player.contentPosition}
           reason ${reason.toDiscontinuityReasonString()}
           """.trimIndent()
    }

    val newAdGroupIndex = newPosition.adGroupIndex
    val newAdIndexInAdGroup = newPosition.adIndexInAdGroup

    val position = player.getWindow(newPosition.mediaItemIndex).positionInFirstPeriodMs
    // The break lookup uses the window's position in its first period. Breaks that are not
    // SgaiBreakSession are treated as no live break.
    val liveBreak = newPosition.isWithinBreak(breakSessionsProvider.get(), position) as? SgaiBreakSession

    // Emit the ended event for the old position if there was an active ad
    if (oldPosition.isInAdGroup() && adPlaybackDataMap.containsKey(oldPosition.toKey())) {
      // Only a skip counts as a user end. Seeks and any other reason count as playedToEnd.
      val endedCause = when (reason) {
        Player.DISCONTINUITY_REASON_AUTO_TRANSITION -> PlaybackEndedCause.playedToEnd
        Player.DISCONTINUITY_REASON_SEEK -> PlaybackEndedCause.playedToEnd
        Player.DISCONTINUITY_REASON_SKIP -> PlaybackEndedCause.user
        else -> PlaybackEndedCause.playedToEnd
      }

      val assetData = assetIndexMap.getAssetDataFor(oldPosition.adGroupIndex, oldPosition.adIndexInAdGroup)
      onInsertionEnded(
        oldPosition.adGroupIndex,
        oldPosition.adIndexInAdGroup,
        assetData,
        endedCause,
        oldPosition.positionMs
      )
    }

    when {
      // A skip from an ad group into content ends the pod. The early return keeps the second when
      // from also calling mainContent.
      reason == Player.DISCONTINUITY_REASON_SKIP && oldPosition.isInAdGroup() && newPosition.isContent() -> {
        dmpPlaybackStateMachine.skippedPod()
        return
      }

      // handle live break positions that are not within ad groups
      liveBreak != null && (oldPosition.isContent() || newPosition.isContent()) -> {
        // If the break doesn't enter the live break state and the new position is content, main
        // content is set here. The second when then does nothing, because liveBreak is non-null.
        when {
          liveBreak.shouldEnterLiveBreakState() -> dmpPlaybackStateMachine.liveBreak(liveBreak.groupIndex)
          !newPosition.isInAdGroup() -> dmpPlaybackStateMachine.mainContent()
        }
      }
    }

    when {
      // Inside a live break the loading-pod state is suppressed, so the live break state is kept
      // until asset data for the ad arrives.
      newPosition.isInAdGroup() -> {
        handleNewPositionInAdGroup(
          adGroupIndex = newAdGroupIndex,
          adIndexInAdGroup = newAdIndexInAdGroup,
          emitLoadingPod = liveBreak == null
        )
      }

      // Main content is only set when no live break covers the new position. This keeps the live
      // break state from being overwritten.
      liveBreak == null -> {
        AdsLogger.d { "Main content" }
        dmpPlaybackStateMachine.mainContent()
      }
    }
  }

  override fun onRenderedFirstFrame(
    eventTime: AnalyticsListener.EventTime,
    output: Any,
    renderTimeMs: Long
  ) {
    // This clears downstreamFormatChangedMediaPeriodId, so it has to run before the null check.
    val mediaPeriodId = eventTime.mediaPeriodId.evaluateMediaPeriodId()

    if (mediaPeriodId != null) {
      val assetData = assetIndexMap.getAssetDataFor(mediaPeriodId.adGroupIndex, mediaPeriodId.adIndexInAdGroup)

      AdsLogger.d { "onRenderedFirstFrame() mediaPeriodId: ${mediaPeriodId.debugLog(assetIndexMap)}" }

      // Any first frame, content or ad, resets every retry count, not just the count for this
      // period.
      adLoadErrorRetryCount.clear()

      // The keys are copied with toList because onInsertionEnded removes entries from
      // adPlaybackDataMap while this loop runs. Every insertion still marked active is ended as
      // playedToEnd before the new ad's started event, so the previous ad's end always comes
      // before the next ad's start.
      if (mediaPeriodId.isAd) {
        // End any active ads
        adPlaybackDataMap.keys.toList().forEach { (adGroupIndex, adIndexInAdGroup) ->
          onInsertionEnded(
            adGroupIndex,
            adIndexInAdGroup,
            assetIndexMap.getAssetDataFor(adGroupIndex, adIndexInAdGroup),
            PlaybackEndedCause.playedToEnd,
            eventTime.currentPlaybackPositionMs
          )
        }

        when (assetData?.type) {
          InsertionType.AD -> emitAdPlaybackStarted(mediaPeriodId)
          InsertionType.CONTENT_PROMO -> emitInterstitialPlaybackStarted(mediaPeriodId)
          else -> {}
        }
      }

      // Content and unknown insertion types map to PresentationType.main by default.
      val newPresentationType = assetData?.type.derivePresentationType(PresentationType.main)

      // An event is emitted only when the presentation type actually changes. Consecutive frames
      // of the same type emit nothing.
      if (currentPresentationType != newPresentationType) {
        currentPresentationType = newPresentationType

        pqoeEventHelper.emitOnScope(PqoeEventData.OnPresentationTypeChanged(newPresentationType))
      }
    }
  }

  override fun onTimelineChanged(eventTime: AnalyticsListener.EventTime, reason: Int) {
    AdsLogger.d { "onTimelineChanged() ${reason.toTimelineChangeReasonString()}" }
  }

  /**
   * Updates [videoFormat] with a new instance if [MediaPeriodId] is present and for an ad.
   */
  override fun onVideoInputFormatChanged(
    eventTime: AnalyticsListener.EventTime,
    format: Format,
    decoderReuseEvaluation: DecoderReuseEvaluation?
  ) {
    AdsLogger.d { "onVideoInputFormatChanged() ${eventTime.debugLogMediaPeriod(assetIndexMap)} $format" }
    eventTime.mediaPeriodId?.takeIf { it.isAd }?.let {
      videoFormat = Pair(it, format)
    }
  }

  //</editor-fold>

  private fun onInsertionEnded(
    adGroupIndex: Int,
    adIndexInAdGroup: Int,
    assetData: InsertionAsset?,
    endedCause: PlaybackEndedCause,
    playheadPosition: Long,
    error: Exception? = null
  ) {
    // The message is built from the exception's class name and message, for example
    // "SocketTimeoutException: timeout". Every exception is reported as networkFailure.
    val errorData =
      error?.let {
        AdErrorData(
          errorMessage = "${error::class.simpleName}: ${error.message}",
          errorName = QoePlaybackError.networkFailure
        )
      }

    val key = Pair(adGroupIndex, adIndexInAdGroup)
    // The entry is removed before anything is emitted, so each started insertion gets at most one
    // ended event. An insertion that never started, or whose end was already reported, returns
    // here with no event.
    val adData = adPlaybackDataMap.remove(key) ?: return

    // Types other than AD and CONTENT_PROMO have their map entry dropped with no event.
    when (assetData?.type) {
      InsertionType.AD -> emitAdPlaybackEnded(adGroupIndex, adIndexInAdGroup, endedCause, adData, key, errorData)
      InsertionType.CONTENT_PROMO -> emitInterstitialPlaybackEnded(adGroupIndex, adIndexInAdGroup, endedCause, playheadPosition, errorData)
      else -> {}
    }
  }
}
