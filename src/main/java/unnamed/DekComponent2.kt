/*
 * Renders a feed lead's detail text as a full-width Compose Text with the theme's onSurfaceVariant
 * color and bodyLarge style.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

class DekComponent2 : ComponentBinder.ComponentBinder {

    @Composable
    override fun Bind(lead: FeedLead) {
        val modifier = Modifier
            .fillMaxWidth()
            .testTag("summary")

        // The cast throws a ClassCastException unless lead.detail is a DekComponent2 element, so
        // this binder must only receive such leads.
        Text(
            text = (lead.detail as AdaptiveCardModel.Element2.DekComponent2).text,
            modifier = modifier,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = AppTheme.typography.bodyLarge,
        )
    }
}
