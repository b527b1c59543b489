package unnamed

import com.jalnovo.sdk.media.drm.DrmType

/**
 * The playback session a media item is played in (the one MediaItemMapper reads): where the
 * stream is played from and its description.
 */
data class PlayerSnapshot(
    val sourceLocation: SourceLocation,
    val sourceDescription: SourceDescription,
)

/** A playback session's stream: its protocol and, when protected, its DRM system. */
data class SourceDescription(
    val protocol: StreamProtocol,
    val drmType: DrmType?,
)
