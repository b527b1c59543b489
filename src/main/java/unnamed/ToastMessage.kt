/*
 * Composable that collects the sink's events and shows toast events; collection restarts when the
 * sink or context changes.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext

@Composable
fun ToastMessage(sink: EventSink4) {
    val context = LocalContext.current
    LaunchedEffect(sink, context) {
        UiEventFlow(sink.events).collect(ToastCollector(context))
    }
}
