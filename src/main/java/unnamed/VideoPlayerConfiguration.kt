package unnamed

/**
 * Configuration class for the video player, allowing customization of player features such as saving, settings,
 * picture-in-picture mode, resizing, casting, skip step, seek bar, overflow menu, play/pause button
 *
 * @property enableSaving Enables or disables the save button.
 * @property enableSettings Enables or disables the settings button.
 * @property enablePictureInPicture Enables or disables picture-in-picture mode.
 * @property enableResize Enables or disables the resize button.
 * @property enableCasting Enables or disables casting functionality.
 * @property enableSkipStep Enables or disables skip step functionality.
 * @property enableSeekBar Enables or disable the seek bar UI.
 * @property enableOverflowMenu Enables or disable the overflow menu UI.
 * @property enablePlayPause Enables or disable the play/pause button UI.
 * @property enableContainerTapForward Enables or disable single tap area side skip.
 * @property showVideoPlayerOnInitialize Given the player has not been instantiated, enables or disables show of player on controller initialization.
 * @property releaseOnLifecyclePause Enables or disables automatic release of the player when the host lifecycle goes to Pause.
 */
data class VideoPlayerConfiguration(
    val enableSaving: Boolean,
    val enableSettings: Boolean,
    val enablePictureInPicture: Boolean = false,
    val enableResize: Boolean = false,
    val enableCasting: Boolean = false,
    val enableSkipStep: Boolean = true,
    val enableSeekBar: Boolean = true,
    val enableOverflowMenu: Boolean = true,
    val enablePlayPause: Boolean = true,
    val enableContainerTapForward: Boolean = false,
    val showVideoPlayerOnInitialize: Boolean = true,
    val releaseOnLifecyclePause: Boolean = false,
)
