/*
 * Sealed set of three singleton playback states, each usable as an Event.
 */
package unnamed

sealed class PlaybackState : Event {
    object Idle : PlaybackState()
    object Buffering : PlaybackState()
    object Stopped : PlaybackState()
}
