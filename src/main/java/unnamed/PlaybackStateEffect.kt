/*
 * Reacts to one snapshot of playback state. When playback has ended, it clears the deactivated
 * flag and sends Activate. When the state is loaded or unavailable, it sends Deactivate once, and
 * the flag suppresses repeat sends until an Ended state resets it.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

suspend fun playbackStateEffect(
    eventSink: EventSink4,
    state: State<PlaybackState>,
    deactivated: MutableState<Boolean>
) {
    val playbackState = VideoPlayerLayout.readPlaybackState(state)
    when (playbackState) {
        is PlaybackState.Ended -> {
            VideoPlayerLayout.writeFlag(deactivated, false)
            eventSink.send(PlayerCommand.Activate)
        }

        is PlaybackState.Loaded, is PlaybackState.Unavailable -> {
            if (!VideoPlayerLayout.readFlag(deactivated)) {
                VideoPlayerLayout.writeFlag(deactivated, true)
                eventSink.send(PlayerCommand.Deactivate(DeactivateReason.VIEW_CLEARED))
            }
        }
    }
}
