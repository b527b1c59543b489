/*
 * Reads the current show flag from Compose state and passes it, with the sink, to the binder's
 * visibility handler.
 */
package unnamed

import androidx.compose.runtime.State

// Suspend coroutine: state sync
internal suspend fun stateSyncCoroutine(
    binder: VideoComposePlayerComponentBinder,
    sink: EventSink,
    showFlagState: State<Boolean>
): Unit {
    val showFlag = VideoComposePlayerComponentBinder.readShowFlag(showFlagState)
    VideoComposePlayerComponentBinder.handleVisibilityStatic(binder, showFlag, sink)
}
