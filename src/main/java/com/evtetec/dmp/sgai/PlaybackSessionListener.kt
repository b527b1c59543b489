/*
 * Turns playback-session callbacks into calls on SGAIPlugin, and decides how scrubs and seeks
 * interact with ad interstitials and live breaks. State, position, playlist, stream-load, rollover
 * and click events are passed to the plugin with little or no change. scrubbing and seekRequested
 * read plugin state at call time to choose a result: the active interstitial or break, range
 * insertions, the grace period and the preroll. seekRequested tells the plugin first, then takes
 * the live-break path when range insertions exist, and the interstitial path otherwise.
 */
package com.evtetec.dmp.sgai

import com.evtetec.dmp.PlaybackSessionState
import com.evtetec.dmp.sgai.amp.InterstitialSession
import com.evtetec.dmp.sgai.amp.PlaybackSession
import com.evtetec.dmp.sgai.amp.SeekCause
import com.evtetec.dmp.sgai.amp.SeekResult
import com.evtetec.dmp.sgai.amp.SeekResultType
import com.evtetec.dmp.sgai.amp.StreamSessionInfo
import com.evtetec.dmp.sgai.amp.data.DateRange
import com.evtetec.dmp.sgai.amp.data.InterstitialType
import com.evtetec.dmp.sgai.amp.data.ScrubbingResult
import com.evtetec.dmp.sgai.util.AdsLogger
import com.jalvivik.androidmediaplugin.playio.InsertionUrlInfo
import org.joda.time.DateTime
import unnamed.Recipe

/**
 * Keeps no state of its own beyond the plugin reference, so repeated callbacks decide from
 * whatever the plugin holds at that moment.
 */
internal class PlaybackSessionListener(private val sgaiPlugin: SGAIPlugin) :
    PlaybackSession.Listener {
    override fun playbackStateChanged(playbackSessionState: PlaybackSessionState) {
        sgaiPlugin.onPlaybackStateChanged(playbackSessionState)
    }

    override fun playlistRetrieved(programDateTime: DateTime, dateRanges: List<DateRange>) {
        AdsLogger.d { logPlaylistRetrieved(dateRanges) }
        // Scheduling uses the playlist's program date time together with every date range,
        // including an empty list.
        sgaiPlugin.scheduleInterstitials(programDateTime, dateRanges)
    }

    override fun positionChanged(position: Long) {
        sgaiPlugin.positionChanged(position)
    }

    /**
     * The first slot of the result reports a live break the target lands in, and the second an
     * interstitial to surface.
     */
    override fun scrubbing(start: Long, target: Long): ScrubbingResult {
        AdsLogger.d { logScrubbing(start, target) }
        // An active interstitial takes precedence and is returned before the pause ad is
        // cancelled, so scrubbing during an ad leaves the pause ad untouched.
        sgaiPlugin.activeInterstitial?.let {
            AdsLogger.d { "scrubbing, activeInterstitial, return" }
            return ScrubbingResult(null, it)
        }
        sgaiPlugin.cancelPauseAd()
        // special handling for live break: report the live break the target falls into, if any
        if (sgaiPlugin.hasRangeInsertions()) {
            // In range-insertion mode this returns even when the target is in no break (both slots
            // null), so the backward and grace-period checks below never run for live.
            return ScrubbingResult(
                sgaiPlugin.findBreakSkippedIntoForLive(target)?.apply { AdsLogger.d { "scrubbing, target in a live break range, return" } },
                null,
            )
        }
        // For example, start 60000 and target 30000 is backward, and returns an empty result.
        if (target < start || sgaiPlugin.isInGracePeriod) {
            AdsLogger.d { logScrubbingBackwardOrGracePeriod() }
            return ScrubbingResult(null, null)
        }
        // Forward scrubs pass false as the third argument, while forward seeks pass true for the
        // same lookup.
        return ScrubbingResult(
            null,
            sgaiPlugin.findLastCrossedInterstitial(start, target, false)?.apply { AdsLogger.d { "scrubbing, skipped over interstitial, return" } },
        )
    }

    /**
     * True for a seek to 0 with any cause except StartOver; combined with the StartOver check
     * below, the start branch covers every seek to 0 plus a StartOver to any target.
     */
    private fun isManuallySeekToStart(to: Long, seekCause: SeekCause) =
        (0L == to && seekCause != SeekCause.StartOver)

    override fun seekRequested(from: Long, to: Long, cause: SeekCause): SeekResult {
        AdsLogger.d { "seekRequested, from = $from, to = $to, cause = $cause" }
        // The plugin is notified before any branch runs, including seeks that end up Blocked.
        sgaiPlugin.onSeekRequested(from, to)

        if (sgaiPlugin.hasRangeInsertions()) {
            // Handle skip live breaks on seek
            if (sgaiPlugin.liveAdSkipOnSeekEnabled) {
                // Breaks crossed between from and to are skipped before checking whether the
                // target lands inside a break.
                sgaiPlugin.skipBreaksCrossedForLive(from, to)
            } else {
                // If we're in a live break but skip on seek isn't allowed, don't seek
                if (sgaiPlugin.activeBreak != null) {
                    AdsLogger.d { logSeekLiveBreakSkipDisabled() }
                    return SeekResult(SeekResultType.Blocked)
                }
            }

            // Handle seek into a live break
            sgaiPlugin.findBreakSkippedIntoForLive(to)?.apply {
                AdsLogger.d { "seekRequested, into a live break, playBreakFromPosition" }
                // The break plays from the target position, yet the seek is still reported as
                // Allowed.
                sgaiPlugin.playBreakFromPosition(this, to)
            }

            return SeekResult(SeekResultType.Allowed)
        }

        val activeInterstitial: InterstitialSession? = sgaiPlugin.activeInterstitial
        // Seek to start (StartOver or a manual seek to 0) is handled separately
        if (isManuallySeekToStart(to, cause) || cause == SeekCause.StartOver) {
            // Only a preroll blocks the seek; any other active interstitial type falls through to
            // the grace-period handling.
            val blockStartTo0WhileActiveInterstitial =
                activeInterstitial?.interstitial?.type == InterstitialType.Preroll
            // A playing preroll blocks the seek to start
            if (blockStartTo0WhileActiveInterstitial) {
                AdsLogger.d { logSeekStartOverPrerollBlocked() }
                return SeekResult(SeekResultType.Blocked)
            }

            val preRoll = sgaiPlugin.findPreRoll()
            // In the grace period the preroll receives an empty asset list. Otherwise the active
            // interstitial resumes at 0 and the preroll is resolved. Either way the seek falls
            // through to Allowed.
            if (sgaiPlugin.isInGracePeriod) {
                AdsLogger.d { logSeekStartOverInGracePeriod(preRoll) }
                preRoll?.notifyAssetsReady(emptyList(), null)
            } else {
                AdsLogger.d { logSeekStartOverActiveInterstitial(activeInterstitial, preRoll) }
                activeInterstitial?.resumePosition = 0L
                preRoll?.let(sgaiPlugin::resolveInterstitial)
            }
        } else if (activeInterstitial != null) {
            AdsLogger.d { "seekRequested, activeInterstitial, ${activeInterstitial.interstitial}, deferred" }
            // For example, seeking to 120000 during an ad stores 120000 as the resume point,
            // queues the seek and returns Deferred.
            activeInterstitial.resumePosition = to
            sgaiPlugin.handleQueuedSeek(activeInterstitial, to)
            return SeekResult(SeekResultType.Deferred)
        } else {
            // Forward seeks check for a crossed interstitial; backward seeks are allowed
            if (to > from) {
                sgaiPlugin.findLastCrossedInterstitial(from, to, true)?.let { seekCrossed ->
                    val insertionPoint = sgaiPlugin.getInsertionPoint(seekCrossed)
                    if (insertionPoint != null) {
                        // In the grace period the crossed interstitial receives empty assets, so
                        // the seek proceeds without playing it.
                        if (sgaiPlugin.isInGracePeriod) {
                            AdsLogger.d { "seekRequested, in GracePeriod, notify empty, allowed" }
                            seekCrossed.notifyAssetsReady(listOf(), null)
                            return SeekResult(SeekResultType.Allowed)
                        }
                        // Resolving and resolved pods are treated alike: the player seeks to the
                        // ad start and returns to the target later.
                        if (insertionPoint.resolveState.isResolving) {
                            AdsLogger.d { "seekRequested, pod is resolving, setResumePosition and seek to target, deferred" }
                            seekCrossed.resumePosition = to
                            sgaiPlugin.seek(seekCrossed.interstitial.startPositionMs)
                            return SeekResult(SeekResultType.Deferred)
                        }
                        if (insertionPoint.resolveState.isResolved) {
                            AdsLogger.d { "seekRequested, pod resolved, setResumePosition and seek to target, deferred" }
                            seekCrossed.resumePosition = to
                            sgaiPlugin.seek(seekCrossed.interstitial.startPositionMs)
                            return SeekResult(SeekResultType.Deferred)
                        }

                        // Any other resolve state starts the interstitial directly, without first
                        // seeking to its start position.
                        AdsLogger.d { "seekRequested, skip over interstitial, play it, deferred" }
                        seekCrossed.resumePosition = to
                        sgaiPlugin.playInterstitial(seekCrossed)
                        return SeekResult(SeekResultType.Deferred)
                    }
                }
            } else {
                AdsLogger.d { logSeekBackwardAllowed() }
            }
        }
        // Reached by the start-over paths, by backward seeks and by forward seeks that trigger no
        // interstitial.
        return SeekResult(SeekResultType.Allowed)
    }

    override fun signalProgramRollover(endingAvailId: String, startingAvailId: String) {
        AdsLogger.d { logProgramRollover(endingAvailId, startingAvailId) }
        sgaiPlugin.signalProgramRollover(endingAvailId, startingAvailId)
    }

    override fun beforeStreamLoaded(
        insertion: InsertionUrlInfo,
        recipe: Recipe,
        sessionInfo: StreamSessionInfo,
    ) {
        AdsLogger.d { logBeforeStreamLoaded(recipe) }
        sgaiPlugin.beforeStreamLoaded(insertion, recipe, sessionInfo)
    }

    override fun clickThrough() {
        sgaiPlugin.onAssetClicked()
    }

    override fun start(positionMs: Long) {
        // A start position of 0 is ignored, so the plugin is told only about nonzero starts.
        if (0L != positionMs) {
            sgaiPlugin.setStartPosition(positionMs)
        }
    }

    /**
     * Only delegates to the listener's default implementation.
     */
    override fun streamPrepared() {
        super.streamPrepared()
    }

    /**
     * Only delegates to the listener's default implementation.
     */
    override fun streamReady() {
        super.streamReady()
    }

    /**
     * Builds the debug message strings that the callbacks pass inside lambdas to AdsLogger.d.
     */
    companion object {
        /**
         * Logs the recipe mode, the number of insertion points and the ad session.
         */
        private fun logBeforeStreamLoaded(recipe: Recipe) =
            "beforeStreamLoaded" +
                ", mode = ${recipe.mode}" +
                ", size = ${recipe.insertionPoints.size}" +
                ", adSession = ${recipe.adSession}"

        private fun logPlaylistRetrieved(dateRanges: List<DateRange>) =
            "playlistRetrieved, size = ${dateRanges.size}"

        private fun logProgramRollover(endingAvailId: String, startingAvailId: String) =
            "signalProgramRollover, " +
                "endingAvailId = $endingAvailId" +
                ", startingAvailId = $startingAvailId"

        private fun logScrubbing(start: Long, target: Long) =
            "scrubbing, start = $start, target = $target"

        private fun logSeekStartOverPrerollBlocked() =
            "seekRequested, StartOver/or Manually to 0, Playing PreRoll, blocked"

        private fun logSeekStartOverInGracePeriod(preRoll: InterstitialSession?) =
            "seekRequested, StartOver/or Manually to 0, in gracePeroid, allowed, preRoll = $preRoll"

        private fun logSeekStartOverActiveInterstitial(
            activeInterstitial: InterstitialSession?,
            preRoll: InterstitialSession?,
        ) =
            "seekRequested, StartOver, allowed, activeInterstitial = $activeInterstitial, preRoll = $preRoll"

        private fun logSeekLiveBreakSkipDisabled() =
            "seekRequested while playing live break, but skip on seek is disabled, blocked"

        private fun logScrubbingBackwardOrGracePeriod() =
            "scrubbing, backward or in GracePeriod, return"

        private fun logSeekBackwardAllowed() =
            "seekRequested, backward, allowed"
    }
}
