/*
 * Renders a regular inline card, with a media thumbnail on the start side and a title and metadata
 * column beside it, and turns taps into navigation actions. Bind hands the data to
 * regularInlineComponent, which reads data.detail as a RegularCard, resolves the style and colour
 * tokens once, and passes them down through inlineCardContent into the media and text composables.
 * inlineCardStyle is called again by several children; they get the cached style for the same
 * card. Card taps go through createClickEvent, and overflow-menu actions reach the constructor
 * onClick directly.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.unit.Dp

/**
 * Three view-model factories and a style resolver supply the styles and colours. Each factory
 * result is cast to a concrete type, so a factory that returns another type fails with a
 * ClassCastException at composition.
 */
class AbcRegularInlineComponentBinder(
    val onClick: (ComponentAction) -> Unit,
    val styleResolver: StyleProvider,
    val stateFactory: BadgeViewModelFactory,
    val dataFactory: BadgeViewModelFactory,
    val linkFactory: BadgeViewModelFactory,
    val resourceResolver: ImageIdResolver
) : ComponentBinder.ComponentBinder {

    /**
     * Passes onCardClicked rather than the onClick property so that every card tap goes through
     * this binder before it reaches the callback.
     */
    override
    @Composable
    fun Bind(data: ComponentData) {
        regularInlineComponent(
            data = data,
            onClick = this::onCardClicked
        )
    }

    private fun onCardClicked(action: ComponentAction) {
        this@AbcRegularInlineComponentBinder.onClick(action)
    }

    /**
     * Gives true only when the entry found for BindingKey is a ResolvedEntry whose data equals
     * StatusValueKind.Ready. A missing entry or an entry of another type gives false, and the card
     * then shows its static badges instead of the playback overlay.
     */
    private fun isPlaybackReady(data: ComponentData): Boolean {
        return (AttributeUtils.findEntry(data, BindingKey) as? ResolvedEntry)?.data == StatusValueKind.Ready
    }

    /**
     * Called inside the semantics block so accessibility services read the card's state as text.
     * Because the block merges descendants, this one description covers the whole card.
     */
    private fun applyStateDescription(card: RegularCard, receiver: SemanticsPropertyReceiver) {
        receiver.stateDescription = card.stateDescription.toString()
    }

    @Composable
    private fun regularInlineComponent(
        data: ComponentData,
        onClick: (ComponentAction) -> Unit
    ) {
        // A detail that is not a RegularCard makes this cast throw, so the binder must only be
        // given regular card data.
        val card = data.detail as RegularCard
        val style = inlineCardStyle(card)
        val colors = AppTheme2.colors()
        // The tokens are cached per detail object and rebuilt when data.detail or the theme colors change.
        val cardColorTokens = remember(data.detail, colors.inlineCard) {
            stateFactory.create(data.detail, colors.inlineCard) as ColorTokens2
        }
        val badgeColorScheme = remember(data.detail, colors.buttonSet) {
            dataFactory.create(data.detail, colors.buttonSet) as ButtonSetColors
        }
        // The card background comes from the remembered tokens, so it follows the same cache keys
        // as those tokens.
        val background = cardColorTokens.cardBackground
        val modifier = Modifier
            .fillMaxWidth()
            .semantics(mergeDescendants = true) { applyStateDescription(card, this) }
            .testTag("REGULAR_INLINE_CARD")
        val cardStyle = style.layout.cardStyle
        CuentoCard(
            modifier = modifier,
            style = cardStyle,
            background = background,
            onClick = { notifyClick(onClick, data) },
        ) {
            inlineCardContent(
                data = data,
                cardColorTokens = cardColorTokens,
                badgeColorScheme = badgeColorScheme)
        }
    }


    /**
     * The style is cached per card instance. Only card is a remember key, so a change in
     * dimensions or typography alone keeps the style that was resolved first.
     */
    @Composable
    fun inlineCardStyle(card: RegularCard): InlineCardStyle {
        val dimensions = AppTheme2.tokens().dimensions
        val typography = AppTheme2.tokens().typography
        return remember(card) {
            styleResolver.resolve(card, dimensions, typography) as InlineCardStyle
        }
    }

    @Composable
    fun inlineCardContent(
        data: ComponentData,
        cardColorTokens: ColorTokens2,
        badgeColorScheme: ButtonSetColors
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            regularInlineMainContent(
                data = data,
                cardColorTokens = cardColorTokens,
                badgeColorScheme = badgeColorScheme
            )
        }
    }

    /**
     * Video badges sit in the centre of the thumbnail, like a play marker, and every other media
     * type sits at the bottom-start corner.
     */
    private fun mediaBadgeAlignment(badge: MediaBadge): Alignment {
        val alignment = when (badge.type) {
            MediaBadgeType.VIDEO -> Alignment.Center
            else -> Alignment.BottomStart
        }
        return alignment
    }

    private fun notifyClick(
        function: (ComponentAction) -> Unit,
        data: ComponentData
    ) {
        function(this.createClickEvent(data))
    }

    /**
     * The navigation target carries the card title together with a description built from the URL
     * and title, and the original data is attached to the action.
     */
    private fun createClickEvent(data: ComponentData): ComponentAction {
        val card = data.detail as RegularCard
        return ComponentAction(BlogNavigationTarget(card.title,
            ContentDescriber.describe(
                blogUrl = card.url,
                title = card.title,
            )
        ), data)
    }

    /**
     * True when any tag is one of the two listed style tags. For example, tags
     * ["style:headlineList", "x"] give true, and an empty tag list gives false.
     */
    fun isHeroOrHeadlineStyle(card: RegularCard) = card.tags.any { it in listOf(
        "style:stackedHero",
        "style:headlineList") }

    /**
     * Cards with these tags hide their badge row in the title and their duration, media and state
     * badges on the thumbnail. The text column also fills the row height instead of matching the
     * thumbnail.
     */
    fun isLeadOrRelatedStyle(card: RegularCard) = card.tags.any { it in listOf(
        "style:leadCard",
        "style:relatedStories") }

    @Composable
    fun regularInlineMainContentTitle(
        modifier: Modifier = Modifier,
        card: RegularCard,
        cardColorTokens: ColorTokens2,
        badgeColorScheme: ButtonSetColors
    ) {
        val style = inlineCardStyle(card)
        val titleModifier = modifier
            .fillMaxWidth()
            .padding(style.titlePadding)
        Column(
            modifier = titleModifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The badge row is left out for lead and related-story cards, so their title starts at
            // the top of the column.
            if (!isLeadOrRelatedStyle(card)) CardBadgeRow.badges(
                card,
                style.cardBadges,
                badgeColorScheme
            )
            BlogText.titleText(
                modifier = Modifier.testTag("REGULAR_INLINE_CARD_TITLE"),
                text = card.title,
                textStyle = style.layout.titleStyle,
                titleTextColor = cardColorTokens.title
            )
        }
    }

    @Composable
    fun regularInlineMainContent(
        data: ComponentData,
        cardColorTokens: ColorTokens2,
        badgeColorScheme: ButtonSetColors
    ) {

        // Style and card come from the same detail, which is cast once for the style and again for
        // the card.
        val style = inlineCardStyle(data.detail as RegularCard)
        val card = data.detail as RegularCard
        val modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Max)
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(style.layout.spacing),
            verticalAlignment = Alignment.Top
        ) {
            val isLive = (data.detail as RegularCard).stateBadge.type == BlogBadgeType.LIVE_ON_INLINE_CARD
            val isPlaying = isPlaybackReady(data)
            inlineMediaContent(card, isLive, isPlaying, cardColorTokens)
            // The flag is 1 for cards with a lead, related, hero or headline tag and 0 for all
            // others. Only the 0 case uses the computed media height.
            val fillHeight = if (!isLeadOrRelatedStyle(card) && !isHeroOrHeadlineStyle(card)) 0 else 1
            // The card's aspect ratio is turned into a number, with the default ratio used when
            // the card gives none.
            val ratio = AspectRatioUtils.ratioOf(card.imageInfo.aspectRatio, AspectRatioPreset.defaultRatio)
            // Height of the thumbnail, derived from its width and aspect ratio
            val mediaHeight = Dp(style.layout.width.value / ratio)
            Modifier.fillMaxWidth()
            // With a fixed height and SpaceBetween, the weighted title takes the free space and
            // the footer sits at the bottom edge of the thumbnail.
            val heightModifier = if (fillHeight != 0) Modifier.fillMaxHeight() else Modifier.height(mediaHeight)
            Column(
                modifier = heightModifier.padding(style.layout.padding),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.Start
            ) {
                val titleModifier = Modifier.weight(1.0f)
                regularInlineMainContentTitle(
                    modifier = titleModifier,
                    card = card,
                    cardColorTokens = cardColorTokens,
                    badgeColorScheme = badgeColorScheme
                )
                regularInlineMainContentFooter(
                    data = data,
                    cardColorTokens = cardColorTokens
                )
            }
        }
    }

    @Composable
    fun regularInlineMainContentFooter(data: ComponentData, cardColorTokens: ColorTokens2) {
        val style = AppTheme2.tokens().dimensions
        val card = data.detail as RegularCard
        val metadata = MetadataFormatter.format(
            card,
            dateColor = cardColorTokens.metadata
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The weight lets the metadata take all the width left after the overflow menu, so a
            // long text shrinks rather than pushing the menu out.
            BlogText.metadataText(
                modifier = Modifier.weight(1.0f),
                text = metadata,
                typeStyle = style.typeStyle,
                dateColor = cardColorTokens.metadataDateColor,
            )

            val list = card.actions?.overflowMenu
            // The overflow menu is drawn only when the card has actions with an overflow menu. Its
            // actions go to the constructor onClick without passing through createClickEvent.
            if (list != null) {
                OverflowMenuKt2.overflowMenu(list, data, resourceResolver, linkFactory, onClick)
            }
        }
    }

    /**
     * Takes the BoxScope explicitly because Modifier.align is only available inside a Box scope,
     * and this function is called from within the thumbnail Box.
     */
    @Composable
    fun regularInlineMediaBadge(
        scope: BoxScope,
        isLive: Boolean,
        badge: MediaBadge,
        cardColorTokens: ColorTokens2
    ) {
        val style = AppTheme2.tokens().dimensions
        // Live cards show no media badge, so the live state badge is not covered by it.
        if (!isLive) {
            val modifier = with(scope) { Modifier.align(mediaBadgeAlignment(badge)) }
                .testTag("REGULAR_INLINE_CARD_MEDIA_BADGE")
            BadgeIcon.mediaBadge(
                modifier = modifier,
                badge = badge,
                size = style.mediaBadge,
                tint = cardColorTokens.mediaBadgeContentColor
            )
        }
    }

    @Composable
    fun regularInlineMainContentStateBadge(stateType: BlogBadgeType, cardColorTokens: ColorTokens2) {
        val style = AppTheme2.tokens().dimensions
        // Only the live-on-inline-card type draws anything, so other state types leave the
        // thumbnail without a state badge.
        if (stateType == BlogBadgeType.LIVE_ON_INLINE_CARD)
            BlogBadgeText.stateBadge(
                modifier = Modifier.testTag("inlineCardStateBadge"),
                type = BlogBadgeType.LIVE_ON_INLINE_CARD,
                backgroundColor = cardColorTokens.stateBadge.backgroundColor,
                textColor = cardColorTokens.stateBadge.textColor,
                padding = style.stateBadge.padding
            )
    }

    /**
     * Builds the animated playback overlay for the thumbnail and returns null when playback is not
     * ready, so the image is then shown without an overlay. The animation is tinted with the given
     * colour, and its content places the live state badge at the bottom-start corner.
     */
    fun liveMediaOverlay(isPlaying: Boolean, color: Color, badgeType: BlogBadgeType, cardColorTokens: ColorTokens2) : ImageContent? {
        val imageContent = if (isPlaying) {
            val playbackAnimation = AnimationResources.playback_animation
            val kind: ImageKind = ImageKind.Gif
            ImageFactory.animation(
                drawableSpec = playbackAnimation,
                colorFilter = color,
                kind = kind,
            ) { _ ->
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.BottomStart
                ) {
                    regularInlineMainContentStateBadge(
                        stateType = badgeType,
                        cardColorTokens = cardColorTokens,
                    )
                }
            }
        } else {
            null
        }
        return imageContent
    }

    @Composable
    private fun durationBadge(
        badge: DurationBadge,
        style: InlineCardStyle,
        cardColorTokens: ColorTokens2
    ) {
        DurationBadgeComposables.badge(
            durationBadge = badge,
            dimensionTokens = style.durationBadge,
            colorScheme = cardColorTokens.durationBadgeColorScheme,
        ) {
            // The play icon has no content description because the duration badge already
            // describes the media, and it is sized from the same duration-badge tokens.
            Icon(
                imageVector = ImageVector.vectorResource(IconResources.ic_play),
                contentDescription = null as String?,
                modifier = Modifier.size(style.durationBadge.size).testTag("REGULAR_INLINE_CARD_DURATION_MEDIA_BADGE"),
                tint = cardColorTokens.durationBadgeColorScheme.palette.iconColor
            )
        }
    }

    /**
     * The thumbnail box has the style's width and aligns badges bottom-start unless a badge sets
     * its own alignment.
     */
    @Composable
    fun inlineMediaContent(card: RegularCard, isLive: Boolean, isPlaying: Boolean, cardColorTokens: ColorTokens2) {
        val stateBadge = card.stateBadge
        val style = inlineCardStyle(card)

        val modifier = Modifier.width(style.layout.width)
        Box(modifier = modifier, contentAlignment = Alignment.BottomStart) {
            val aspectRatio = card.imageInfo.aspectRatio
            // A card with no aspect ratio uses the default ratio, and that ratio then also picks
            // the wide placeholder in inlineThumbnail.
            val resolvedRatio = aspectRatio ?: AspectRatioPreset.defaultRatio
            val badgeType = stateBadge.type
            inlineThumbnail(card, resolvedRatio, isPlaying, badgeType, cardColorTokens)
            // While playing, the overlay from liveMediaOverlay already shows the state badge, so
            // the static badges are skipped to avoid drawing them twice.
            if (!isPlaying) {
                if (!isLeadOrRelatedStyle(card)) {
                    val badge = card.durationBadge
                    // Show the duration badge when there is one, otherwise the media and state badges
                    if (badge != null) {
                        durationBadge(
                            badge = badge,
                            style = style,
                            cardColorTokens = cardColorTokens
                        )
                    } else {
                        regularInlineMediaBadge(
                            scope = this,
                            isLive = isLive,
                            badge = card.mediaBadge,
                            cardColorTokens = cardColorTokens
                        )
                        // On a live card the media badge is suppressed, so this state badge is the
                        // only one shown in the corner.
                        regularInlineMainContentStateBadge(
                            stateType = card.stateBadge.type,
                            cardColorTokens = cardColorTokens
                        )
                    }
                }
            }
        }
    }

    @Composable
    fun inlineThumbnail(
        card: RegularCard,
        aspectRatio: AspectRatio2,
        isPlaying: Boolean,
        badgeType: BlogBadgeType,
        cardColorTokens: ColorTokens2
    ) {
        val style = inlineCardStyle(card)
        val thumbnail = card.thumbnail
        val image = thumbnail ?: ImageModel("")
        // A card is treated as wide only when its ratio equals the default preset, and every other
        // ratio gets the square placeholder.
        val isWide = aspectRatio == AspectRatioPreset.defaultRatio
        val resolver = resourceResolver
        val placeholderId = if (isWide) {
            resolver.drawableId("card_placeholder_16_9")
        } else
            resolver.drawableId("card_placeholder_square")
        // If the resolver finds no drawable under either name, the photo-unavailable icon is used.
        // It is scaled with Fit so it is not cropped.
        val placeholder = ImageFactory.drawable(placeholderId ?: IconResources.icon_photo_unavailable, contentScale = ContentScale.Fit)
        val modifier = Modifier
            .clip(style.layout.cornerShape)
            .testTag("inlineCardThumbnail")
        val preset = AspectRatioUtils.presetOf(
            aspectRatio,
            AspectRatioPreset.defaultRatio,
        )
        val request = ImageRequest(placeholder = placeholder)
        // The overlay is tinted with the accent colour of the duration badge palette, so the
        // playing animation matches the badge colours.
        val liveMediaOverlay = liveMediaOverlay(isPlaying, cardColorTokens.durationBadgeColorScheme.palette.accentColor, badgeType, cardColorTokens)
        val options = ImageOptions(fallback = null, overlay = liveMediaOverlay)
        // The image is given the resolved ratio and its matching preset, and the placeholder
        // request shows until the image loads.
        AspectRatioUtils.aspectImage(
            image,
            modifier,
            aspectRatio,
            preset,
            options,
            request
        )
    }
}
