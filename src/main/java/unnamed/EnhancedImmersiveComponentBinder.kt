/*
 * Renders a feed item whose detail is an enhanced group item as a clickable immersive card. Bind
 * sizes the card from its aspect ratio and edge-to-edge tag, and RenderContent stacks the
 * background image and badges. Over those it places a bottom-aligned area where BottomContainer
 * shows the media badge, topic badge, title, secondary text and a row of metadata, overflow menu
 * and inline actions. Each composable casts feedItem.detail to Enhanced again and reads immersive
 * styles and colors from LargeTheme itself, so any other detail type throws ClassCastException.
 * Clicks go to onItemClick, and navigator is passed only to the overflow menu.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

/**
 * Binds one card layout; navigator and onItemClick are shared by every nested composable that
 * handles clicks.
 */
internal class EnhancedImmersiveComponentBinder(
    private val navigator: ImageIdResolver,
    private val onItemClick: (FeedLead) -> Unit
) : ComponentBinder.ComponentBinder {
    @Composable
    override fun Bind(feedItem: FeedLead) {
        val enhanced = feedItem.detail as AdaptiveCardModel.GroupItem.Enhanced
        // Only the exact tag "decoration:edgeToEdge" switches the card to screen width; any other
        // tag leaves it false.
        val edgeToEdge = enhanced.tags.contains("decoration:edgeToEdge")
        val theme = LargeTheme.styles.immersive

        CuentoCard(
            modifier = Modifier
                .applyScreenWidth(edgeToEdge)
                .aspectRatio(
                    ratio = enhanced.cardStyle.aspectRatio.aspectRatioOf(
                        theme.height
                    ),
                )
                .testTag("enhancedImmersiveCardParent"),
            style = theme.cardStyle,
            onClick = { dispatchItemClick(feedItem, onItemClick) },
        ) {
            RenderContent(feedItem)
        }
    }

    @Composable
    private fun BottomContainer(
        feedItem: FeedLead,
    ) {
        val theme = LargeTheme.styles.immersive
        val immersiveTheme = LargeTheme.colors.immersive
        Column(
            modifier = Modifier
                .padding(theme.contentPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Cast again here rather than passed in, so this composable depends only on feedItem.
            val resolvedFeedItem = feedItem.detail as AdaptiveCardModel.GroupItem.Enhanced
            MediaBadge(
                modifier = Modifier
                    .padding(bottom = 8.dp)
                    .testTag("immersiveCardMediaBadge"),
                mediaBadgeModel = resolvedFeedItem.mediaBadge,
                badgeStyle = theme.mediaBadgeStyle,
                badgeColors = immersiveTheme.badge
            )
            // A null result from findTopicLabel gives the badge null text.
            StateBadge(findTopicLabel(resolvedFeedItem.topicText))
            TitleSection(
                titleLogoModel = resolvedFeedItem.titleLogoUrl,
                primaryText = resolvedFeedItem.primaryText,
                theme = theme,
                immersiveTheme = immersiveTheme
            )
            Spacer(modifier = Modifier.height(8.dp))
            SecondaryTextSection(
                secondaryText = resolvedFeedItem.secondaryText,
                theme = theme,
                immersiveTheme = immersiveTheme
            )
            Row(
                modifier = Modifier.backgroundModifier(
                    backgroundColor = theme.bottomSectionColor
                ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Null when the card has no action or no inline actions; ActionMenuRow receives
                // that null as is.
                val inlineContent = resolvedFeedItem.inlineContent()
                MetadataAndMenuRow(
                    feedItem = feedItem,
                )
                // The weighted spacer takes all leftover width, pushing the action menu to the
                // row's end edge.
                Spacer(modifier = Modifier.weight(1f))
                ActionMenuRow(
                    inlineActions = inlineContent,
                    feedItem = feedItem,
                    onItemClick = onItemClick,
                )
            }
        }
    }

    @Composable
    private fun MetadataAndMenuRow(
        feedItem: FeedLead
    ) {
        val theme = LargeTheme.styles.immersive
        val immersiveTheme = LargeTheme.colors.immersive
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            val enhancedCard = feedItem.detail as AdaptiveCardModel.GroupItem.Enhanced
            val meta = findMetadata(enhancedCard)
            MetadataSection(
                metaData = meta,
                theme = theme,
                immersiveTheme = immersiveTheme
            )

            // The spacer and overflow menu appear only when both action and its buttons are
            // non-null; otherwise the metadata stands alone in the row.
            enhancedCard.action?.buttons?.let { buttons ->
                Spacer(modifier = Modifier.weight(1f))
                // Overflow menu
                OverflowMenu(
                    buttons = buttons,
                    feedItem = feedItem,
                    navigator = navigator,
                    onItemClick = onItemClick
                )
            }
        }
    }

    @Composable
    private fun StateBadge(invisible: TopicItem?) {
        val theme = LargeTheme.styles.immersive
        val immersiveTheme = LargeTheme.colors.immersive
        TopicBadge(
            text = invisible?.label,
            badgeStyle = theme.topicBadgeStyle,
            badgeColors = immersiveTheme.topicBadge,
        )
    }

    @Composable
    private fun RenderContent(feedItem: FeedLead) {
        val enhancedCard = feedItem.detail as AdaptiveCardModel.GroupItem.Enhanced
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // Falls back to the default ratio when the image does not specify one
            val imageUrl = enhancedCard.backgroundImage?.url(
                enhancedCard.backgroundImage?.ratio ?: ImageRatio.Default
            )
            // imageUrl is null when the card has no background image, and it is handed to
            // BackgroundImage unchanged.
            BackgroundImage(imageUrl, LargeTheme.styles.immersive.backgroundImageStyle)
            val immersiveTheme = LargeTheme.colors.immersive
            AvailabilityBadge(
                Modifier.testTag("immersiveCardBadge"),
                enhancedCard.availabilityBadge,
                immersiveTheme.badge.textColor,
                LargeTheme.styles.immersive.badgeStyle,
            )
            // Unlike the availability badge, this reads stateBadge.label directly, so stateBadge
            // itself is expected to be non-null.
            StatusBadge(
                Modifier.testTag("immersiveCardStateBadge"),
                enhancedCard.stateBadge.label,
                immersiveTheme.badge.textColor,
                immersiveTheme.badge.backgroundColor,
                LargeTheme.styles.immersive.stateBadgeStyle,
            )
            // Bottom-aligned content
            Box(
                modifier = Modifier.fillMaxSize().align(Alignment.BottomCenter),
                contentAlignment = Alignment.BottomCenter,
            ) {
                // Box draws later children above earlier ones, so BottomContainer is painted over
                // the indicator.
                PageIndicator(color = immersiveTheme.gradient)
                BottomContainer(
                    feedItem = feedItem
                )
            }
        }
    }


    /**
     * With no action or no inline actions the let is skipped and null is returned without calling
     * D0; otherwise its result is cast to a nullable MoleculeItem.
     */
    private fun AdaptiveCardModel.GroupItem.Enhanced.inlineContent(): MoleculeItem? =
        this.action?.inlineActions?.let { sq4.D0(it) as MoleculeItem? }

    /**
     * Returns the first item whose category matches TOPIC and whose label is non-empty; for [TOPIC
     * with label "", TOPIC with label "A"] it picks the second, and an empty list gives null.
     */
    private fun findTopicLabel(topicText: List<TopicItem>): TopicItem? =
        topicText.firstOrNull { it.category == ItemCategory.TOPIC.category && !it.label.isNullOrEmpty() }

}
