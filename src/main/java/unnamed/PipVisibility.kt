package unnamed

/**
 * How picture-in-picture controls stay on screen: kept, or hidden after a while. Written from
 * PlayPauseControlsConfiguration, which picks one from showPersistentControls.
 */
enum class PipVisibility {
    PERSIST,
    AUTO_HIDE,
}
