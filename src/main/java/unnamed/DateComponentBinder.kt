/*
 * Renders a component as a full-width Compose box holding one fixed text label.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

class DateComponentBinder :
    ComponentBinder.ComponentBinder {
    @Composable
    override fun Bind(data: ComponentData) {
        Box(
            Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart,
        ) {
            Text("Prism Card - Date")
        }
    }
}
