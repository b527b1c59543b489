/*
 * Shows an all-done stack that turns active for the provider's total duration each time visible
 * becomes true, then inactive, then calls the newest onFinished.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import kotlinx.coroutines.delay
import kotlin.time.DurationUnit
import kotlin.time.toDuration

@Composable
fun AllDoneView(provider: AllDoneConfigProvider, visible: Boolean, onFinished: () -> Unit) {
    // Keeps the latest callback so the running effect does not call a stale one
    val currentOnFinished = rememberUpdatedState(onFinished)
    // Starts false, so the stack is built inactive until the effect runs.
    val active = remember { mutableStateOf(false) }
    // Keyed on visible, so a change cancels a pending delay, which skips both the reset and the
    // callback.
    LaunchedEffect(visible) {
        if (visible) {
            active.value = true
            // totalDuration is read as milliseconds, so 1500 waits 1.5 seconds.
            delay(provider.totalDuration().toDuration(DurationUnit.MILLISECONDS))
            active.value = false
            currentFunction(currentOnFinished)()
        }
    }
    // Reading active here rebuilds the stack whenever the effect flips it.
    RenderStackComponents(stack = provider.provideConfiguration(active.value, currentComposer, 0, 0))
}

fun unwrapFunction(state: State<() -> Unit>): () -> Unit {
    return state.value
}

fun currentFunction(state: State<() -> Unit>): () -> Unit {
    return unwrapFunction(state)
}
