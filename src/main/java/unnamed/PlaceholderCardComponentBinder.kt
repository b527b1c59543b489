package unnamed

import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier

/**
 * A placeholder card.
 * The [Bind] function ignores the lead it binds.
 */
class PlaceholderCardComponentBinder : ComponentBinder.ComponentBinder {
    /**
     * Provides implementation for UI component.
     */
    @Composable
    override fun Bind(componentConfig: FeedLead) {
        // Fills the width with fixed text, so every bound placeholder looks the same.
        Card(
            modifier = Modifier.fillMaxWidth(),
            content = { Text(text = "PLACEHOLDER") }
        )
    }
}
