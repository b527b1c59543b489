package unnamed

import com.jalnovo.sdk.media.drm.DrmType

/**
 * The playback session a media item is played in (the one MediaItemMapper reads): where the
 * stream is played from and its description; the ads container the ads manager is made for and
 * the stream's access token (`PlaybackLoader`, `MediaItemMapper`).
 */
data class PlayerSnapshot @JvmOverloads constructor(
    val sourceLocation: SourceLocation,
    val sourceDescription: SourceDescription,
    val adsContainer: AdConfig = AdConfig(),
    val token: String? = null,
)

/** A playback session's stream: its protocol and, when protected, its DRM system and licence url. */
data class SourceDescription @JvmOverloads constructor(
    val protocol: StreamProtocol,
    val drmType: DrmType?,
    val licenseUrl: String? = null,
)
