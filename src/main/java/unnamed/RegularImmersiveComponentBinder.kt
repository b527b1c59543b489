/*
 * Renders a full-width regular immersive feed card whose aspect ratio depends on the window width
 * class. Bind resolves that ratio once and passes it to renderContent, which stacks the image,
 * badges and a bottom gradient layer, then hands the text and footer to renderBottomContainer.
 * Each composable casts lead.detail to RegularCard again, so any lead passed in must carry that
 * type.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

class RegularImmersiveComponentBinder(
    private val onCardClick: (FeedLead) -> Unit
) : ComponentBinder {

    @Composable
    override fun Bind(lead: FeedLead) {
        // The cast throws ClassCastException for any other detail type; there is no fallback
        // rendering.
        val groupItem = lead.detail as AdaptiveCardModel.GroupItem.RegularCard
        // Resolved once here so the card's aspect ratio and the image URL chosen in renderContent
        // come from the same value.
        val aspectRatio: AspectRatio = groupItem.cardAspectRatio()
        RegularFeedCard(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(aspectRatioOf(aspectRatio, AspectRatio.Preset.Default))
                .testTag("regularImmersiveCardParent"),
            onClick = { CardActions.performTap(lead, onCardClick) }
        ) {
            renderContent(lead, aspectRatio)
        }
    }

    @Composable
    fun renderContent(lead: FeedLead, aspectRatio: AspectRatio) {
        val groupItem = lead.detail as AdaptiveCardModel.GroupItem.RegularCard
        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            // First child of the Box, so it is drawn under the badges and the bottom layer; a null
            // image passes null media.
            BadgeImage(
                media = groupItem.image?.resolveUrlFor(aspectRatio)
            )

            val colors = AppTheme2.colors.immersiveColors
            val style = AppTheme2.style.immersiveStyle
            TextBadge(
                modifier = Modifier.testTag("immersiveCardBadge"),
                text = groupItem.badgeText,
                textColor = colors.badge.text,
                margin = style.subscriberExclusiveMargin
            )
            StateBadge(
                modifier = Modifier.testTag("immersiveCardStateBadge"),
                state = groupItem.stateBadge.state,
                textColor = colors.badge.text,
                containerColor = colors.badge.background,
                paddingValues = style.badge
            )
            // bottom background
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .align(Alignment.BottomCenter),
                contentAlignment = Alignment.BottomCenter
            ) {
                // The gradient is drawn before the column, so the text sits on top of it; both are
                // aligned to the bottom of a layer that fills the whole card.
                GradientBackground(
                    gradientColors = colors.gradientColors
                )
                // bottom container
                renderBottomContainer(lead = lead)
            }
        }
    }

    @Composable
    private fun renderBottomContainer(lead: FeedLead) {
        val groupItem = lead.detail as AdaptiveCardModel.GroupItem.RegularCard
        val style = AppTheme2.style.immersiveStyle
        val colors = AppTheme2.colors.immersiveColors
        // Lays out, top to bottom, the media icon, then the title and description, then a row with
        // metadata at the start and the footer at the end.
        Column(
            modifier = Modifier
                .padding(start = style.bottomContentStartMargin)
                .wrapContentHeight()
                .testTag("immersiveCardBottomContainer")
        ) {
            BadgeIcon(
                modifier = Modifier
                    .padding(bottom = 8.dp)
                    .testTag("immersiveCardMediaBadge"),
                icon = groupItem.icon,
                paddingValues = style.mediaBadge,
                colors = colors.badge
            )
            CardInfo(
                title = groupItem.title,
                description = groupItem.secondaryText,
                style = style,
                colors = colors
            )
            Row(
                modifier = Modifier.metadataPadding(style.bottomContentMetadataPadding),
                verticalAlignment = Alignment.CenterVertically
            ) {
                val mediaItem = groupItem.findFirstMediaItem()
                BadgeMetadata(
                    metadata = groupItem.extractMetadata(),
                    style = style,
                    colors = colors
                )

                // Weight 1 takes all leftover row width, pushing CardFooter to the end however
                // long the metadata is.
                Spacer(
                    modifier = Modifier.weight(1f)
                )

                CardFooter(
                    mediaData = mediaItem,
                    lead = lead,
                    onCardClick = onCardClick
                )
            }
        }
    }

    /**
     * Composable because it reads localWindowSizeClass.current; only Compact maps to the compact
     * ratio, and every other width class, such as Medium or Expanded, uses the expanded one.
     */
    @Composable
    fun AdaptiveCardModel.GroupItem.RegularCard.cardAspectRatio() =
        if (CuentoApplicationTheme.localWindowSizeClass.current == WindowWidthSizeClass.Compact) {
            aspectRatios.compact()
        } else {
            aspectRatios.expanded()
        }

    /**
     * Null when actions is null, its inline list is null, or that list is empty; CardFooter then
     * receives null.
     */
    fun AdaptiveCardModel.GroupItem.RegularCard.findFirstMediaItem() = actions?.inline?.firstOrNull()
}
