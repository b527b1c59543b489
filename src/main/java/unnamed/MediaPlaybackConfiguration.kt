package unnamed

/**
 * Configuration of media playback view.
 */
public data class MediaPlaybackConfiguration(
    val rootView: Box,
    val content: MediaContentConfiguration,
    val playbackAttributes: MediaPlaybackAttributes = MediaPlaybackAttributes(),
    val accessibility: AccessibilityConfiguration = AccessibilityConfiguration()
) : ComponentNode
