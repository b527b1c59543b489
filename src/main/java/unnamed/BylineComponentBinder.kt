/*
 * Renders a feed item's byline as full-width medium-label text in the surface-variant colour,
 * tagged "byline" for UI tests.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

internal class BylineComponentBinder : ComponentBinder.ComponentBinder {
    @Composable
    override fun Bind(item: FeedLead) {
        // The cast throws if the item's detail is not a Byline2, so bind this only to byline
        // items.
        with(item.detail() as AdaptiveCardModel.Element2.Byline2) {
            BlogText(
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("byline"),
                text = override,
                style = AppTheme.typography.labelMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
    }
}
