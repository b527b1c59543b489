/*
 * Answers playback-metrics and ad-metadata queries for one playback session by reading an
 * ExoPlayer, the session data source and injected providers for ad sessions, insertion types and
 * download metrics. Each suspend entry point that touches the player switches to the main context
 * and then calls a matching main-thread helper, so every player read happens on that context. The
 * helpers call one another: the common playback context combines ad metadata, live latency,
 * playhead and segment position, and the metrics snapshot wraps that context together with buffer
 * and live-edge data. The player must be handed in through setPlayer; until then, or after it is
 * set to null, the helpers return their no-player fallbacks.
 */
package com.evtetec.dmp.media3

import androidx.annotation.MainThread
import androidx.media3.common.C
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.hls.HlsManifest
import com.evtetec.dmp.PlaybackSessionDataSource
import com.evtetec.dmp.PlaybackSessionState
import com.evtetec.dmp.TimedTextPreferencesInfo
import com.evtetec.dmp.TimelineType
import com.evtetec.dmp.internal.pqoe.MetadataProvider
import com.evtetec.dmp.internal.pqoe.TracksDataProvider
import com.evtetec.dmp.internal.pqoe.placeHolderAdMetadata
import com.evtetec.dmp.internal.pqoe.toEventPlayhead
import com.evtetec.dmp.internal.sgai.InsertionType
import com.evtetec.dmp.media3.ads.derivePresentationType
import com.evtetec.dmp.media3.ads.getAdPodData
import com.evtetec.dmp.media3.ads.getAdPodPlacement
import com.evtetec.dmp.media3.ads.getAdSlotData
import com.evtetec.dmp.media3.ads.mel.AdSessionInfo
import com.evtetec.dmp.media3.listeners.PlayerEventListenerState
import com.evtetec.dmp.sgai.amp.Asset
import com.jalnovo.sdk.pqoe.models.AdMetadata
import com.jalnovo.sdk.pqoe.models.CommonPlaybackContext
import com.jalnovo.sdk.pqoe.models.PlaybackMetrics
import com.jalnovo.sdk.pqoe.models.PlaybackState
import com.jalnovo.sdk.pqoe.models.PresentationType
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.LogLevel2
import unnamed.LogTags
import unnamed.Logger2

/**
 * This class is encapsulate all metadata related info request and calculation logic to compute
 * metadata values required by downstream stack/components.
 */
class ExoMetadataProvider(
    override val playbackSessionId: String,
    private val dataSource: PlaybackSessionDataSource,
    private val exoTracksDataProvider: ExoTracksDataProvider,
    private val downloadMetricsProvider: () -> PlayerEventListenerState.DownloadMetrics,
    private val adSessionInfoProvider: (adGroupIndex: Int?) -> AdSessionInfo?,
    private val insertionTypeProvider: (adGroupIndex: Int?, adIndexInAdGroup: Int?) -> InsertionType,
    private val mainContext: CoroutineContext = Dispatchers.Main.immediate,
)  : MetadataProvider {
    companion object {
        const val NO_AD = C.INDEX_UNSET
        /**
         * Used only for VOD playback during an insertion: the ad playhead is the content position
         * minus this value, floored at zero, so 40000 gives 25000 and 10000 gives 0.
         */
        const val ADS_BOOKMARK_POSITION_CORRECTION = 15000L
    }

    /**
     * Read only by the main-thread helpers; a null value makes each of them return its fallback
     * instead of failing.
     */
    private var player: ExoPlayer? = null

    fun setPlayer(player: ExoPlayer?) {
        this.player = player
    }

    override val tracksDataProvider: TracksDataProvider
        get() = exoTracksDataProvider

    // Helper for isLive edge calculation data
    data class LiveEdgeInfo(
        val isLiveEdge: Boolean?,
        val seekableRangeEndProgramDateTime: Long?,
    )

    /**
     * Collects everything read from the player and data source in a single main-context pass, so
     * the values in one report come from the same moment.
     */
    data class PlaybackMetricsSnapshot(
        val bufferSegmentDuration: Long,
        val liveEdgeInfo: LiveEdgeInfo,
        val commonPlaybackContext: CommonPlaybackContext,
        val maxAllowedVideoBitrate: Long,
        val playbackState: PlaybackState
    )

    override suspend fun getPlayheadPosition(): Long = withContext(mainContext) {
        getPlayheadPositionByTimeline(getTimelineTypeOnMain())
    }

    override suspend fun getPlayheadPositionInPeriod(): Long = withContext(mainContext) {
        getPlayheadPositionInPeriodOnMain()
    }

    override suspend fun getLiveLatencyAmount(): Long? = withContext(mainContext) {
        getLiveLatencyAmountOnMain()
    }

    /**
     * Runs without switching to the main context. Whenever the ad session info for the group is
     * missing, it returns placeHolderAdMetadata instead of null, so callers always get a value.
     */
    override suspend fun getAdMetadata(adGroupIndex: Int, currentAdIndexInAdGroup: Int): AdMetadata{
        val adMetadata = getAdMetadataOrNull(adGroupIndex, currentAdIndexInAdGroup)
        if (adMetadata == null) {
            val level = LogLevel2.WARN
            // The logger list is filtered by level and tag before the message is built, and
            // beforeLog is called only when at least one logger will accept the warning.
            if (Logger2.hasLoggers()) {
                val tag = LogTags.tagOf(this)
                val loggers = Logger2.loggers().filter { it.isLoggable(level, tag) }
                if (loggers.isNotEmpty()) {
                    Logger2.beforeLog()
                    val message = "AdMetadata requested but no ad session info available " +
                            "for adGroupIndex:${adGroupIndex} currentAdIndexInAdGroup:${currentAdIndexInAdGroup}"
                    loggers.forEach { it.log(level, tag, message) }
                }
            }
            return placeHolderAdMetadata
        }
        return adMetadata
    }

    override suspend fun getInsertionAsset(adGroupIndex: Int, adIndexInAdGroup: Int): Asset? {
        return withContext(mainContext) {
            // Returns null when the group has no session info or when no asset session's asset
            // index equals the requested index in the group.
            adSessionInfoProvider(adGroupIndex)?.assetSessions?.find { it.asset.index == adIndexInAdGroup }?.asset
        }
    }

    override suspend fun getTotalBufferedDuration(): Long? {
        return withContext(mainContext) {
            player.totalBufferedDurationOrNull()
        }
    }

    override suspend fun isPlayingAd(): Boolean {
        return withContext(mainContext) {
            player?.isPlayingAd == true
        }
    }

    override suspend fun isLivePlayback(): Boolean {
        return withContext(mainContext) {
            isLivePlaybackOnMain()
        }
    }

    @MainThread
    private fun getTimelineTypeOnMain() = dataSource.timeline.type

    @MainThread
    fun getLiveLatencyAmountOnMain(): Long? {
        // The return inside let exits the whole method. Live playback with a non-zero window start
        // yields duration minus capped position; a zero window start yields 0; non-live playback
        // or a missing player yields null.
        return player?.let {
            if (isLivePlaybackOnMain()) {
                val windowStartOffsetInMs = it.currentWindowStartTimeMs()
                return if (windowStartOffsetInMs != 0L) {
                    val currentPositionInMs = it.cappedCurrentPosition
                    // The window start cancels out of this sum, so the result is duration minus
                    // capped position: a duration of 120000 and a position of 100000 give 20000.
                    windowStartOffsetInMs + it.duration - windowStartOffsetInMs - currentPositionInMs
                } else {
                    0L
                }
            } else {
                null
            }
        }
    }

    override suspend fun getMaxAllowedVideoBitrate(): Long {
        // A missing bitrate cap is reported as 0. The value is read straight from preferences,
        // with no switch to the main context.
        return dataSource.mediaPreferences.bandwidthLimit.bitrateCap ?: 0L
    }

    override suspend fun getPqoePlaybackMetrics(): PlaybackMetrics {
        val playbackMetricsSnapshot = withContext(mainContext) {
            getPlaybackMetricsOnMain()
        }

        // Download metrics are read after the main-context block has finished, outside that
        // context, so they are not captured in the same pass as the snapshot.
        val downloadMetrics = downloadMetricsProvider.invoke()

        return PlaybackMetrics(
            bufferSegmentDuration = playbackMetricsSnapshot.bufferSegmentDuration,
            currentThroughput = downloadMetrics.bitrateEstimate,
            isLiveEdge = playbackMetricsSnapshot.liveEdgeInfo.isLiveEdge,
            maxAllowedVideoBitrate = playbackMetricsSnapshot.maxAllowedVideoBitrate,
            mediaBytesDownloaded = downloadMetrics.mediaBytesDownloaded,
            mediaDownloadTotalCount = downloadMetrics.mediaDownloadTotalCount,
            mediaDownloadTotalTime = downloadMetrics.mediaDownloadTime,
            playbackContext = playbackMetricsSnapshot.commonPlaybackContext,
            playbackState = playbackMetricsSnapshot.playbackState,
            seekableRangeEndProgramDateTime = playbackMetricsSnapshot.liveEdgeInfo.seekableRangeEndProgramDateTime,
        )
    }

    override suspend fun getPqoeCommonPlaybackContext(): CommonPlaybackContext {
        return withContext(mainContext) {
            getPqoeCommonPlaybackContextOnMain()
        }
    }

    override suspend fun getPresentationType(): PresentationType {
        return withContext(mainContext) {
            player?.let {
                // The insertion type decides the presentation only while an ad is playing, using
                // the player's current group and ad indices; otherwise, or with no player, the
                // presentation is main.
                if (it.isPlayingAd) {
                    insertionTypeProvider(
                        it.currentAdGroupIndex,
                        it.currentAdIndexInAdGroup
                    ).derivePresentationType()
                } else {
                    PresentationType.main
                }
            } ?: PresentationType.main
        }
    }

    override suspend fun getSegmentPosition(): Long? {
        return withContext(mainContext) {
            getSegmentPositionOnMain()
        }
    }

    override suspend fun getTimedTextPreference(): TimedTextPreferencesInfo {
        return dataSource.mediaPreferences.timedText
    }

    /**
     * Returns null only when no session info exists for the group. If no asset session has a
     * matching index, getAdSlotData is called on a null asset. The ad playhead falls back to 0
     * when not given.
     */
    private fun getAdMetadataOrNull(adGroupIndex: Int?, currentAdIndexInAdGroup: Int?, adPlayheadPosition: Int? = null): AdMetadata? {
        val adSessionInfo = adSessionInfoProvider(adGroupIndex) ?: return null
        val adSlotData = adSessionInfo.assetSessions?.find { it.asset.index == currentAdIndexInAdGroup }?.asset
            .getAdSlotData()

        return AdMetadata(
            adPlayheadPosition ?: 0,
            adSessionInfo.adPodFetchedEventArgs.getAdPodData(adSessionInfo.assetSessions),
            adSessionInfo.adPodFetchedEventArgs.getAdPodPlacement(
                adSessionInfo.midrollIndex, adSessionInfo.interstitialType),
            adSlotData
        )
    }

    @MainThread
    private fun getLiveEdgeInfo(): LiveEdgeInfo {
        // The playback counts as live edge when the playhead is no more than three segment
        // durations behind the end of the seekable range.
        val player = player ?: return LiveEdgeInfo(null, null)
        if (!isLivePlaybackOnMain()) {
           return LiveEdgeInfo(null, null)
        }

        // A window start of C.TIME_UNSET makes both fields null, because every later value is
        // offset from it.
        val liveConfiguration = player.getWindow().windowStartTimeMs
            .takeIf { it != C.TIME_UNSET }
            ?: return LiveEdgeInfo(null, null)
        val duration = player.duration
        // The segment list comes only from an HLS manifest; any other manifest type leaves
        // isLiveEdge null while seekableRangeEndProgramDateTime is still reported.
        val segments = (player.currentManifest as? HlsManifest)
            ?.mediaPlaylist
            ?.segments

        val currentTime = liveConfiguration + player.cappedCurrentPosition
        val seekableRangeEndProgramDateTime = liveConfiguration + duration
        val isLiveEdge = segments?.firstOrNull()?.let {
            // Three times the first segment's duration: segments of 6000000 µs give 18000 ms, so a
            // duration of 120000 with a capped position of 105000 (difference 15000) counts as
            // live edge.
            val targetOffsetMsBetween1and2x = Util.usToMs(it.durationUs) * 3
            // The window start cancels here, so the difference is the duration minus the capped
            // position.
            val calculatedDiff = seekableRangeEndProgramDateTime - currentTime
            calculatedDiff <= targetOffsetMsBetween1and2x
        }

        return LiveEdgeInfo(isLiveEdge, seekableRangeEndProgramDateTime)
    }

    @MainThread
    private fun getPlaybackMetricsOnMain(): PlaybackMetricsSnapshot =
        PlaybackMetricsSnapshot(
            bufferSegmentDuration = player.totalBufferedDurationOrDefault(),
            liveEdgeInfo = getLiveEdgeInfo(),
            commonPlaybackContext = getPqoeCommonPlaybackContextOnMain(),
            // TODO revisit cap value default if necessary
            maxAllowedVideoBitrate = dataSource.mediaPreferences.bandwidthLimit.bitrateCap ?: 0L,
            playbackState = dataSource.sessionState.toPlaybackState())

    @MainThread
    private fun getPlayheadPositionByTimeline(timelineType: TimelineType): Long = when {
         // On a LiveSlide timeline the playhead is always the converted -1 value, whatever the
         // player position.
         timelineType == TimelineType.LiveSlide -> (-1L).toEventPlayhead()
        else -> getPlayheadPositionOnMain()
    }

    @MainThread
    private fun getPlayheadPositionInPeriodOnMain(): Long =
        player?.let {
            // Adds the window's offset into its first period to the session playhead. Without a
            // player, the converted -1 value is returned.
            it.getWindow().positionInFirstPeriodMs + getPlayheadPositionOnMain()
        } ?: (-1L).toEventPlayhead()

    @MainThread
    private fun getPlayheadPositionOnMain(): Long {
        val player = this.player
            ?: return (-1L).toEventPlayhead()

        // The ad session info is looked up with the player's current group index; when it exists,
        // its start position and skipped-asset duration replace the player's own content position.
        val adSessionInfo = adSessionInfoProvider(player.currentAdGroupIndex)
        val contentPosition = adSessionInfo?.startPositionMs ?: player.contentPosition
        val skippedAssetsDuration = adSessionInfo?.skippedAssetsDuration ?: 0L

        val adsPlayHeadPosition = when {
            // Outside an insertion the playhead is simply the player's current position.
            !player.isPlayingInsertion() -> player.currentPosition
            else -> when {
                // Live and VOD playback resolve the ad playhead differently
                isLivePlaybackOnMain() -> {
                    // Walks the asset sessions in order, adding each earlier asset's duration
                    // until the index matches the current ad index. For example, durations 10000
                    // then 15000, a match on the second, a start of 600000, skipped 5000 and a
                    // player position of 3000 give 618000.
                    val indexedAssetPosition: Long? = adSessionInfo?.assetSessions?.let {
                        var assetPosition = 0L
                        var velocity: Pair<Long, Long>? = null
                        for (assetSession in it) {
                            if (assetSession.asset.index == player.currentAdIndexInAdGroup) {
                                velocity = ((contentPosition + skippedAssetsDuration + assetPosition) to player.currentPosition)
                                break
                            }
                            assetPosition += assetSession.asset.durationMs
                        }
                        velocity?.let { pair -> pair.first + pair.second }
                    }
                    // If there is no session info, or no asset index matches, this falls back to
                    // the player's content position, not to the session's start position.
                    indexedAssetPosition ?: player.contentPosition
                }
                else -> (contentPosition - ADS_BOOKMARK_POSITION_CORRECTION).coerceAtLeast(0L)
            }
        }
        return adsPlayHeadPosition.toEventPlayhead()
    }

    @MainThread
    private fun getPqoeCommonPlaybackContextOnMain(): CommonPlaybackContext =
        CommonPlaybackContext(
            adMetadata = getAdMetadataOrNull(player?.currentAdGroupIndex, player?.currentAdIndexInAdGroup, player?.currentPosition?.toInt()),
            liveLatencyAmount = getLiveLatencyAmountOnMain(),
            playheadPosition = getPlayheadPositionByTimeline(getTimelineTypeOnMain()),
            segmentPosition = getSegmentPositionOnMain(),
        )

    /**
     * Released and Complete both map to finished; every state not listed here is reported as
     * buffering.
     */
    private fun PlaybackSessionState.toPlaybackState() : PlaybackState =
        when (this) {
            PlaybackSessionState.Playing -> PlaybackState.playing
            PlaybackSessionState.Paused -> PlaybackState.paused
            PlaybackSessionState.Rebuffering -> PlaybackState.buffering
            PlaybackSessionState.Seeking -> PlaybackState.seeking
            PlaybackSessionState.Released,
            PlaybackSessionState.Complete-> PlaybackState.finished
            else -> PlaybackState.buffering // Default to buffering for any other state
        }

    @MainThread
    private fun getSegmentPositionOnMain(): Long? {
        val player = this.player ?: return null
        if (!isLivePlaybackOnMain()) {
            // TODO Handle/verify segmentPositionMs calculation for VOD assets
            // clarify what "segment" means in VOD asset's segmentPositionMs calculation
            return null
        }
        // For live playback, this is the window start plus the capped position. A zero window
        // start gives 0, while a missing player or non-live playback gives null.
        return player.currentWindowStartTimeMs().takeIf { it != 0L }?.let {
            // TODO revisit capped for getCappedCurrentPosition
            it + player.cappedCurrentPosition
        } ?: 0L
    }

    /**
     * Counts as not live when no player is set.
     */
    @MainThread
    private fun isLivePlaybackOnMain(): Boolean = player?.isCurrentMediaItemLive ?: false
}
