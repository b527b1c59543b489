/*
 * Renders a feed item as an empty full-width card. When the card is tapped, it sends the supplied
 * onClick callback a ComponentAction that carries that item, a null title and an empty URI.
 */
package unnamed

import android.net.Uri
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class NoteComponentBinder(private val onClick: (ComponentAction) -> Unit) : ComponentBinder.ComponentBinder {
    @Composable
    override fun Bind(feed: FeedLead) {
        Card(
            onClick = { onCardClicked(feed) },
            modifier = Modifier.fillMaxWidth()
        ) {
        }
    }

    private fun onCardClicked(feed: FeedLead) {
        onClick.invoke(ComponentAction(ComponentAction.Action(null, Uri.EMPTY), feed))
    }
}
