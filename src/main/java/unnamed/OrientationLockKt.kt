/*
 * Keeps a video player's fullscreen state in step with device rotation. OrientationCompanion
 * watches the configuration orientation. Turning to landscape posts EnterFullscreenAction. Turning
 * to portrait posts ExitFullscreenAction, but only when the player was not already fullscreen
 * before the landscape turn. HandleLeavingFullScreenInLandscape listens for ExitFullscreenAction
 * while in landscape, locks the activity to portrait, and restores the earlier requested
 * orientation when a FlatOrientationListener fires.
 */
package unnamed

import android.app.Activity
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.view.OrientationEventListener
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

@Composable
fun HandleLeavingFullScreenInLandscape(configuration: Configuration, eventSink: EventSink4) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    DisposableEffect(Unit) {
        var rotationTracker: OrientationEventListener? = null
        coroutineScope.launch {
            eventSink.events
                .filter { event -> event is ExitFullscreenAction }
                .collect { event ->
                    val act = context.findActivity<Activity>()
                    // When the activity is already locked to portrait, a second exit event is
                    // ignored, so the saved orientation is never overwritten with the portrait
                    // lock.
                    if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE && act.requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                        // Saved before the lock so the callback can put back whatever was
                        // requested before, e.g. unspecified.
                        val origOrientation = act.requestedOrientation
                        act.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                        // Restores the previous orientation once the listener fires.
                        rotationTracker = FlatOrientationListener(act) {
                            act.requestedOrientation = origOrientation
                            rotationTracker = null
                        }
                        rotationTracker?.enable()
                    }
                }
        }
        // Disables the listener if the composable leaves before the callback runs, so it does not
        // keep firing.
        onDispose {
            rotationTracker?.disable()
            rotationTracker = null
        }
    }
}

@Composable
fun OrientationCompanion(
    eventSink: EventSink4
) {
    val configuration = LocalConfiguration.current
    val context = LocalContext.current
    // Remembers whether the player was fullscreen before the last turn to landscape.
    val isFullscreenMutable = remember { mutableStateOf(eventSink.currentState().player.inFullscreen) }

    LaunchedEffect(configuration.orientation) {
        if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            val activity = context.findActivity<Activity>()
            if (activity.requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                // Recorded before entering fullscreen so the next portrait turn can tell whether
                // this rotation caused it.
                isFullscreenMutable.setFlag(eventSink.currentState().player.inFullscreen)
                eventSink.postEvent(EnterFullscreenAction)
                return@LaunchedEffect
            }
        }

        // Example: a player already fullscreen in portrait rotates to landscape, so the flag is
        // true and rotating back does not exit.
        if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT && !isFullscreenMutable.isFlagSet()) {
            eventSink.postEvent(ExitFullscreenAction)
        }
    }

    HandleLeavingFullScreenInLandscape(configuration, eventSink)
}

private fun MutableState<Boolean>.isFlagSet(): Boolean {
    return this.value
}

private fun MutableState<Boolean>.setFlag(value: Boolean) {
    this.value = value
}
