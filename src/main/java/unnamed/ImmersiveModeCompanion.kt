/*
 * Keeps the host Activity's immersive mode in line with the player state's isImmersive flag, but
 * only while the lifecycle is resumed. A lifecycle observer tracks resumption and is added in a
 * DisposableEffect. LifecycleObserverHandle removes it when the effect leaves or the owner
 * changes.
 */
package unnamed

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner

@Composable
fun ImmersiveModeCompanion(state: State<PlayerViewState>) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Starts as true. Any lifecycle event other than ON_RESUME sets it to false.
    var isResumed by remember { mutableStateOf(true) }

    DisposableEffect(lifecycleOwner) {
        val listener = LifecycleEventObserver { _, event ->
            isResumed = event == Lifecycle.Event.ON_RESUME
        }
        lifecycleOwner.lifecycle.addObserver(listener)
        LifecycleObserverHandle(lifecycleOwner, listener)
    }

    // derivedStateOf means this value changes only when the boolean flips, not on every update to
    // the player state.
    val isEnabled by remember {
        derivedStateOf { state.value.player.isImmersive }
    }

    val context = LocalContext.current
    // Restarts whenever either key changes. While not resumed it does nothing, so pausing leaves
    // the mode as it was, and the current setting is applied again on the next resume.
    LaunchedEffect(isEnabled, isResumed) {
        if (isResumed) {
            val activity = context.findActivity<Activity>()
            if (isEnabled) {
                ImmersiveHelper.setImmersive(activity)
            } else {
                ImmersiveHelper.clearImmersive(activity)
            }
        }
    }
}
