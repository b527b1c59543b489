package unnamed

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/**
 * While the player's details are expanded, back collapses them (and then calls [onBack], when
 * set) instead of leaving the screen. Written from its caller (`RenderVideo`).
 */
@Composable
fun BackHandlerOnDetails(eventSink: EventSink4, expanded: MutableState<Boolean>, onBack: (() -> Unit)?) {
    BackHandler(enabled = expanded.value) {
        expanded.value = false
        onBack?.invoke()
    }
}
