/*
 * Ties a composable to picture-in-picture mode. While the trigger reason holds, it registers a
 * media-button broadcast receiver once and keeps the play/pause action in step with the player's
 * playback state. Otherwise it waits for a stopped-playback event to call onStopped. Each flip of
 * the trigger re-runs the effect, and its dispose step cancels the action updates and unregisters
 * the receiver through onStop.
 */
package unnamed

import android.app.Activity
import android.app.PictureInPictureParams
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import io.reactivex.subjects.BehaviorSubject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@Composable
fun PictureInPictureCompanion(
    pipState: PipState,
    eventSink: ContainerController,
    pipHandler: PipHandler,
    pipUiState: BehaviorSubject<PipUiState>? = null,
    onStopped: () -> Unit,
) {
    // Kept outside the effect so the registered receiver survives effect restarts and dispose can
    // still find it to unregister; a null receiver means none is registered.
    val pipReceiverHolder = remember { mutableStateOf(PipReceiverHolder(receiver = null)) }
    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current

    // Keyed on the trigger, so the effect disposes and re-runs whenever it flips between true and
    // false.
    DisposableEffect(pipState.isTriggerReason()) {

        val activity = context.findActivity<Activity>()

        // FORCE_HIDE is sent only while the trigger holds; otherwise the request carries a null
        // visibility.
        eventSink.handle(PipRequest("PiP", if (pipState.isTriggerReason()) PipVisibility.FORCE_HIDE else null))

        // This registers the PipBroadcastReceiver as we enter PiP mode; it is unregistered on dispose.
        // We keep track of it with the receiver of the holder, so it is only registered once.
        var pipActionsJob: Job? = null
        if (pipState.isTriggerReason()) {
            if (pipReceiverHolder.value.receiver == null) {
                val receiver = PipBroadcastReceiver(eventSink::handle)

                MediaControlActions.registerReceiver(receiver, activity)
                pipReceiverHolder.value = PipReceiverHolder(receiver = receiver)
            }

            // This is where the PiP buttons get updated based on the playback state of the player
            pipActionsJob = coroutineScope.launch {
                eventSink.playerStates()
                    .map { it.player.playbackState() }
                    .collect() { updatePipActions(activity, it) }
            }
        } else {
            // Notify the caller once playback has stopped
            coroutineScope.launch {
                eventSink.events()
                    .filterIsInstance<StoppedPlayback>()
                    .collect() {
                        onStopped()
                    }
            }
        }

        // Runs on every effect start, after the receiver and collectors are set up.
        pipHandler.setPipState(pipState)

        onDispose {
            // Cancelled first so no further action updates reach the activity once the receiver is
            // being removed.
            pipActionsJob?.cancel()
            onStop(pipHandler, pipUiState) {
                pipReceiverHolder.value.receiver?.let { activity.unregisterReceiver(it) }
                pipReceiverHolder.value = PipReceiverHolder(receiver = null)
            }
        }
    }
}

private fun updatePipActions(activity: Activity, playbackState: PlaybackState) {
    // Any state other than PLAYING or PAUSED returns early, leaving the current PiP actions
    // unchanged.
    val mediaPlayPauseAction =
        when (playbackState) {
            // The offered action is the opposite of the current state: a playing player gets a
            // pause button, a paused one gets a play button.
            PlaybackState.PLAYING -> PlayPauseAction.PAUSE
            PlaybackState.PAUSED -> PlayPauseAction.PLAY
            else -> return
        }

    val pipPlayPauseActions =
        listOf(
            MediaControlActions.createMediaAction(mediaPlayPauseAction, activity)
        )

    fun buildPipParams(): PictureInPictureParams = PictureInPictureParams.Builder().setActions(pipPlayPauseActions).build()

    // Passes a lambda that builds the params, not a built object.
    setContainerParams(activity) { buildPipParams() }
}

private fun onStop(
    pipHandler: PipHandler,
    pipUiState: BehaviorSubject<PipUiState>?,
    unregister: () -> Unit,
) {
    // Propagate a closed PiP state before unregistering
    val pipState = pipUiState?.value?.pipState
    // A null subject, or one with no value yet, skips this, so only an explicit PipClosed is
    // forwarded to the handler.
    if (pipState == PipState.Status.PipClosed) pipHandler.setPipState(PipState.Status.PipClosed)

    unregister()
}
