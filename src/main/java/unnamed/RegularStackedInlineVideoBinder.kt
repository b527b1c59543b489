/*
 * Renders a stacked video card in Compose. Bind calls renderRegularStackedComponent, which wraps
 * the card in StyledCard and hands off to renderContent for the thumbnail, the optional media
 * badge and a bottom area. The bottom area is chosen by renderBottomContainer from the inline
 * status type. The "decoration:edgeToEdge" tag is read in two places: it sets the card background
 * and style, and separately the padding of the live section. Both click paths turn the
 * ComponentData into a CardItem through buildCardItem.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.unit.dp

/**
 * Keeps the click callback, image-id resolver and image loader in private fields so every render
 * method shares them; the loader defaults to ImageFactory.create() when none is passed.
 */
class RegularStackedInlineVideoBinder(
    onCardClick: (CardItem) -> Unit,
    resourceLookup: ImageIdResolver,
    imageLoader: ImageLoader = ImageFactory.create(),
) : ComponentBinder.ComponentBinder {

    private val onCardClick: (CardItem) -> Unit = onCardClick
    private val resourceLookup: ImageIdResolver = resourceLookup
    private val imageLoader = imageLoader

    @Composable
    override fun Bind(item: ComponentData) {
        // The same constructor callback serves as both the whole-card click and the thumbnail
        // click, and the duration badge is always requested on this path.
        renderRegularStackedComponent(item, showDuration = true, onCardClick, onCardClick)
    }

    @Composable
    fun renderContent(componentData: ComponentData, showDuration: Boolean, fullWidth: Boolean, onCardClick: () -> Unit) {
        val regularStackedStyle = AppTheme.style.stackedComponentStyle
        val regularStackedColors = AppTheme.colors.stackedColors

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Box(contentAlignment = Alignment.TopStart) {
                val thumbnailBackgroundColor = if (fullWidth) {
                    // Full width cards override the thumbnail style
                    regularStackedStyle.thumbnailBackgroundStyle().copy(background = Colors2.transparent)
                } else {
                    regularStackedStyle.thumbnailBackgroundStyle()
                }

                StackedThumbnail(
                    thumbnail = componentData.componentDetailData().thumbnail(),
                    title = componentData.componentDetailData().title(),
                    style = regularStackedColors,
                    backgroundColor = thumbnailBackgroundColor,
                    imageLoader = imageLoader,
                    aspectRatio = componentData.componentDetailData().image().ratio()
                    ,
                    onCardClick = onCardClick
                )

                // The badge is declared after the thumbnail inside the same Box, so it draws on
                // top of it, positioned by the style's mediaBadge alignment rather than the Box's
                // TopStart default.
                if (showDuration) {
                    BadgeIcon(
                        badge = componentData.componentDetailData().mediaBadge(),
                        metadata = regularStackedStyle.mediaBadge(),
                        colorScheme = regularStackedColors.mediaBadge,
                        modifier = Modifier
                            .align(regularStackedStyle.mediaBadge().alignment)
                            .testTag("stackedCardMediaBadge")
                    )
                }
            }

            renderBottomContainer(
                componentData,
                regularStackedStyle,
                regularStackedColors
            )
        }
    }

    @Composable
    fun renderBottomContainer(componentData: ComponentData, style: CardStyle2, colors: CardDimens) {
        // Only the LIVE status type gets the live section. Every other type, including statuses
        // that are not live at all, falls through to RegularStackedBottomContent with the
        // class-level click callback.
        if (componentData.componentDetailData().inlineStatus().type() == BlogBadgeType.LIVE) {
            renderLiveSection(componentData, style, colors)
        } else {
            RegularStackedBottomContent(componentData, style, colors, onCardClick)
        }
    }

    @Composable
    fun renderLiveSection(item: ComponentData, style: CardStyle2, colors: CardDimens) {
        // Tags are matched as exact strings, so a differently spelled tag leaves both flags false.
        // Here edgeToEdge only switches between the edgeToEdge padding and the normal padding.
        val edgeToEdge = item.componentDetailData().tags().contains("decoration:edgeToEdge")
        val showBrandLogo = item.componentDetailData().tags().contains("decoration:showBrandLogo")

        Column(
            modifier = Modifier
                .padding(
                    if (edgeToEdge) style.edgeToEdgePadding() else style.padding()
                )
                .testTag("stackedCardLiveSection"),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            BlogBadgeText.stateBadge(
                inlineStatus = item.componentDetailData().inlineStatus().type(),
                colorScheme = colors.stateBadge.colorScheme,
                textMetadata = style.badge()
            )

            if (showBrandLogo) {
                // findImageId can return null, in which case no logo is drawn. The 8dp spacer
                // below sits outside the let, so it is still added whenever showBrandLogo is true.
                val liveBrandLogo = resourceLookup.findImageId("brand_live_logo")
                liveBrandLogo?.let {
                    Image(
                        painter = painterResource(it),
                        contentDescription = null
                    )
                }
                Spacer(modifier = Modifier.height(8.dp)) // there's 8dp between the brand logo and headline
            }

            StackedCardTitle(
                modifier = Modifier.testTag("stackedCardTitle"),
                text = item.componentDetailData().title(),
                style = style.title(),
                color = colors.title
            )
        }
    }

    @Composable
    fun renderRegularStackedComponent(item: ComponentData, showDuration: Boolean, onClick: (CardItem) -> Unit, onCardClick: (CardItem) -> Unit) {
        // Example: if the tags contain "decoration:edgeToEdge", the card uses the stacked
        // background colour and a transparent card style, and renderContent gets fullWidth = true,
        // which also makes the thumbnail background transparent.
        val highlighted = item.componentDetailData().tags().contains("decoration:edgeToEdge")
        val cardBackgroundColor = if (highlighted) {
            AppTheme.colors.stackedColors.background
        } else {
            ApplicationThemeAccessor.colorScheme.background
        }
        val cardStyle = ApplicationThemeAccessor.style.cardStyle

        val cardModifier = Modifier.edgeToEdge(highlighted)
            .wrapContentHeight()

        // Merging descendants lets accessibility services read the card as one node, with its
        // state taken from stateText converted by toString.
        val contentModifier = cardModifier
            .semantics(mergeDescendants = true) {
                stateDescription = item.componentDetailData().stateText().toString()
            }
            .testTag("regularStackedCardParent")

        StyledCard(
            modifier = contentModifier,
            style = if (highlighted) cardStyle.copyWithDefaults(color = Colors2.transparent) else cardStyle,
            background = cardBackgroundColor,
            onClick = {
                onClick(buildCardItem(item))
            },
            content = {
                renderContent(item,
                    showDuration,
                    highlighted,
                    { onCardClick(buildCardItem(item)) })
            }
        )
    }

    /**
     * Pairs a Blog entry with the original ComponentData. The Blog entry holds the title and the
     * text ContentDescriber builds from the publish time and title.
     */
    fun buildCardItem(item: ComponentData): CardItem {
        return CardItem(
            CardItem.Blog(item.componentDetailData().title(),
                ContentDescriber.describe(item.componentDetailData().publishedAt(),
                    item.componentDetailData().title())),
            item)
    }
}
