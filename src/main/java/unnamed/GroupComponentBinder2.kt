/*
 * Renders the header row and footer button of a grouped card section with Compose. Both public
 * entry points read the first inline action of the section. When that action has text and a
 * non-empty URL, a tap sends the caller's listener a ComponentAction holding the text, the parsed
 * Uri and the card data. The header puts the card's primary text, a flexible spacer and the
 * optional action link in one row, sized by the card's layout direction. The footer shows a
 * centered ActionButton, and all sizes, styles and colors come from AppTheme.
 */
package unnamed

import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp

/**
 * Abstract with only a companion, so nothing here is instantiated; callers use the companion
 * functions directly.
 */
internal abstract class GroupComponentBinder2 {
    companion object {
        /**
         * Forwards with named arguments, so the differing parameter order of headerContent does
         * not matter.
         */
        @Composable
        @JvmStatic
        fun headerContentScope(
            section: GroupCardSection2,
            cardData: FeedLead,
            componentActionListener: (ComponentAction) -> Unit
        ) =
            headerContent(
                componentActionListener = componentActionListener,
                section = section,
                cardData = cardData,
            )

        /**
         * Unlike the header entry point, this one has a block body and returns Unit explicitly.
         */
        @Composable
        @JvmStatic
        fun footerContentScope(
            section: GroupCardSection2,
            cardData: FeedLead,
            componentActionListener: (ComponentAction) -> Unit,
        ) {
            footerContent(
                section = section,
                componentActionListener = componentActionListener,
                cardData = cardData,
            )
        }

        @Composable
        private fun footerContent(
            section: GroupCardSection2,
            componentActionListener: (ComponentAction) -> Unit,
            cardData: FeedLead
        ) {
            // Only the first inline action counts. A null actions object, a null inline list or an
            // empty list each give null, and then no footer is drawn.
            val inlineContent = section.actions?.inline?.firstOrNull()
            val actionText = inlineContent?.text
            // A missing URL becomes an empty string. Uri equality compares string forms, so
            // parsing it yields a value equal to Uri.EMPTY, which the check below rejects.
            val actionDestinationUrl = inlineContent?.url ?: ""
            val actionDestinationUri: Uri = Uri.parse(actionDestinationUrl)
            // Only null text is rejected here, so a blank but non-null text still produces a
            // button, unlike headerAction.
            if (actionText != null && actionDestinationUri != Uri.EMPTY) {
                val inputSpec = AppTheme.dimens.inputSpec
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = inputSpec.topPadding),
                    contentAlignment = Alignment.Center
                ) {
                    // The button is at least minWidth by minHeight. Its click reuses the Uri
                    // parsed above rather than parsing again.
                    ActionButton.Render(
                        modifier = Modifier
                            .widthIn(min = inputSpec.minWidth)
                            .heightIn(min = inputSpec.minHeight)
                            .testTag("groupCardSectionFooterActionButton"),
                        content = ContentItem.Text(text = actionText),
                        onClick = {
                            componentActionListener(
                                ComponentAction(
                                    action = Action(
                                        title = actionText,
                                        url = actionDestinationUri,
                                    ),
                                    cardData = cardData
                                )
                            )
                        }
                    )
                }
            }
        }

        @Composable
        private fun headerContent(
            section: GroupCardSection2,
            componentActionListener: (ComponentAction) -> Unit,
            cardData: FeedLead
        ) {
            // Uses the same first-inline-action lookup as the footer, so the header link and the
            // footer button come from the same entry.
            val inlineContent = section.actions?.inline?.firstOrNull()
            val specs = AppTheme.dimens.inputSpec
            val groupComponentColors = AppTheme.colors.groupComponentColors

            // Width and side padding depend on the card's layout direction; see headerWidth.
            Row(
                modifier = Companion.headerWidth(
                    modifier = Modifier,
                    inputSpec = specs,
                    layoutConfig = cardData.detail.prismConfig.layoutConfig
                )
                    .testTag("groupCardSectionHeaderRow"),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                titleText(
                    titleText = cardData.detail.header?.primaryText,
                    style = specs.titleStyle,
                    color = groupComponentColors.title,
                    testTagKey = "groupCardSectionHeaderTitle"
                )
                // The weighted spacer takes all leftover width and pushes the action to the end
                // edge. This leaves Arrangement.Center with no free space to distribute.
                Spacer(Modifier.weight(1f))
                // The inline action's text is passed as headerId and doubles as the tap's action
                // title.
                headerAction(
                    headerId = inlineContent?.text,
                    destinationUrl = inlineContent?.url ?: "",
                    cardData = cardData,
                    onAction = componentActionListener
                )
            }
        }

        /**
         * Public and callable on its own. It draws nothing unless headerId has non-whitespace text
         * and the URL parses to something other than Uri.EMPTY, so for example a headerId of "  "
         * or a destinationUrl of "" renders nothing.
         */
        @Composable
        @JvmStatic
        fun headerAction(
            headerId: String?,
            destinationUrl: String,
            cardData: FeedLead,
            onAction: (ComponentAction) -> Unit
        ) {
            val destinationUri: Uri = Uri.parse(destinationUrl)
            if (headerId != null && !headerId.isBlank() && destinationUri != Uri.EMPTY) {
                val inputSpec = AppTheme.dimens.inputSpec
                val groupComponentColors = AppTheme.colors.groupComponentColors
                // Min intrinsic height makes the row as tall as its tallest child's minimum, which
                // gives the chevron a bounded height to match. The whole row, chevron included, is
                // the tap target.
                Row(
                    modifier = Modifier
                        .height(IntrinsicSize.Min)
                        .clickable {
                            onAction(
                                ComponentAction(
                                    action = Action(
                                        title = headerId,
                                        url = destinationUri,
                                    ),
                                    cardData = cardData
                                )
                            )
                        }
                        .testTag("groupCardSectionHeaderAction"),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    actionText(
                        text = headerId,
                        style = inputSpec.actionStyle,
                        color = groupComponentColors.action,
                    )
                    // Without a given icon size the chevron follows the row's height
                    Icon(
                        painter = painterResource(R.drawable.icon_chevron_right),
                        contentDescription = null,
                        modifier = (if (inputSpec.iconSpec.size == Dp.Unspecified) Modifier.height(IntrinsicSize.Max)
                        else Modifier.size(inputSpec.iconSpec.size))
                            .padding(inputSpec.iconSpec.padding),
                        tint = groupComponentColors.action,
                    )
                }
            }
        }

        /**
         * A HORIZONTAL layout caps the width with composedMaxScreenWidth and pads both start and
         * end with startPadding. Every other direction fills the width and adds only bottom
         * padding.
         */
        @Composable
        private fun headerWidth(
            modifier: Modifier,
            inputSpec: InputSpec,
            layoutConfig: LayoutConfig
        ): Modifier =
            when (layoutConfig.direction) {
                LayoutConfig.LayoutDirection.HORIZONTAL ->
                    modifier
                        .composedMaxScreenWidth()
                        .padding(
                            start = inputSpec.startPadding,
                            end = inputSpec.startPadding,
                            bottom = inputSpec.bottomPadding
                        )

                else ->
                    modifier
                        .fillMaxWidth()
                        .padding(bottom = inputSpec.bottomPadding)
            }

    }
}
