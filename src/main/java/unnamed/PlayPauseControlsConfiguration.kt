package unnamed

data class PlayPauseControlsConfiguration(
    /**
     * Show play/pause controls when the player is bound.
     */
    val showControlsOnPlayerBound: Boolean = true,
    /**
     * Show play/pause controls when playback is paused.
     */
    val showControlsOnPause: Boolean = true,
    /**
     * Keep play/pause controls visible instead of hiding them automatically.
     */
    val showPersistentControls: Boolean = true,
) {
    /**
     * Derived in the class body, so copy() recomputes it, but equals, hashCode and toString leave
     * it out.
     */
    val controlsMode = if (showPersistentControls) PipVisibility.PERSIST else PipVisibility.AUTO_HIDE

    companion object {
        @JvmStatic
        val DEFAULT = PlayPauseControlsConfiguration()
    }
}
