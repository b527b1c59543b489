package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Draws a standalone component (as [AtomicViewRenderer] hands it one): its lead through its binder. */
@Composable
fun renderStandaloneComponent(component: StandaloneComponent, modifier: Modifier = Modifier) {
    Box(modifier = modifier) {
        component.binder.Bind(component.lead)
    }
}
