/*
 * Turns Media3 media-source load callbacks into playback session events and pqoe analytics events,
 * and keeps shared counters in PlayerEventListenerState. onLoadStarted stores each URI's start
 * time in state, and createDownloadInfo and handleMainPlaylistLoad read it back later to measure
 * durations. onLoadCompleted and onLoadError compare the loaded URI's path segments with
 * state.streamUrl, which onStreamUri sets. That comparison sorts a manifest load into a main or a
 * variant playlist, and each kind goes to its own handlers for CDN tracking, playlist info and
 * pqoe events. Media segment loads only feed the download metrics.
 */
package com.evtetec.dmp.media3.listeners

import android.net.Uri
import android.os.SystemClock
import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.Timeline
import androidx.media3.exoplayer.hls.HlsManifest
import androidx.media3.exoplayer.hls.playlist.HlsMultivariantPlaylist
import androidx.media3.exoplayer.source.LoadEventInfo
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.MediaSourceEventListener
import com.evtetec.dmp.DownloadInfo
import com.evtetec.dmp.PlaybackSessionEvent
import com.evtetec.dmp.PositionType
import com.evtetec.dmp.UrlInfo
import com.evtetec.dmp.internal.pqoe.MetadataProvider
import com.evtetec.dmp.internal.pqoe.PqoeEventData
import com.evtetec.dmp.internal.pqoe.PqoeEventHelper
import com.evtetec.dmp.internal.pqoe.toEventPlayhead
import com.evtetec.dmp.internal.pqoe.toPqoeFrameRate
import com.evtetec.dmp.media3.ads.debugLog
import com.evtetec.dmp.media3.findVariant
import com.jalnovo.sdk.pqoe.models.MediaSegmentType
import java.io.IOException
import kotlinx.coroutines.flow.MutableSharedFlow
import unnamed.Logger

/**
 * Every playlist lookup calls timelineProvider again, so it sees the player's current timeline.
 * Session events go out through tryEmit, which never suspends; when the flow cannot take an event,
 * tryEmit returns false and that event is not delivered.
 */
internal class MediaSourceListener(
    private val events: MutableSharedFlow<PlaybackSessionEvent>,
    private val pqoeEventHelper: PqoeEventHelper,
    private val sessionPositionType: PositionType,
    private val metadataProvider: MetadataProvider,
    private val state: PlayerEventListenerState,
    private val timelineProvider: () -> Timeline?,
) : MediaSourceEventListener {

    /**
     * Creates a download info object from load event data
     */
    private fun createDownloadInfo(loadEventInfo: LoadEventInfo): DownloadInfo {
        val uri = loadEventInfo.uri
        val loadStartTime = state.requestStartTimes[uri]
        // The duration runs from the start time recorded in onLoadStarted until now, so it covers
        // the whole wait. Example: a start at 10000 and a current elapsedRealtime of 10450 give
        // 450, while latency keeps the loader's loadDurationMs. Without a recorded start, both
        // values are loadDurationMs.
        val duration = if (loadStartTime == null) {
            loadEventInfo.loadDurationMs
        } else {
            SystemClock.elapsedRealtime() - loadStartTime
        }
        return DownloadInfo(
            latency = loadEventInfo.loadDurationMs,
            httpStatus = 200,
            duration = duration,
            url = uri.toString(),
            sizeInBytes = loadEventInfo.bytesLoaded.toInt()
        )
    }

    /**
     * Extracts the base URL (protocol + host) from a full URI
     */
    private fun extractBaseUrl(uri: Uri): String {
        // Only the scheme and host are kept, so port, path and query are dropped. A missing scheme
        // defaults to "https", and a URI with no host (a relative one, for example) is returned
        // whole.
        val scheme = uri.scheme ?: "https"
        val host = uri.host ?: return uri.toString()
        return "$scheme://$host"
    }

    /**
     * Gives the HLS multivariant playlist of the given window, or null when there is no timeline
     * or the manifest is not HLS. Any exception from the lookup is logged and also turns into
     * null, so callers only need to handle null.
     */
    private fun getMultivariantPlaylist(windowIndex: Int): HlsMultivariantPlaylist? {
        return try {
            timelineProvider()
                ?.getWindow(windowIndex, Timeline.Window())
                ?.manifest
                ?.let { it as? HlsManifest }
                ?.multivariantPlaylist
        } catch (e: Exception) {
            Logger.debug(e) { "Failed to get HLS manifest from timeline " }
            null
        }
    }

    /**
     * Extracts track info from video, audio, subtitle, and closed caption metadata
     */
    private fun getTrackInfo(
        uri: Uri,
        windowIndex: Int,
        loadedFormat: Format? = null,
    ): Triple<Format?, String?, MediaSegmentType> {
        // Returns the format, the rendition name and the segment type. The rendition is the first
        // entry in videos, audios, subtitles, then closedCaptions whose url equals the loaded URI.
        val multivariantPlaylist =
            getMultivariantPlaylist(windowIndex)

        // try to get the format from video, audio, subtitles, or closed captions
        val rendition = multivariantPlaylist?.run {
            buildList {
                addAll(videos)
                addAll(audios)
                addAll(subtitles)
                addAll(closedCaptions)
            }
        }?.firstNotNullOfOrNull {
            it.takeIf { rendition ->
                rendition.url == uri
            }
        }

        val format = rendition?.format ?: loadedFormat
        // The type is audio when the mime type starts with "audio" and subtitle when it starts
        // with "text". Anything else, including a format with no mime type or no format at all,
        // counts as video. Example: "audio/mp4a-latm" gives audio.
        val segmentType = when {
            format != null && format.sampleMimeType?.startsWith("audio") == true -> {
                MediaSegmentType.audio
            }

            (rendition?.format ?: format)?.sampleMimeType?.startsWith("text") == true -> {
                MediaSegmentType.subtitle
            }

            else -> {
                MediaSegmentType.video
            }
        }

        // A video URI that matched no rendition is looked up among the variants instead. Otherwise
        // only a rendition's own format is returned, so the result can be null even when
        // loadedFormat was given; the caller falls back on loadedFormat for that case.
        val resolvedFormat = if (segmentType == MediaSegmentType.video && rendition == null) {
            multivariantPlaylist?.run {
                variants.firstNotNullOfOrNull {
                    if (it.url == uri) it.format else null
                }
            }
        } else {
            rendition?.format
        }

        return Triple(resolvedFormat, rendition?.name, segmentType)
    }

    /**
     * Handles CDN failures by logging them and recording the failed CDN in state
     */
    private fun handleCdnFailure(failedUri: Uri) {
        // Failed CDNs build up in state, and the next CdnSelectionEvent reports them as its
        // fallbackFailList.
        val failedCdn = extractBaseUrl(failedUri)
        val cdnInfo = UrlInfo(failedCdn, state.currentCdnTracking)
        Logger.error { "CDN failure: $failedCdn" }
        state.failedCdns.add(cdnInfo)
    }

    /**
     * Handles new CDN selection by updating state and sending events
     */
    private fun handleCdnSelection(uri: Uri) {
        val loadedCdn = extractBaseUrl(uri)
        val currentCdn = state.currentCdn

        // Only the base URLs are compared, so reloading the main playlist from the same host emits
        // nothing. The first load always emits, because currentCdn is still null then.
        if (currentCdn?.url != loadedCdn) {
            Logger.debug { "loaded main playlist using CDN: $loadedCdn" }

            val cdnInfo = UrlInfo(loadedCdn, state.currentCdnTracking)
            state.currentCdn = cdnInfo
            state.allCdns.add(cdnInfo)

            // toList() copies the lists, so the emitted event does not change when state is
            // updated later.
            val cdnSelectionEvent = PlaybackSessionEvent.CdnSelectionEvent(
                cdn = cdnInfo,
                fallbackFailList = state.failedCdns.toList(),
                cdns = state.allCdns.toList()
            )
            events.tryEmit(cdnSelectionEvent)
        }
    }

    /**
     * Handles main playlist loading events
     */
    private fun handleMainPlaylistLoad(loadEventInfo: LoadEventInfo, isSuccessful: Boolean = true) {
        // A failed main playlist load emits only the pqoe event below, not the session
        // MainPlaylistInfoEvent.
        if (isSuccessful) {
            val dlInfo = createDownloadInfo(loadEventInfo)
            val timestamp = sessionPositionType.positionMs()
            val mainPlaylistEvent = PlaybackSessionEvent.MainPlaylistInfoEvent(
                downloadInfo = dlInfo,
                playheadPosition = timestamp,
            )
            events.tryEmit(mainPlaylistEvent)
        }

        // The block calls the suspend function resolvePlayheadForEvents, so it must run inside the
        // helper's scope.
        pqoeEventHelper.emitOnScope {
            val fetchTime =
                loadEventInfo.loadDurationMs.toInt()
            // If onLoadStarted did not record this URI, the start time falls back to the event's
            // own elapsedRealtimeMs.
            val startTime = state.requestStartTimes[
                loadEventInfo.uri
            ] ?: loadEventInfo.elapsedRealtimeMs
            val eventPlayhead = resolvePlayheadForEvents()
            PqoeEventData.OnMainPlaylistFetched(
                uri =
                    loadEventInfo.uri,
                multivariantFetchedDuration = fetchTime,
                multivariantFetchedStartTime = startTime,
                playheadPosition = eventPlayhead,
            )
        }
    }

    /**
     * Handles variant playlist loading events
     */
    private fun handleVariantPlaylistLoad(
        loadEventInfo: LoadEventInfo,
        loadedFormat: Format?,
        windowIndex: Int,
    ) {
        val dlInfo = createDownloadInfo(loadEventInfo)

        // The format comes from the load data, or else from the variant whose url matches the URI.
        // When neither gives one, no event is emitted.
        val format = loadedFormat ?: getMultivariantPlaylist(windowIndex)?.let { playlist ->
            playlist.findVariant(
                predicate = {
                    url == loadEventInfo.uri
                }
            )
        }?.format ?: return

        val timestamp = sessionPositionType.positionMs()
        val peakBitrate = format.peakBitrate
        val averageBitrate = format.averageBitrate
        val bitrate = format.bitrate
        val resolutionHeight = format.height
        val resolutionWidth = format.width
        val frameRate = format.frameRate
        // Unlike the pqoe path, unset fields are passed on here as Format.NO_VALUE, not as null.
        val channelCount = format.channelCount.toString()
        val variantEvent = PlaybackSessionEvent.VariantPlaylistInfoEvent(
            downloadInfo = dlInfo,
            playheadPosition = timestamp,
            profilePeakBitrate = peakBitrate,
            averageBandwidth = averageBitrate,
            bandwidth = bitrate,
            height = resolutionHeight,
            width = resolutionWidth,
            frameRate = frameRate,
            channels = channelCount
        )
        events.tryEmit(variantEvent)
    }

    /**
     * Handles video size change events
     */
    private fun handleVideoSizeChanged(videoSizeEvent: PlaybackSessionEvent.VideoSizeEvent) {
        // A ratio of 0 is skipped without setting firstVideoSizeSent, so later playlist loads try
        // again.
        val ratio = videoSizeEvent.aspectRatio()
        if (ratio == 0f) return
        state.firstVideoSizeSent = true
        events.tryEmit(videoSizeEvent)
    }

    /**
     * we only support audio or video datatypes right now
     */
    private fun isAudioOrVideoSegment(
        mediaLoadData: MediaLoadData,
        loadEventInfo: LoadEventInfo,
    ): Boolean {
        // The file extension is the text after the last dot of the last path segment, so
        // "seg12.ts" gives "ts". With no dot the whole segment is kept, and it then never matches.
        // Loads of TRACK_TYPE_DEFAULT count only for mp4 and ts files.
        val fileType = loadEventInfo.uri.lastPathSegment?.substringAfterLast(delimiter = ".")
        return mediaLoadData.trackType == C.TRACK_TYPE_AUDIO ||
                mediaLoadData.trackType == C.TRACK_TYPE_VIDEO ||
                mediaLoadData.trackType == C.TRACK_TYPE_DEFAULT && (fileType == "mp4" || fileType == "ts")
    }

    /**
     * Whether the loaded file has the mp4 extension
     */
    private fun LoadEventInfo.isMp4FileType(): Boolean {
        val fileType = uri.lastPathSegment?.substringAfterLast(delimiter = ".")
        return fileType == "mp4"
    }

    /**
     * Both onLoadCompleted and onLoadError call this, so failed media loads also raise the total
     * count.
     */
    private fun maybeIncrementDownloadCounter(
        mediaLoadData: MediaLoadData,
        loadEventInfo: LoadEventInfo,
    ) {
        // 1 is DATA_TYPE_MEDIA
        if (mediaLoadData.dataType == 1 && isAudioOrVideoSegment(mediaLoadData, loadEventInfo)) {
            state.downloadMetrics.incrementDownloadTotalCount()
        }
    }

    /**
     * Sends video size event only once when first video format is available
     */
    private fun maybeSendFirstVideoSize(windowIndex: Int) {
        // Sends at most one size event per session, using the first variant with a positive width.
        // If no variant qualifies, nothing is sent and the flag stays false.
        if (state.firstVideoSizeSent) return
        val variant = getMultivariantPlaylist(windowIndex).findVariant(
            predicate = { format.width > 0 }
        ) ?: return
        val format = variant.format
        handleVideoSizeChanged(
            PlaybackSessionEvent.VideoSizeEvent(format.width, format.height)
        )
    }

    private fun processVariantPlaylistLoadPqoeEvent(
        loadEventInfo: LoadEventInfo,
        loadedFormat: Format?,
        windowIndex: Int,
    ) {
        val uri = loadEventInfo.uri
        val (streamFormat, rendition, segmentType) =
            getTrackInfo(uri = uri, windowIndex = windowIndex, loadedFormat = loadedFormat)

        val resolvedFormat = streamFormat ?: loadedFormat
        // State decides whether this URI, format and segment type get reported. When it declines,
        // no pqoe event is emitted.
        val shouldSendEvent =
            state.shouldReportPlaybackVariantFetchedEvent(
                loadEventUri = loadEventInfo.uri,
                resolvedFormat,
                trackType = segmentType,
            )
        if (shouldSendEvent.not()) {
            return
        }

        // Fields set to Format.NO_VALUE become null. For channelCount, null becomes the string
        // "null" through toString().
        val averageBitrate = resolvedFormat?.averageBitrate?.takeIf {
            it != Format.NO_VALUE
        }
        val peakBitrate = resolvedFormat?.peakBitrate?.takeIf {
            it != Format.NO_VALUE
        }
        val channelCount = resolvedFormat?.channelCount?.takeIf {
            it != Format.NO_VALUE
        }.toString()
        val language = resolvedFormat?.language
        // A width of 1280 and a height of 720 give "1280x720". An unset width gives null, and the
        // height is then not checked.
        val resolution = if (resolvedFormat != null) {
            if (resolvedFormat.width != Format.NO_VALUE) {
                "${resolvedFormat.width}x${resolvedFormat.height}"
            } else {
                null
            }
        } else {
            null
        }
        val fetchTime = loadEventInfo.loadDurationMs.toInt()
        val frameRate =
            resolvedFormat?.frameRate?.takeIf { it > Format.NO_VALUE.toFloat() }?.toPqoeFrameRate()

        pqoeEventHelper.emitOnScope(
            event = PqoeEventData.OnVariantPlaylistFetched(
                uri = loadEventInfo.uri,
                mediaSegmentType = segmentType,
                playlistAverageBandwidth = averageBitrate,
                playlistBandwidth = peakBitrate,
                playlistChannels = channelCount,
                playlistLanguage = language,
                playlistName = rendition,
                playlistResolution = resolution,
                variantFetchedDuration = fetchTime,
                playlistFrameRate = frameRate
            )
        )
    }

    /**
     * For LiveEdge sessions the playhead comes from the metadata provider, and for other position
     * types from positionMs(). This is a suspend function, so it can only be called from a
     * coroutine, such as an emitOnScope block.
     */
    internal suspend fun resolvePlayheadForEvents(): Long {
        val rawPlayhead = when (sessionPositionType) {
            PositionType.LiveEdge -> {
                metadataProvider.getPlayheadPosition()
            }

            else -> sessionPositionType.positionMs()
        }

        return rawPlayhead.toEventPlayhead()
    }

    override fun onLoadCompleted(
        windowIndex: Int,
        mediaPeriodId: MediaSource.MediaPeriodId?,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData,
    ) {
        val isManifest = mediaLoadData.dataType == C.DATA_TYPE_MANIFEST
        Logger.info {
            "onLoadCompleted: mediaPeriodId:${mediaPeriodId.debugLog()} " +
                    "isManifest:$isManifest- ${createDownloadInfo(loadEventInfo)} "

        }

        val uri = loadEventInfo.uri

        // check if the first path segment matches the stream URL to acknowledge which playlist has completed
        val isFirstPathSegmentMatch =
            areEqualPathSegments(state.streamUrl.pathSegments.first(), uri.pathSegments.first())
        // Only manifest loads whose first path segment matches the stream URL count as playlists.
        // If the last segment also matches, it is the main playlist; otherwise it is a variant.
        // For the path live/master.m3u8, the first segment is live and the last is master.m3u8.
        val isMultiVariantPlaylist = isFirstPathSegmentMatch && isManifest
        if (isMultiVariantPlaylist) {
            val isMainPlaylist =
                areEqualPathSegments(state.streamUrl.pathSegments.last(), uri.pathSegments.last())
            if (isMainPlaylist.not()) {
                // variant playlist logic
                handleVariantPlaylistLoad(
                    loadEventInfo = loadEventInfo,
                    loadedFormat = mediaLoadData.trackFormat,
                    windowIndex = windowIndex,
                )
                processVariantPlaylistLoadPqoeEvent(
                    loadEventInfo = loadEventInfo,
                    loadedFormat = mediaLoadData.trackFormat,
                    windowIndex = windowIndex,
                )
            } else {
                // main playlist logic
                handleMainPlaylistLoad(loadEventInfo)
                // The CDN is worked out only from main playlist loads, so variant and segment
                // hosts never change currentCdn.
                handleCdnSelection(uri)
            }
            // Runs after every playlist load, main or variant, until a usable video size has been
            // sent.
            maybeSendFirstVideoSize(windowIndex)
        }
        // Runs for every load, not only playlists; the helper itself filters for audio and video
        // media.
        maybeIncrementDownloadCounter(
            mediaLoadData = mediaLoadData,
            loadEventInfo = loadEventInfo
        )

        // Bytes and time count for manifests, for track types in datatypes, and for default-type
        // loads of mp4 files. Unlike the download counter, ts files of default type are not
        // counted here.
        val isValidDownload = (isManifest || datatypes.contains(mediaLoadData.trackType)) ||
                (mediaLoadData.trackType == C.TRACK_TYPE_DEFAULT && loadEventInfo.isMp4FileType())
        if (isValidDownload) {
            state.downloadMetrics.addBytesDownloaded(loadEventInfo.bytesLoaded)
            state.downloadMetrics.addDownloadTimeSpent(loadEventInfo.loadDurationMs)
        }
    }

    override fun onLoadError(
        windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData,
        error: IOException,
        wasCanceled: Boolean,
    ) {
        // Failed loads count toward the download total, but their bytes and time are never added.
        maybeIncrementDownloadCounter(
            mediaLoadData = mediaLoadData,
            loadEventInfo = loadEventInfo
        )

        val uri = loadEventInfo.uri
        val isManifest = mediaLoadData.dataType == C.DATA_TYPE_MANIFEST

        Logger.error {
            "onLoadError: mediaPeriodId:${mediaPeriodId.debugLog()} " +
                    "isManifest:$isManifest - ${loadEventInfo.uri} error:${error.message}"
        }

        // check if the first path segment matches the stream URL to acknowledge which playlist has completed
        val isFirstPathSegmentMatch =
            areEqualPathSegments(state.streamUrl.pathSegments.first(), uri.pathSegments.first())
        val isMultiVariantPlaylist = isFirstPathSegmentMatch && isManifest
        if (isMultiVariantPlaylist) {

            // Any failing playlist load, main or variant, marks the current CDN base URL as failed
            // before the branch below.
            handleCdnFailure(uri)
            val isMainPlaylist =
                state.streamUrl.pathSegments.last() == uri.pathSegments.last()

            // For a failed main playlist load, only the pqoe main-playlist event goes out, with
            // the failed load's duration, and processing stops.
            if (isMainPlaylist) {
                handleMainPlaylistLoad(loadEventInfo, isSuccessful = false)
                return
            }
            // For a failed variant playlist load, the pqoe variant event still goes out, with the
            // duration of the failed attempt. It is subject to the same dedupe check as a
            // successful load.
            processVariantPlaylistLoadPqoeEvent(
                loadEventInfo = loadEventInfo,
                loadedFormat = mediaLoadData.trackFormat,
                windowIndex = windowIndex,
            )
        }
    }

    /**
     * The URL stored here is what onLoadCompleted and onLoadError compare every loaded URI against
     * to sort playlists.
     */
    fun onStreamUri(url: Uri) {
        state.streamUrl = url
    }

    override fun onLoadStarted(
        windowIndex: Int,
        mediaPeriodId: MediaSource.MediaPeriodId?,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData,
        retryCount: Int,
    ) {
        // Start times are keyed by URI, so a retry or a repeat load of the same URI overwrites the
        // earlier start.
        state.requestStartTimes[loadEventInfo.uri] = loadEventInfo.elapsedRealtimeMs

        // Read this the first time we start reading an audio or video segment:
        if (state.readyPlayerStartTime == null && isAudioOrVideoSegment(
                mediaLoadData = mediaLoadData,
                loadEventInfo = loadEventInfo
            )
        ) {
            // Set only once, on the first audio or video segment load. It uses wall-clock
            // milliseconds, unlike the elapsedRealtime values used elsewhere, and is then emitted
            // as an internal pqoe event.
            state.readyPlayerStartTime = System.currentTimeMillis()
            state.readyPlayerStartTime?.toLong()
                ?.let { PqoeEventData.Internal.ReadyPlayerStartTime(timestamp = it) }
                ?.let(pqoeEventHelper::emitOnScope)
        }
    }

    companion object {

        /**
         * Track types whose completed loads add to downloaded bytes and download time in
         * onLoadCompleted.
         */
        val datatypes = setOf(
            C.TRACK_TYPE_AUDIO,
            C.TRACK_TYPE_IMAGE,
            C.TRACK_TYPE_VIDEO,
            C.TRACK_TYPE_TEXT,
        )
    }
}
