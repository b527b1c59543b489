/*
 * Bundles a Media3 media item with optional playback extras such as a prebuilt media source, a DRM
 * provider and ad rules. The internal payload can come from two sources, and isLive() judges
 * liveness from whichever one payload() resolves.
 */
package com.evtetec.dmp.media3

import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.drm.DrmSessionManagerProvider
import androidx.media3.exoplayer.source.MediaSource
import com.evtetec.dmp.AuthorizationType
import com.evtetec.dmp.PlaybackSession.MediaAdRules
import com.evtetec.dmp.internal.pbo.MediaPayload
import com.evtetec.dmp.internal.pbo.StreamingType
import com.evtetec.dmp.internal.pbo.payload
import com.jalnovo.sdk.pqoe.models.PlaylistLiveType
import unnamed.PlatformApi
import com.jalnovo.sdk.media.MediaItem as SdkMediaItem

/**
 * Holds the media item together with its internal media payload and authorization type.
 */
data class MediaItemPayload(
  val mediaItem: MediaItem,
  @Suppress("unused")
  val positionMs: Long,
  val authorizationType: AuthorizationType? = null,
  @PlatformApi
  @Suppress("unused")
  val sdkMediaItem: SdkMediaItem? = null,
  val mediaSource: MediaSource? = null,
  val drmSessionManagerProvider: DrmSessionManagerProvider? = null,
  val mediaPayload: MediaPayload? = null,
  val playlistLiveType: PlaylistLiveType = PlaylistLiveType.complete,
  val mediaAdRules: MediaAdRules = MediaAdRules.DEFAULT
) {
  /**
   * A set mediaPayload takes priority, and only when it is null is the payload derived from
   * sdkMediaItem; the result is null if both are absent.
   */
  fun payload(): MediaPayload? {
    return mediaPayload ?: sdkMediaItem?.payload()
  }

  /**
   * Yields false rather than null when the payload, stream or streaming type is missing, because
   * the null-safe chain never equals LIVE.
   */
  fun isLive(): Boolean {
    return payload()?.stream?.streamingType == StreamingType.LIVE
  }
}
