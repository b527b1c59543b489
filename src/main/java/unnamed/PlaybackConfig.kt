/*
 * Turns a media item's playback attributes and its uaid into the settings a Compose video player
 * needs, plus the preview and loop flags kept beside them. Only the companion factory builds it,
 * and the one uaid serves as both the player ID and the video ID.
 */
package unnamed

internal data class PlaybackConfig(
    val videoPlayerConfig: ComposeVideoPlayerConfig,
    val isPlaybackPreview: Boolean,
    val previewDurationLimitMs: Int?,
    val shouldLoop: Boolean,
) {
    companion object PlaybackConfigFactory {
        fun create(
            mediaPlaybackAttributes: MediaPlaybackAttributes,
            uaid: String,
        ): PlaybackConfig {
            val playbackOption = mediaPlaybackAttributes.startBehavior
            // Looping is on when any attribute is KeepScreenOff, and that single flag feeds both
            // the player params and shouldLoop, so the two never disagree.
            val shouldLoop = mediaPlaybackAttributes.attributes.any { it is KeepScreenState.KeepScreenOff }
            val startMode: StartType = playbackOption.toPlayMode()
            // This flag and the preview limit both hinge on the start behavior being a
            // PlaybackPreview instance.
            val isPlaybackPreview = playbackOption is PlaybackOption.PlaybackPreview

            // The preview limit is null unless the start behavior is PlaybackPreview. It converts
            // seconds to milliseconds, e.g. 30 becomes 30000. Autoplay is on only for AUTO_PLAY.
            return PlaybackConfig(
                videoPlayerConfig = ComposeVideoPlayerConfig(playerId = uaid, videoId = uaid, videoPlayerParams = VideoPlayerParams(
                    startType = startMode,
                    noAd = playbackOption.noAds,
                    loop = shouldLoop,
                    shieldContext = mediaPlaybackAttributes.shieldContext,
                ), autoPlay = playbackOption.type == PlaybackOption.PlaybackType.AUTO_PLAY),
                isPlaybackPreview = isPlaybackPreview,
                previewDurationLimitMs = (playbackOption as? PlaybackOption.PlaybackPreview)?.durationLimitInSecs?.let { it * 1000 },
                shouldLoop = shouldLoop,
            )
        }
    }
}
