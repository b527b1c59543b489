package unnamed

/** Maps the player's stall events to the playback listeners' stall states. */
object StallEventMapper {
    fun map(event: MediaEvent3): StallingState = when (event) {
        MediaEvent3.STARTED -> StallingState.STARTED
        MediaEvent3.ENDED -> StallingState.ENDED
    }
}
