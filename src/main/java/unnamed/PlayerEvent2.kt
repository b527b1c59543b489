package unnamed

/**
 * Playback related events.
 */
public interface PlayerEvent2 {
    /**
     * Indicates that the player was bound.
     */
    public data object PlayerBound : PlayerEvent2

    /**
     * Indicates that playback session was paused.
     */
    public data class SessionPaused(
        public val isInline: Boolean,
        public val reason: String
    ) : PlayerEvent2

    /**
     * Represents change of Picture in Picture state
     *
     * @property pipState event origin
     */
    public data class PictureInPictureChanged(
        public val pipState: PipState
    ) : PlayerEvent2 {
        /**
         * The text labels pipState as pipOrigin, but equality and hashing still compare pipState.
         */
        override fun toString(): String = "PictureInPictureChangedEvent(pipOrigin=" + pipState + ")"
    }
}
