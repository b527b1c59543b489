/*
 * Draws a clickable error card for a feed item whose detail is an error group placeholder. Bind
 * shows the header's primary text as a title only when present, then a fixed-height box with a
 * localized error label. Tapping the card sends onAction a ComponentAction pairing the model with
 * an action that has a null first argument and an empty Uri.
 */
package unnamed

import android.net.Uri
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

class GroupPlaceholderErrorComponentBinder(private val onAction: (ComponentAction) -> Unit) : ComponentBinder.ComponentBinder {
    @Composable
    override fun Bind(model: FeedLead) {
        // The title lookup casts model.detail to ErrorGroup, so any other detail type throws
        // ClassCastException during composition.
        Card(
            onClick = { onAction(ComponentAction(ComponentAction.Action(null, Uri.EMPTY), model)) },
            modifier = Modifier
                .fillMaxWidth()
                .testTag("groupPlaceHolderErrorCardParent")
        ) {
            (model.detail as AdaptiveCardModel.GroupItem.GroupPlaceholder.ErrorGroup).header?.primaryText?.let { title ->
                Text(
                    text = title,
                    modifier = Modifier.testTag("groupPlaceHolderErrorTitle")
                )
            }

            ErrorContentContainer()
        }
    }

    @Composable
    fun ErrorContentContainer() {
        val style = AppTheme.typography.bodySmall.medium()
        // Fixed 72dp height with centered alignment keeps the label in the middle of a
        // constant-size frame.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(72.dp)
                .testTag("groupPlaceHolderErrorFrame"),
            contentAlignment = Alignment.Center) {

            BlogText(text = stringResource(R.string.placeholder_error_label), style = style)
        }
    }
}
