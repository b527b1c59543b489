package unnamed

/** A stall of the player: it STARTED (the buffer ran dry while playing) or ENDED (playback goes on). */
enum class MediaEvent3 {
    STARTED,
    ENDED,
}
