/*
 * Draws a regular feed card as a stacked Compose card: a thumbnail with an optional media badge
 * sits above a headline block that holds badges, a relative-time footer and an optional overflow
 * menu. Bind hands off to RenderRegularStackedComponent, which resolves a style and two color
 * sets, each remembered per card detail. RegularStackedCard then wraps the content in a clickable
 * card, and RenderContent lays out the column inside it. Every path casts component.detail to
 * AdaptiveCardModel.GroupItem.RegularCard, so any other detail type throws a ClassCastException.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import kotlinx.collections.immutable.toImmutableList

/**
 * Binds RegularCard details to the stacked layout. contentFormatter supplies the card style,
 * styleResolver the card colors and dimensionResolver the badge colors. imageResolver goes only to
 * the overflow menu, eventHandler supplies localized strings, and analyticsTracker goes to the
 * thumbnail and the overflow menu.
 */
class AbcRegularStackedComponentBinder(
    private val onClick: ((ComponentAction) -> Unit),
    private val contentFormatter: StyleProvider = DefaultStyleProvider(),
    private val styleResolver: ColorProvider = IdentityEnhancer(),
    private val dimensionResolver: ColorProvider = IdentityEnhancer(),
    private val imageResolver: ColorProvider = IdentityEnhancer(),
    private val eventHandler: ResourceStrings,
    private val analyticsTracker: ImageIdResolver = DefaultImageIdResolver()
) :
    ComponentBinder {

    @Composable
    override fun Bind(component: FeedLead) {
        // Passes the binder's own constructor callback, so every tap and menu action reaches that
        // single handler.
        RenderRegularStackedComponent(component, onClick)
    }

    @Composable
    /**
     * Composes the regular stacked card UI.
     *
     * @param onClick callback
     */
    fun RegularStackedCard(
        component: FeedLead,
        style: CardStyle2,
        colors: StateValue12,
        cardBadgeColorScheme: AbcCardBadgesColorScheme,
        onClick: (ComponentAction) -> Unit
    ) {
        // Lead cards use composedFillMaxParentWidth; all other cards fill the width of their
        // incoming constraints.
        val cardWidthFill = if (component.detail.isLeadCard) {
            Modifier.composedFillMaxParentWidth()
        } else {
            Modifier.fillMaxWidth()
        }

        // A new tap action is built from the current component on every click rather than captured
        // once.
        CuentoCard(
            modifier = cardWidthFill
                .wrapContentHeight()
                .semantics(mergeDescendants = true) {
                    // Because descendants are merged, accessibility services read the card as one
                    // node, with a state description built from eventHandler strings.
                    stateDescription = (component.detail as AdaptiveCardModel.GroupItem.RegularCard)
                        .buildStateDescription(eventHandler)
                }
                .testTag("regularStackedCardParent"),
            shape = style.cardStyle,
            colors = colors.cardColors,
            onCardClicked = {
                onClick(component.createTapAction())
            }
        ) {
            RenderContent(
                component = component,
                style = style,
                colors = colors,
                cardBadgeColorScheme = cardBadgeColorScheme
            )
        }
    }


    @Composable
    fun RenderContent(
        component: FeedLead,
        style: CardStyle2,
        colors: StateValue12,
        cardBadgeColorScheme: AbcCardBadgesColorScheme
    ) {
        val cardItem = component.detail as AdaptiveCardModel.GroupItem.RegularCard
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The badge is resolved once and reused. isVideoBadge is true only when that badge is
            // a DurationBadge, so a badge built from gallery info is not treated as a video badge.
            val overlayBadge = cardItem.resolveBadge()
            // analyticsTracker is passed by position as the final argument.
            StackedCardThumbnailContent(
                thumbnail = cardItem.thumbnail,
                colors = colors,
                carouselCaptionStyle = style.captionStyle,
                videoTime = cardItem.videoTime,
                thumbnailWithoutBadge = cardItem.isMediaWithoutBadge(),
                overlayBadge = overlayBadge,
                sponsoredBadgeText = style.sponsoredBadgeStyle,
                signalCtaLabel = cardItem.signalCtaLabel,
                captionUnderlineStyle = style.captionUnderlineStyle,
                resourceStrings = eventHandler,
                thumbnailAspectRatio = cardItem.thumbnailImage.aspectRatio,
                shape = style.thumbnailShape,
                isVideoBadge = overlayBadge is DurationBadge,
                analyticsTracker
            )
            RenderStackedCardHeadlineContent(
                inlineCta = cardItem.headline,
                ctaTextStyle = style.headlineTextStyle,
                ctaTextColor = colors.headlineTextColor,
                // Title with the card badge, if any
                titleContent = {
                    cardItem.cardBadgeFeature(
                        analyticsDescriptor = style.badgeStyle,
                        abcCardBadgesColorScheme = cardBadgeColorScheme
                    )
                },
                footerContent = {
                    if (cardItem.isNestedInCarousel()) {
                        // Only carousel-nested cards get this spacer, and it is taller when the
                        // signal CTA label type reports a badge for this card type.
                        val bottomPadding = if (cardItem.signalCtaLabel.labelType.hasBadge(cardItem.cardType))
                            style.footerSpacingWithBadge else style.footerSpacing

                        Spacer(Modifier.height(bottomPadding))
                    }
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        val timeAgoText = RelativeTimeFormatter.styleContent(
                            component = cardItem,
                            colorSource = colors.timeAgoColor
                        )

                        // Three outcomes. A blank time text on a carousel-nested card renders a
                        // single-space placeholder. Any non-empty text otherwise goes to BlogText,
                        // so "   " on a non-carousel card is still rendered. An empty text on a
                        // non-carousel card renders nothing.
                        if (timeAgoText.isBlank() &&
                            cardItem.isNestedInCarousel()
                        ) {
                            // A blank but styled text keeps the footer row in place instead of hiding it.
                            Text(
                                " ",
                                modifier = Modifier.testTag("STACKED_CARD_BLANK_FOOTER_TEXT"),
                                style = style.footerTextStyle.textStyle
                            )
                        } else if (timeAgoText.isNotEmpty()) {
                            BlogText.Content(
                                modifier = Modifier
                                    .testTag("STACKED_CARD_FOOTER_TEXT")
                                    .padding(style.footerTextPadding),
                                html = timeAgoText,
                                analyticsDescriptor = style.footerTextStyle,
                                scopeColor = colors.footerTextColor
                            )
                        }
                        // The menu appears only when both the config and its menu are non-null,
                        // and the weighted spacer pushes it to the row's end.
                        cardItem.overflowMenuConfig?.overflowMenu?.let {
                            Spacer(Modifier.weight(1f))
                            overflowMenu(
                                it,
                                component,
                                analyticsTracker,
                                imageResolver,
                                onClick
                            )
                        }
                    }
                },
                // Subtitle with the pre title feature
                subtitleContent = {
                    cardItem.preTitleCardBadgeFeature(style.badgeStyle)
                },
                bodyCopyPaddingValues = style.bodyCopyPadding,
                titleBodySpacing = style.titleBodySpacing,
                imageResizingTags = cardItem.tags.toImmutableList()
            )
        }
    }


    @Composable
    fun RenderRegularStackedComponent(
        component: FeedLead,
        onClick: (ComponentAction) -> Unit
    ) {
        // The style is remembered inside stackedStyle, keyed on the card itself.
        val style = (component.detail as AdaptiveCardModel.GroupItem.RegularCard).stackedStyle()
        val theme = AppTheme.colors
        // Keyed only on component.detail, so the colors are recomputed when the detail changes but
        // not when only the theme colors change.
        val colors = remember(key1 = component.detail) {
            styleResolver.resolve(component.detail, theme.stackedCardColors)
        }
        // Badge colors follow the same keying as the card colors, but are resolved through the
        // separate dimensionResolver.
        val cardBadgeColorScheme = remember(key1 = component.detail) {
            dimensionResolver.resolve(component.detail, theme.cardBadgeColors)
        }

        RegularStackedCard(
            component,
            style,
            colors,
            cardBadgeColorScheme,
            onClick
        )
    }

    /**
     * The headline doubles as the action type and is also passed to buildActionUri with the card's
     * actionUrl. The receiver FeedLead is attached as the action's component.
     */
    fun FeedLead.createTapAction(): ComponentAction {
        val cardItem = detail as AdaptiveCardModel.GroupItem.RegularCard
        return ComponentAction(
            action = ComponentAction.Action2(
                type = cardItem.headline,
                uri = buildActionUri(cardItem.actionUrl, cardItem.headline)
            ),
            component = this
        )
    }

    /**
     * True only for VIDEO or GALLERY content with no resolvable badge. For example, a video with
     * no durationBadge and no galleryInfo yields true, while an article is always false.
     */
    fun AdaptiveCardModel.GroupItem.RegularCard.isMediaWithoutBadge() =
        contentType in listOf(
            ContentType2.VIDEO,
            ContentType2.GALLERY
        ) && resolveBadge() == null

    /**
     * True for the tag "style:carousel", or for "NestedInNode" together with a non-null
     * "GroupOrientation" context entry. For example, the tags ["NestedInNode"] with no orientation
     * give false.
     */
    private fun AdaptiveCardModel.isNestedInCarousel() =
        "style:carousel" in tags ||
            ("NestedInNode" in tags && context.get("GroupOrientation") != null)

    @Composable
    fun AdaptiveCardModel.GroupItem.RegularCard.stackedStyle(): CardStyle2 {
        // Theme styles are read here, outside remember, and the cached result is keyed only on the
        // card, so a change to these theme values alone does not refresh it.
        val analyticsDescriptor = AppTheme.styles.stackedCardStyle
        val gridDistribution = AppTheme.styles.gridDistribution

        return remember(key1 = this) {
            contentFormatter.resolve(this, analyticsDescriptor, gridDistribution)
        }
    }

    /**
     * durationBadge takes precedence. Otherwise galleryInfo is turned into a badge whose label is
     * the gallery_count_badge string formatted with its title. The result is null when both are
     * absent.
     */
    fun AdaptiveCardModel.GroupItem.RegularCard.resolveBadge(): MediaItem3? {
        return durationBadge
            ?: galleryInfo?.let {
                it.toBadge(
                    eventHandler.getString(
                        StringResourceIds4.gallery_count_badge,
                        it.title
                    )
                )
            }
    }
}
