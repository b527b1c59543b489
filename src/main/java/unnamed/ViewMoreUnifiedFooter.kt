/*
 * Draws a full-width "view more" button for a card section, but only when the section's first
 * viewMore action has a title and a URL that is not Uri.EMPTY. Otherwise it draws nothing. A click
 * reports that title and the parsed URL through onAction.
 */
package unnamed

import android.net.Uri
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.vectorResource

@Composable
fun ViewMoreUnifiedFooter(
    section: GroupCardSection2,
    onAction: (ComponentAction.Action) -> Unit,
    imageIds: ImageIdResolver,
    theme: StateValue = AppTheme.styles.viewMoreFooter,
) {
    // If actions is null or the viewMore list is empty, action becomes null and no footer is
    // drawn.
    val action = section.actions?.viewMore?.firstOrNull()
    val title = action?.title
    val url = Uri.parse(action?.url ?: "")

    if (title != null && url != Uri.EMPTY) {
        val layout = AppTheme.layouts.viewMoreStyle
        // A non-blank icon name is resolved to a drawable; otherwise the arrow icon is used.
        val iconId = action?.icon?.takeIf { it.isNotBlank() }?.let {
            // The current dark-theme flag is passed to the lookup. A null result, or a blank icon
            // name, falls back to the arrow drawable.
            imageIds.findImageId(it, isSystemInDarkTheme())
        }

        // IntrinsicSize.Min makes the button's height match its content's minimum intrinsic
        // height, and the test tag lets UI tests locate it.
        drawActionButton(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min)
                .padding(layout.padding)
                .testTag("VIEW_MORE_FOOTER"),
            content = ContentItem.IconText(
                icon = ImageVector.vectorResource(iconId ?: R.drawable.icon_arrow_right),
                text = title,
                position = IconAlignment.END,
                spacing = layout.iconSpacing,
            ),
            buttonStyle = layout.viewMoreButtonStyle,
            contentStyle = theme.contentStyle,
        ) {
            // Sends the same title and Uri that passed the check above.
            onAction(ComponentAction.Action(title, url))
        }
    }
}
