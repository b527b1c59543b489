/*
 * Renders an election header as up to two tappable text paragraphs. RenderHeader picks the
 * header's first HeaderAction.Direct and passes it to HeaderParagraphs. For a single line it uses
 * a Row and caps the secondary text at one line; otherwise it uses a Column with no cap. Tapping
 * either paragraph dispatches a ComponentAction.Action carrying that paragraph's id and the
 * action's type. With no direct action, taps do nothing.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

@Composable
fun HeaderParagraphs(
    header: ElectionHeader,
    action: HeaderAction.Direct?,
    actionDispatcher: (ComponentAction) -> Unit,
    imageLoader: CuentoImageLoader,
    imageIdResolver: ImageIdResolver,
    style: ContentStyle,
    modifier: Modifier = Modifier,
    maxLinesSecondary: Int = Int.MAX_VALUE,
) {
    // Each paragraph is optional, so a null text leaves its slot empty. The primary paragraph
    // alone gets 4dp of end padding to keep it apart from the secondary paragraph in a row.
    header.primaryText?.let { paragraph ->
        CuentoParagraph.Paragraph(
            paragraph = paragraph,
            paragraphStyle = 2.dp,
            actionDispatcher = {
                action?.let {
                    // targetId is the tapped paragraph's own id, so the two paragraphs report
                    // different targets with the same action type.
                    actionDispatcher(
                        ComponentAction.Action(
                            targetId = paragraph.id,
                            actionType = it.actionType
                        )
                    )
                }
            },
            modifier = modifier
                .padding(end = 4.dp)
                .testTag("electionHeader"),
            cuentoImageLoader = imageLoader,
            imageIdToBitmapResolver = imageIdResolver,
            cuentoStyle = style
        )
    }
    header.secondaryText?.let { paragraph ->
        CuentoParagraph.Paragraph(
            paragraph = paragraph,
            maxLines = maxLinesSecondary,
            actionDispatcher = {
                action?.let {
                    actionDispatcher(
                        ComponentAction.Action(
                            targetId = paragraph.id,
                            actionType = it.actionType
                        )
                    )
                }
            },
            modifier = modifier
                .testTag("electionHeaderSecondaryText"),
            cuentoImageLoader = imageLoader,
            imageIdToBitmapResolver = imageIdResolver,
            cuentoStyle = style
        )
    }
}

@Composable
fun RenderHeader(
    header: ElectionHeader,
    imageLoader: CuentoImageLoader,
    imageIdResolver: ImageIdResolver,
    style: ContentStyle,
    modifier: Modifier = Modifier,
    singleLine: Boolean = true,
    actionDispatcher: (ComponentAction) -> Unit,
) {
    // Only the first Direct action counts; other action kinds and later Direct actions are
    // ignored, and an empty list gives null.
    val rowAction = header.actions.filterIsInstance<HeaderAction.Direct>().firstOrNull()

    if (singleLine) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The caller's modifier is centered vertically inside the Row, which overrides the
            // Row's Top alignment for these paragraphs.
            HeaderParagraphs(
                header = header,
                action = rowAction,
                actionDispatcher = actionDispatcher,
                imageLoader = imageLoader,
                imageIdResolver = imageIdResolver,
                style = style,
                modifier = modifier.align(Alignment.CenterVertically),
                maxLinesSecondary = 1
            )
        }

    } else {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The modifier passes through unchanged here, and maxLinesSecondary keeps its
            // Int.MAX_VALUE default, so the secondary text can wrap freely.
            HeaderParagraphs(
                header = header,
                action = rowAction,
                actionDispatcher = actionDispatcher,
                imageLoader = imageLoader,
                imageIdResolver = imageIdResolver,
                style = style,
                modifier = modifier,
            )
        }
    }
}
