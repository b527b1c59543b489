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
            // Looping is switched on only by a KeepScreenOff attribute.
            val shouldLoop = mediaPlaybackAttributes.attributes.any { it is KeepScreenState.KeepScreenOff }
            val startMode: PlayMode = toPlayMode(playbackOption = playbackOption)
            val isPlaybackPreview = playbackOption is StartBehavior.PlaybackPreview

            // The preview limit is null unless the start behavior is PlaybackPreview. It converts
            // seconds to milliseconds, e.g. 30 becomes 30000. OM verification is enabled only for
            // AUTO_PLAY.
            return PlaybackConfig(
                videoPlayerConfig = ComposeVideoPlayerConfig(instreamId = uaid, uaid = uaid, playerParams = VideoPlayerParams(
                    startType = startMode,
                    noAd = stateOf(playbackOption.noAds),
                    loop = shouldLoop,
                    shieldContext = mediaPlaybackAttributes.shieldContext,
                ), isOmVerificationEnabled = playbackOption.type == StartBehavior.Type.AUTO_PLAY),
                isPlaybackPreview = isPlaybackPreview,
                previewDurationLimitMs = (playbackOption as? StartBehavior.PlaybackPreview)?.durationLimitInSecs?.let { it * 1000 },
                shouldLoop = shouldLoop,
            )
        }
    }
}
