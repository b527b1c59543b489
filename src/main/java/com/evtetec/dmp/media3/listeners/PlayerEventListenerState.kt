/*
 * Holds per-session playback tracking state that player event listeners read and update: flags for
 * the first frame, seeking, insertion transitions and the live edge, the current and failed CDNs,
 * the last reported variant URIs, request timestamps and download totals.
 * shouldReportPlaybackVariantFetchedEvent decides for each track type whether a fetched variant is
 * new enough to report, and it records that URI as the last reported one when it returns true.
 * clear resets the flags, URIs, CDN sets, maps and metrics so the same instance can serve again.
 */
package com.evtetec.dmp.media3.listeners

import android.net.Uri
import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.exoplayer.ExoPlayer
import com.evtetec.dmp.UrlInfo
import com.evtetec.dmp.internal.dagger.PlaybackSessionScope
import com.evtetec.dmp.media3.PlayerProvider
import com.evtetec.dmp.media3.isSameAudioSelectionAs
import com.jalnovo.sdk.pqoe.models.MediaSegmentType
import java.util.LinkedHashSet
import java.util.concurrent.ConcurrentHashMap

@PlaybackSessionScope
class PlayerEventListenerState(private val playerProvider: PlayerProvider) {

    private companion object {
        /**
         * Video URIs last fetched more than this many milliseconds ago are pruned from
         * recentVideoUris, so a variant fetched again after 10 s counts as new.
         */
        const val RECENT_LIMIT_MS = 10_000L
    }

    var firstFrameRendered = false
    var firstVideoSizeSent = false
    var isSeeking = false
    var isTransitioningToInsertion = false
    var liveBreakSeekWithSkipOngoing = false
    var timelineRefreshingForInsertions = false
    var wasAtLiveEdge = false
    var currentCdn: UrlInfo? = null
    var lastReportedVideoUri: Uri? = null
    var lastReportedAudioUri: Uri? = null
    var lastReportedTextUri: Uri? = null
    var streamUrl: Uri = Uri.EMPTY
    var currentCdnTracking: Map<String, Map<String, String>>? = null
    var loopCount = 1
    var readyPlayerStartTime: Long? = null

    val allCdns: MutableSet<UrlInfo> = LinkedHashSet()
    val failedCdns: MutableSet<UrlInfo> = LinkedHashSet()

    val requestStartTimes: ConcurrentHashMap<Uri, Long> = ConcurrentHashMap()
    /**
     * Maps each recently fetched video URI to the System.currentTimeMillis time of its latest
     * fetch; isVariantFetchedReportable both prunes and updates it.
     */
    val recentVideoUris: ConcurrentHashMap<Uri, Long> = ConcurrentHashMap()

    var liveTargetOffsetMs = C.TIME_UNSET
    var liveEdgeToleranceMs = C.TIME_UNSET

    var downloadMetrics = DownloadMetrics()

    class DownloadMetrics {
        var bitrateEstimate: Long = 0L
        var mediaBytesDownloaded: Long = 0L
            private set
        var mediaDownloadTime: Long = 0L
            private set
        var mediaDownloadTotalCount: Int = 0
            private set

        fun addBytesDownloaded(bytesDownloaded: Long) {
            mediaBytesDownloaded += bytesDownloaded
        }

        fun addDownloadTimeSpent(downloadTime: Long) {
            mediaDownloadTime += downloadTime
        }

        fun incrementDownloadTotalCount() {
            mediaDownloadTotalCount++
        }
    }

    fun clear() {
        firstFrameRendered = false
        firstVideoSizeSent = false
        isSeeking = false
        isTransitioningToInsertion = false
        liveBreakSeekWithSkipOngoing = false
        timelineRefreshingForInsertions = false
        wasAtLiveEdge = false
        liveTargetOffsetMs = C.TIME_UNSET
        liveEdgeToleranceMs = C.TIME_UNSET
        currentCdn = null
        lastReportedVideoUri = null
        lastReportedAudioUri = null
        lastReportedTextUri = null
        currentCdnTracking = null
        readyPlayerStartTime = null
        loopCount = 1
        // A new DownloadMetrics is assigned because its counters have private setters and can only
        // grow.
        downloadMetrics = DownloadMetrics()
        allCdns.clear()
        failedCdns.clear()
        requestStartTimes.clear()
        recentVideoUris.clear()
    }

    fun beginLiveBreakSeekWithSkip() {
        // Before the first frame is rendered the flag stays false.
        if (firstFrameRendered) {
            liveBreakSeekWithSkipOngoing = true
        }
    }

    /**
     * At most one branch can match, since each needs a different trackType. A match stores the URI
     * as last reported before returning true. For example, two subtitle loads of the same URI in a
     * row give true and then false.
     */
    fun shouldReportPlaybackVariantFetchedEvent(
        loadEventUri: Uri,
        loadEventFormat: Format?,
        trackType: MediaSegmentType,
    ): Boolean = when {
        trackType == MediaSegmentType.audio &&
            shouldReportAudio(loadEventUri, loadEventFormat) -> {
            lastReportedAudioUri = loadEventUri
            true
        }
        trackType == MediaSegmentType.subtitle &&
            lastReportedTextUri != loadEventUri -> {
            lastReportedTextUri = loadEventUri
            true
        }
        trackType == MediaSegmentType.video &&
            isVariantFetchedReportable(loadEventUri, recentVideoUris, lastReportedVideoUri) -> {
            lastReportedVideoUri = loadEventUri
            true
        }
        else -> false
    }

    private fun shouldReportAudio(loadEventUri: Uri, loadEventFormat: Format?): Boolean {
        val player = playerProvider.get()
        // With no player, or outside live playback, every audio fetch is reported, even a repeat
        // of the last URI.
        if (player?.isCurrentMediaItemLive == true) {
            val audioFormat = player.audioFormat
            if (audioFormat == null ||
                !loadEventFormat.isSameAudioSelectionAs(audioFormat) ||
                loadEventUri == lastReportedAudioUri
            ) {
                // In live playback, only new fetches matching the current audio selection are reported
                return false
            }
        }
        return true
    }

    private fun isVariantFetchedReportable(
        uri: Uri,
        recentVariants: MutableMap<Uri, Long>,
        lastVariant: Uri?,
    ): Boolean {
        // For example, with now = 50_000, an entry at 35_000 is older than 40_000 and is removed
        // unless it is lastVariant, while an entry at 45_000 stays.
        val previousFetch = System.currentTimeMillis()
        val iterator = recentVariants.iterator()
        while (iterator.hasNext()) {
            val fetch = iterator.next()
            // The last reported variant is kept whatever its age, so fetching it again keeps
            // returning false.
            if (fetch.value < previousFetch - RECENT_LIMIT_MS && fetch.key != lastVariant) {
                iterator.remove()
            }
        }
        // Uniqueness is checked before the timestamp is written. The URI is always stored, so a
        // repeat within the window returns false and also restarts its 10 s lifetime.
        val isUnique = !recentVariants.contains(uri)
        recentVariants[uri] = System.currentTimeMillis()
        return isUnique
    }
}
