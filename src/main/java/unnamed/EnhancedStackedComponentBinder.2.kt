package unnamed

import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

class EnhancedStackedComponentBinder(val imageLoader: ImageRequest = ImageLoader5.create(),
        val eventListener: (ComponentAction) -> Unit) : ComponentBinder2 {

    /**
     * Card selection and thumbnail taps both go to the same eventListener. isActive is always true
     * here, so the live badge is always requested.
     */
    @Composable
    override fun Bind(feedLead: FeedLead) = RenderEnhancedStackedComponent(feedLead, true, eventListener, eventListener)

    @Composable
    fun BottomContainer(
            feedLead: FeedLead,
            style: StackedComponentStyle,
            colors: StackedComponentColorScheme
    ) {

        // The cast throws ClassCastException unless the lead's detail is GroupItem.Enhanced.
        // RenderContent and buildCardEvent make the same assumption.
        val enhancedAnatomy = feedLead.detail as GroupItem.Enhanced
        Column(
                modifier = Modifier.backgroundModifier(style.padding),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
        ) {

            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The weight lets the title take the remaining width and wrap, so the overflow
                // button keeps its fixed size at the end of the row.
                BlogText(
                        modifier = Modifier
                                .weight(1f)
                                .testTag("stackedCardTitle"),
                        text = enhancedAnatomy.primaryText,
                        style = style.title,
                        colors = colors.title
                )

                if (enhancedAnatomy.isOverflowMenu()) {
                    overflowMenu(
                            feedLead,
                            enhancedAnatomy.primaryText,
                            eventListener,
                            Modifier
                                    .padding(style.overflowMenuStyle.overflowPadding)
                                    .size(style.overflowMenuStyle.overflowButtonSize)
                                    .testTag("stackedCardOverflowMenu")
                    )
                }
            }

            Spacer(modifier = Modifier.height(4.dp))

            BlogText(
                    modifier = Modifier.testTag("stackedCardMetadataTags"),
                    text = enhancedAnatomy.secondaryText,
                    style = style.secondaryTextStyle,
                    colors = colors.secondaryText
            )

            MetadataDetailTagText(
                    text = enhancedAnatomy.joinTopics,
                    style = style,
                    colors = colors,
                    modifier = Modifier.padding(top = 12.dp)
            )

            // Bottom alignment lines the inline button up with the last status line in the left
            // column, not its top.
            Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Bottom
            ) {

                // Read once, outside the click lambda, so the button's content and the action it
                // emits use the same InlineContent.
                val inlineContent = enhancedAnatomy.asset()
                Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                ) {

                    // Throws NoSuchElementException if detailTags is empty, so every Enhanced item
                    // bound here must carry at least one detail tag.
                    MetadataDetailTagText(
                            text = enhancedAnatomy.detailTags.first(),
                            style = style,
                            colors = colors,
                            modifier = Modifier
                                    .padding(top = 12.dp)
                                    .testTag("stackedCardMetadataDetailTags"))

                    DownloadStatus(
                            modifier = Modifier.testTag("stackedCardDownloadStatus"),
                            downloadState = entryValue(findEntry(feedLead, DownloadStateKey)),
                            style = style.downloadStatusStyle,
                            colors = colors.download
                    )

                    ProgressBadge(
                            modifier = Modifier.testTag("stackedCardProgressBadge"),
                            progressState = findEntry(feedLead, ProgressStateKey),
                            style = style.progressBadgeStyle,
                            colors = colors.progress
                    )
                }
                // The flexible spacer pushes the inline button to the far end of the row, however
                // narrow the status column is.
                Spacer(modifier = Modifier.weight(1f))
                InlineActionButton(
                        content = inlineContent,
                        modifier = Modifier
                                .testTag("stackedCardInlineButton")
                                .padding(top = 12.dp)
                ) {
                    // With no inline content, the action's title is null and its URI is parsed
                    // from an empty fallback string instead of failing.
                    eventListener(
                            ComponentAction(
                                    ComponentAction.Action2(
                                            title = inlineContent?.title,
                                            launchUri = Uri.parse(
                                                    inlineContent?.uriString ?: "")),
                                    feedLead
                            )
                    )
                }
            }
        }
    }

    @Composable
    fun RenderContent(feedLead: FeedLead,
            isActive: Boolean,
            onClick: () -> Unit) {
        val style = AppTheme2.cardStyle
        val colors: StackedComponentColorScheme = AppTheme2.cardColors
        val enhancedAnatomy = feedLead.detail as GroupItem.Enhanced

        val aspectRatio: AspectRatio? = enhancedAnatomy.cardStyle.aspectRatio

        Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
        ) {
            // With no aspect ratio on the card style, the box falls back to the 16:9 stack preset,
            // so the thumbnail always has a bounded height.
            Box(
                    modifier = Modifier.aspectRatio((aspectRatio ?: AspectRatioPreset.STACK_16_9.ratio).toRatio()),
                    contentAlignment = Alignment.TopStart
            ) {
                StackedThumbnail(
                        modifier = Modifier.testTag("stackedCardThumbnail"),
                        content = enhancedAnatomy.thumbnail,
                        primaryText = enhancedAnatomy.primaryText,
                        colors = colors,
                        style = style.thumbnailStyle,
                        onClick = onClick,
                        imageRequest = imageLoader)

                // This column is declared after the thumbnail in the same Box, so the badges and
                // progress indicator draw on top of the image, anchored top-start.
                Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                    ImageBadges(
                            mediaType = enhancedAnatomy.mediaBadge,
                            live = isActive,
                            stateIcon = enhancedAnatomy.stateBadge.icon,
                            availabilityIcon = enhancedAnatomy.availabilityBadge,
                            style = style,
                            colors = colors
                    )
                    ProgressIndicator(
                            modifier = Modifier.testTag("stackedCardProgressIndicator"),
                            progressState = findEntry(feedLead, ProgressStateKey),
                            style = style.progressIndicatorStyle,
                            colors = colors.progress,
                    )
                }
            }

            BottomContainer(
                    feedLead = feedLead,
                    style = style,
                    colors = colors)
        }
    }

    @Composable
    fun RenderEnhancedStackedComponent(feedLead: FeedLead,
            isActive: Boolean,
            onCardSelected: (ComponentAction) -> Unit,
            onCardTapped: (ComponentAction) -> Unit) = CuentoCard(
            modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .testTag("enhancedStackedCardParent"),
            onClick = {
                onCardSelected(buildCardEvent(feedLead))
            }
    ) {
        // The inner click reports through onCardTapped. The surrounding card click reports through
        // onCardSelected with the same event.
        RenderContent(feedLead, isActive) { onCardTapped(buildCardEvent(feedLead)) }
    }

    /**
     * Builds the card-level action from the primary text and tap action. This is separate from the
     * inline button's action, which uses the inline content.
     */
    fun buildCardEvent(feedLead: FeedLead): ComponentAction {
        val enhancedAnatomy = feedLead.detail as GroupItem.Enhanced
        return ComponentAction(
                ComponentAction.Action2(
                        title = enhancedAnatomy.primaryText,
                        launchUri = enhancedAnatomy.tapAction
                ),
                feedLead
        )
    }

    private val GroupItem.Enhanced.action: TapAction?
        get() = callToAction

    /**
     * First inline content of the card's action, if there is one.
     */
    private fun GroupItem.Enhanced.asset(): InlineContent? = if (action?.inline != null) {
        // first() throws on an empty inline list. The null check above only covers a missing list.
        action?.inline?.first()
    } else {
        null
    }
}
