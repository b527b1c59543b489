/*
 * Renders a full-width outlined search button. Tapping it sends a ComponentAction with the browse
 * landing deep link and the bound FeedLead to a click handler. Bind takes the handler given at
 * construction and passes it to renderHeader, which can also be called directly with an explicit
 * handler.
 */
package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

class BrowseLandingHeaderBinder(private val onClick: ((ComponentAction) -> Unit)? = null) : ComponentBinder.ComponentBinder {

    @Composable
    override fun Bind(item: FeedLead) {
        // Bind throws IllegalStateException if the binder was built without onClick, so a handler
        // must be supplied before the framework calls Bind.
        renderHeader(
            item = item,
            onItemClick = onClick ?: error("Required value was null."),
        )
    }

    @Composable
    fun renderHeader(item: FeedLead, onItemClick: (ComponentAction) -> Unit) {
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier
                .padding(AppTheme.spacing.content().medium())
        ) {
            // The bound item travels as eventDetails, so the receiver knows which feed entry
            // started the navigation. The 48dp minimum height keeps a usable touch height even
            // though content padding is zero.
            OutlinedButton(
                onClick = {
                    onItemClick(
                        ComponentAction(
                            action = ComponentAction.Action(
                                uri = DeepLinks.browseLanding(),
                            ),
                            eventDetails = item,
                        ),
                    )
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .defaultMinSize(minHeight = 48.dp)
                    .testTag("browseLandingHeader"),
                shape = RectangleShape,
                border = BorderStroke(1.dp, AppTheme.colors.outline().primary()),
                contentPadding = PaddingValues(0.dp),
            ) {
                // With a null contentDescription, accessibility services announce no label for the
                // search icon.
                Icon(
                    imageVector = Icons.Filled.Search,
                    contentDescription = null,
                )
            }
        }
    }
}
