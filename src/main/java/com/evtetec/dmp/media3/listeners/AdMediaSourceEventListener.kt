/*
 * Reports ad HLS playlist loads to the pqoe event helper. Each completed or failed manifest load
 * is classified by comparing the last path segment of its URI with that of the insertion asset's
 * URI. A match counts as the ad's multivariant playlist and emits OnAdMultivariantFetched. Any
 * other manifest load is described from the tracker's multivariant playlist as an audio, subtitle
 * or video playlist, then reported with OnAdVariantFetched. Failed loads also emit a non-fatal
 * playback error, and non-manifest loads are only logged.
 */
package com.evtetec.dmp.media3.listeners

import android.net.Uri
import androidx.media3.common.C
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.hls.playlist.HlsPlaylistTracker
import androidx.media3.exoplayer.source.LoadEventInfo
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.MediaSourceEventListener
import com.evtetec.dmp.internal.pqoe.PqoeEventData
import com.evtetec.dmp.internal.pqoe.PqoeEventHelper
import com.evtetec.dmp.internal.pqoe.toPqoeFrameRate
import com.evtetec.dmp.media3.ads.InsertionAsset
import com.evtetec.dmp.media3.ads.InsertionTag
import com.evtetec.dmp.media3.ads.debugLog
import com.evtetec.dmp.sgai.PLACEHOLDER_PLAYBACK_CONTEXT
import com.evtetec.dmp.sgai.util.AdsLogger
import com.jalnovo.sdk.pqoe.models.AdAudioData
import com.jalnovo.sdk.pqoe.models.AdSubtitleData
import com.jalnovo.sdk.pqoe.models.AdVideoData
import com.jalnovo.sdk.pqoe.models.ApplicationContext
import com.jalnovo.sdk.pqoe.models.ErrorLevel
import com.jalnovo.sdk.pqoe.models.MediaSegmentType
import com.jalnovo.sdk.pqoe.models.NonFatalPlaybackErrorEventArgs
import com.jalnovo.sdk.pqoe.models.QoePlaybackError
import unnamed.Logger2.Companion.warn
import java.io.IOException
import kotlin.Pair

/**
 * A listener class for ad [MediaSource] events
 *
 * @property insertionAsset The associated ad data for this listener
 * @property pqoeEventHelper The pqoe event helper from the insertion tag for this listener
 * @property hlsPlaylistTracker The hls playlist tracker instance for this ad playback
 *
 */
@UnstableApi
class AdMediaSourceEventListener(
  insertionTag: InsertionTag,
  private val hlsPlaylistTracker: HlsPlaylistTracker?,
) : MediaSourceEventListener {

  /**
   * Both values are read once from the tag at construction; when pqoeEventHelper is null, every
   * emit below is skipped but logging still runs.
   */
  private val insertionAsset = insertionTag.insertionAsset
  private val pqoeEventHelper = insertionTag.pqoeEventHelper

  override fun onLoadCompleted(
    windowIndex: Int,
    mediaPeriodId: MediaSource.MediaPeriodId?,
    loadEventInfo: LoadEventInfo,
    mediaLoadData: MediaLoadData,
  ) {
    // Only manifest (playlist) loads lead to pqoe events; media segment loads stop after the debug
    // log.
    val isManifest = mediaLoadData.dataType == C.DATA_TYPE_MANIFEST
    val uri = loadEventInfo.uri
    AdsLogger.d { buildLoadCompletedLog(mediaPeriodId, isManifest, uri) }
    if (isManifest) {
      // Only the last path segment is compared, so host, directories and query are ignored:
      // ".../a/master.m3u8?x=1" and ".../b/master.m3u8" both give "master.m3u8" and match. A
      // missing or blank segment never matches, so such loads fall through to the variant branch.
      val insertionAssetRoute = insertionAsset.uri.pathSegments.lastOrNull()
      val uriRoute = uri.pathSegments.lastOrNull()
      if (areEqualPathSegments(insertionAssetRoute, uriRoute)) {
        AdsLogger.i(mediaPeriodId?.adGroupIndex, mediaPeriodId?.adIndexInAdGroup) {
          buildMultivariantFetchedLog(loadEventInfo)
        }
        pqoeEventHelper?.emitOnScope(
          PqoeEventData.AdEvent.OnAdMultivariantFetched(
            adGroupIndex = insertionAsset.groupIndex,
            indexInGroup = insertionAsset.index,
            url = loadEventInfo.uri.toString(),
          ),
        )
        return
      }
      else {
        AdsLogger.i(mediaPeriodId?.adGroupIndex, mediaPeriodId?.adIndexInAdGroup) {
          buildVariantFetchedLog(loadEventInfo)
        }
        // This branch emits nothing unless the tracker already holds a multivariant playlist.
        processVariantPlaylistLoadPqoeEvent(loadEventInfo.uri)
      }
    }
  }

  private fun processVariantPlaylistLoadPqoeEvent(uri: Uri, error: IOException? = null) {
    // If there is no tracker or it has no multivariant playlist yet, the method returns before the
    // error reporting at its end, so a passed-in error is also dropped.
    val multivariantPlaylist = hlsPlaylistTracker?.multivariantPlaylist ?: run {
      warn { "Failed to get multivariantPlaylist" }
      return
    }
    val audios = multivariantPlaylist.audios
    val subtitles = multivariantPlaylist.subtitles

    // Audio renditions are checked first, then subtitles, and everything else counts as video. A
    // URI found in none of the lists therefore still emits a video event, with null data.
    val adSegmentData: Pair<Any?, MediaSegmentType> = when {
      audios.any { it.url == uri } -> {
        // Matching is exact Uri equality against the playlist's resolved rendition URLs.
        val audioData = audios.firstOrNull { it.url == uri }
          ?.let { rendition ->
            AdAudioData(
              playlistAudioChannels = rendition.format.channelCount,
              playlistAudioCodec = rendition.format.codecs.orEmpty(),
              playlistAudioLanguage = rendition.format.language.orEmpty(),
              playlistAudioName = rendition.name,
            )
          }

        audioData to MediaSegmentType.audio
      }

      subtitles.any { it.url == uri } -> {
        val subtitleData = subtitles.firstOrNull { it.url == uri }
          ?.let {
            // Visibility is always reported as false here.
            AdSubtitleData(
              playlistSubtitleLanguage = it.format.language,
              playlistSubtitleName = it.name,
              subtitleVisibility = false,
            )
          }

        subtitleData to MediaSegmentType.subtitle
      }

      else -> {
        // Resolution uses the raw Format dimensions, so unknown ones appear as Format.NO_VALUE,
        // e.g. "-1x-1". The video range is read from the tag whose BANDWIDTH equals this variant's
        // bitrate, and is "" when no such tag exists.
        val videoData = multivariantPlaylist.variants.firstOrNull { it.url == uri }
          ?.let { variant ->
            AdVideoData(
              playlistFrameRate = variant.format.frameRate.toPqoeFrameRate(),
              playlistResolution = "${variant.format.width}x${variant.format.height}",
              playlistVideoCodec = variant.format.codecs.orEmpty(),
              playlistVideoRange = multivariantPlaylist.getValueFromTagViaBitrate(
                variant.format.bitrate,
                "VIDEO-RANGE",
              ),
              videoAverageBitrate = variant.format.averageBitrate.toLong(),
              videoBitrate = variant.format.bitrate.toLong(),
            )
          }

        videoData to MediaSegmentType.video
      }
    }

    // The event is emitted even when the data is null. The safe casts leave at most one of the
    // three data fields set, matching the segment type.
    adSegmentData.first.let<Any?, Unit> { adData ->
      pqoeEventHelper?.emitOnScope(
        PqoeEventData.AdEvent.OnAdVariantFetched(
          adGroupIndex = insertionAsset.groupIndex,
          indexInGroup = insertionAsset.index,
          url = uri.toString(),
          mediaSegmentType = adSegmentData.second,
          adAudioData = adData as? AdAudioData,
          adSubtitleData = adData as? AdSubtitleData,
          adVideoData = adData as? AdVideoData,
        ),
      )
    }

    // The error follows the variant event, so the fetch attempt is reported first.
    if (error != null) {
      sendNonFatalPlaybackErrorEventArgs(error)
    }
  }

  override fun onLoadError(
    windowIndex: Int,
    mediaPeriodId: MediaSource.MediaPeriodId?,
    loadEventInfo: LoadEventInfo,
    mediaLoadData: MediaLoadData,
    error: IOException,
    wasCanceled: Boolean,
  ) {
    // Errors on non-manifest loads are only logged.
    val isManifest = mediaLoadData.dataType == C.DATA_TYPE_MANIFEST
    val uri = loadEventInfo.uri
    AdsLogger.e { buildLoadErrorLog(mediaPeriodId, isManifest, uri, error) }
    if (isManifest) {
      val insertionAssetRoute = insertionAsset.uri.pathSegments.lastOrNull()
      val uriRoute = uri.pathSegments.lastOrNull()
      if (areEqualPathSegments(insertionAssetRoute, uriRoute)) {
        // A failed multivariant load still emits OnAdMultivariantFetched for the requested URI,
        // followed by the error event.
        pqoeEventHelper?.emitOnScope(
          PqoeEventData.AdEvent.OnAdMultivariantFetched(
            adGroupIndex = insertionAsset.groupIndex,
            indexInGroup = insertionAsset.index,
            url = uri.toString(),
          ),
        )
        sendNonFatalPlaybackErrorEventArgs(error)
        return
      }
      else {
        // Variant load errors are reported only if the tracker already has a multivariant
        // playlist.
        processVariantPlaylistLoadPqoeEvent(uri, error)
      }
    }
  }

  /**
   * Every load error is reported as an ad-context adServerError at error level. Its detail is the
   * IOException message, or "Unknown error" when there is none.
   */
  private fun sendNonFatalPlaybackErrorEventArgs(error: IOException) {
    val pqoeError = NonFatalPlaybackErrorEventArgs(
      applicationContext = ApplicationContext.ad,
      error = QoePlaybackError.adServerError,
      errorDetail = error.message ?: "Unknown error",
      errorLevel = ErrorLevel.error,
      playbackContext = PLACEHOLDER_PLAYBACK_CONTEXT,
    )
    pqoeEventHelper?.emitOnScope(
      PqoeEventData.OnNonFatalPlaybackError(
        args = pqoeError,
      ),
    )
  }

  companion object {
    private fun buildMultivariantFetchedLog(loadEventInfo: LoadEventInfo): String {
      return "OnAdMultivariantFetched ${loadEventInfo.uri}"
    }

    private fun buildVariantFetchedLog(loadEventInfo: LoadEventInfo): String {
      return "OnAdVariantFetched ${loadEventInfo.uri}"
    }

    private fun buildLoadCompletedLog(
      mediaPeriodId: MediaSource.MediaPeriodId?,
      isManifest: Boolean,
      uri: Uri,
    ): String {
      return "onLoadCompleted: mediaPeriodId:${mediaPeriodId.debugLog()} isManifest:$isManifest - $uri"
    }

    private fun buildLoadErrorLog(
      mediaPeriodId: MediaSource.MediaPeriodId?,
      isManifest: Boolean,
      uri: Uri,
      error: IOException,
    ): String {
      return "onLoadError: mediaPeriodId:${mediaPeriodId.debugLog()} isManifest:$isManifest - $uri error:${error.message}"
    }
  }
}
