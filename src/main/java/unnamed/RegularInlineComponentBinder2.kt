/*
 * Renders one feed lead whose content is a regular card as a compact horizontal card, with a
 * fixed-width thumbnail and its badges on the left and a title above a metadata footer on the
 * right. Bind passes the lead and the constructor's onAction callback to renderComponent, which
 * wraps everything in a clickable CardSurface. Each render step reads its own tokens from
 * AppTheme2 and casts the content again. The flag from hasRestrictedStatus decides one of two
 * things: either the thumbnail carries the animated playback overlay, or the duration, media and
 * state badges are drawn over it. The resource lookup given at construction is used only to pick
 * the thumbnail placeholder.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription

/**
 * onAction receives one ComponentAction per card click. resourceLookup maps a placeholder name to
 * a drawable id and may return null, which renderThumbnail covers with a fallback icon.
 */
class RegularInlineComponentBinder2(
    private val onAction: (ComponentAction) -> Unit,
    private val resourceLookup: ImageIdResolver,
) : ComponentBinder.ComponentBinder {

    @Composable
    override fun Bind(input: FeedLead) {
        renderComponent(input, onAction)
    }

    @Composable
    private fun renderComponent(input: FeedLead, onAction: (ComponentAction) -> Unit) {
        // Unchecked cast: a lead holding any other content type throws ClassCastException here, so
        // this binder must only be given regular cards.
        val content = input.content as CardModel.CardContent.RegularCard
        val baseColors = CardTheme.colorScheme.cardColors
        // A card tagged decoration:noBackground keeps the theme colours but gets a transparent
        // background. Any other tag set, including an empty one, uses the theme colours unchanged.
        val surfaceColors = if (content.tags.contains("decoration:noBackground")) {
            baseColors.copy(background = Color.Transparent)
        } else baseColors

        // A click only builds and forwards one ComponentAction, holding the lead and a navigation
        // target made from the title and from the link combined with the title. What happens next
        // is up to onAction.
        CardSurface(
            colors = surfaceColors,
            modifier = Modifier
                .fillMaxWidth()
                .semantics(mergeDescendants = true) {
                    // Merging descendants makes accessibility services read the whole card as one
                    // node, with the card status as its state description.
                    stateDescription = (input.content as CardModel.CardContent.RegularCard).status.toString()
                },
            onClick = {
                onAction(
                    ComponentAction(
                        target = BlogNavigationTarget(
                            content.title,
                            ContentDescriber.describe(
                                ContentDescriber.combine(
                                    content.link,
                                    (input.content as CardModel.CardContent.RegularCard).title
                                ),
                                true
                            ),
                        ),
                        feedLead = input,
                    )
                )
            }
        ) {
            renderCardContent(input)
        }
    }

    @Composable
    private fun renderCardContent(input: FeedLead) {
        Column(
            Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            renderMainContent(input)
        }
    }

    @Composable
    private fun renderMainContent(input: FeedLead) {
        val theme = AppTheme2.spatial.regularInlineCard
        val content = input.content as CardModel.CardContent.RegularCard

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(theme.layout.spacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A missing aspect ratio becomes AspectRatioPreset.Default. useAnimation is true only
            // for the LIVE_ON_INLINE_CARD state badge.
            renderInlineMedia(
                image = content.thumbnail,
                ratio = content.imageLayout.aspectRatio ?: AspectRatioPreset.Default,
                mediaBadge = content.mediaBadge,
                duration = content.durationBadge,
                stateBadgeType = (input.content as CardModel.CardContent.RegularCard).stateBadge.type,
                useAnimation = content.stateBadge.type == BlogBadgeType.LIVE_ON_INLINE_CARD,
                isRestricted = hasRestrictedStatus(input)
            )
            // Title sits above the footer, and the row centres this column vertically against the
            // thumbnail.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                renderTitle(content)
                renderFooter(content)
            }
        }
    }

    @Composable
    private fun renderFooter(content: CardModel.CardContent.RegularCard) {
        val theme = AppTheme2.spatial.regularInlineCard
        val colors = AppTheme2.colors.regularInlineCard
        // The footer text is derived from the whole card by joinNonBlankF and styled with the
        // metadata tokens and colour.
        BlogText(
            text = TextExtractor.joinNonBlankF(content),
            style = theme.metadata,
            modifier = Modifier.padding(theme.footerPadding),
            color = colors.metadata
        )
    }

    @Composable
    private fun renderStateBadge(stateBadgeType: BlogBadgeType) {
        val theme = AppTheme2.spatial.regularInlineCard
        val colors = AppTheme2.colors.regularInlineCard

        // Only the live state produces output, and every other badge type renders nothing, so
        // callers can invoke this without checking the type first.
        if (stateBadgeType == BlogBadgeType.LIVE_ON_INLINE_CARD) {
            BlogBadgeText.stateBadge(
                modifier = Modifier.testTag("inlineCardStateBadge"),
                stateBadgeType = BlogBadgeType.LIVE_ON_INLINE_CARD,
                textColor = colors.stateBadgeContentColor.foreground,
                backgroundColor = colors.stateBadgeContentColor.background,
                textStyle = theme.stateBadge.textStyle
            )
        }
    }

    @Composable
    private fun renderTitle(content: CardModel.CardContent.RegularCard) {
        val theme = AppTheme2.spatial.regularInlineCard
        val colors = AppTheme2.colors.regularInlineCard

        BlogText(
            text = content.title,
            style = theme.layout.titleStyle,
            color = colors.title,
            modifier = Modifier.testTag("REGULAR_INLINE_CARD_TITLE")
        )
    }

    @Composable
    private fun BoxScope.renderMediaBadge(enabled: Boolean, mediaBadge: MediaBadge) {
        val theme = AppTheme2.spatial.regularInlineCard
        val colors = AppTheme2.colors.regularInlineCard
        // Drawn only when enabled is false. renderInlineMedia passes its useAnimation flag here,
        // so a live card shows the state badge in place of the media badge, and any other card
        // shows the media badge.
        if (!enabled) {
            BadgeIcon.Badge(
                modifier = Modifier
                    .then(Modifier.align(alignmentFor(mediaBadge)))
                    .testTag("REGULAR_INLINE_CARD_MEDIA_BADGE"),
                badge = mediaBadge,
                tokens = theme.mediaBadge,
                colors = colors.mediaBadgeContentColor
            )
        }
    }

    private fun alignmentFor(badge: MediaBadge): Alignment {
        // Video badges are centred over the thumbnail, and every other kind sits in the
        // bottom-start corner.
        return when (badge.type) {
            BadgeKind.VIDEO -> Alignment.Center
            else -> Alignment.BottomStart
        }
    }

    private fun iconResFor(iconType: PlayIconType): Int {
        // VERTS gets its own icon, and any other play icon type uses the generic play icon.
        return when (iconType) {
            PlayIconType.VERTS -> IconResources.icon_verts
            else -> IconResources.icon_play
        }
    }

    private fun buildPlaybackOverlay(
        enabled: Boolean,
        readyAccentArgb: androidx.compose.ui.graphics.Color,
        stateBadgeType: BlogBadgeType
    ): ContentSlot? {
        // Returning null leaves ImageOptions without an overlay, so the thumbnail is shown without
        // the animation.
        if (!enabled) return null
        // The overlay is the playback GIF tinted with the given accent colour, with the state
        // badge laid over its bottom-start corner. renderStateBadge still draws nothing there
        // unless the type is live.
        val image = ImageFactory.resourceWithOverlay(
            source = AnimationResources.playback_animation,
            tint = readyAccentArgb,
            kind = ImageKind.Gif,
            overlayContent = { overlayModifier ->
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.BottomStart
                ) {
                    renderStateBadge(stateBadgeType)
                }
            }
        )
        return image
    }

    private fun hasRestrictedStatus(input: FeedLead): Boolean {
        // The safe cast yields null when the entry is absent or its load did not succeed, and the
        // comparison below is then false.
        val statusEntry = AttributeUtils.findEntry(input, BindingKey) as? AttributeValue.LoadResult.LoadSuccess
        // Restricted only when a successful load carries exactly StatusValue.StatusValueKind.
        return statusEntry?.data == StatusValue.StatusValueKind
    }

    /**
     * Thumbnail with its badges. When [isRestricted] is set the thumbnail carries the
     * playback overlay and the badges are left out.
     */
    @Composable
    private fun renderInlineMedia(
        image: ImageModel?,
        ratio: AspectRatio2,
        mediaBadge: MediaBadge,
        duration: DurationBadge?,
        stateBadgeType: BlogBadgeType,
        useAnimation: Boolean,
        isRestricted: Boolean
    ) {
        val theme = AppTheme2.spatial.regularInlineCard
        val colors = AppTheme2.colors.regularInlineCard

        // The Box fixes the thumbnail width, and its children draw in order, so the badges stack
        // above the thumbnail.
        Box(
            modifier = Modifier.width(theme.layout.thumbnailWidth),
            contentAlignment = Alignment.BottomStart
        ) {
            // isRestricted is passed as renderThumbnail's useAnimation argument, which switches on
            // the playback overlay.
            renderThumbnail(image, ratio, isRestricted, stateBadgeType)
            if (!isRestricted) {
                // A duration badge takes precedence, so when one is present neither the media
                // badge nor the state badge is drawn. A live card with a duration, for example,
                // shows only the duration.
                if (duration != null) {
                    renderDurationBadge(duration, theme, colors)
                } else {
                    renderMediaBadge(useAnimation, mediaBadge)
                    renderStateBadge(stateBadgeType)
                }
            }
        }
    }

    @Composable
    private fun renderDurationBadge(duration: DurationBadge, theme: DimensionTokens, colors: ColorTokens2) {
        // The icon has a null content description and is sized by the duration badge tokens. Its
        // resource comes from iconResFor, so a VERTS duration shows the verts icon.
        DurationBadgeComposables.TextBadgeContent(
            badge = duration,
            tokens = theme.durationBadge,
            colors = colors.durationBadgeColorScheme,
            content = {
                Icon(
                    imageVector = ImageVector.vectorResource(iconResFor(duration.iconType)),
                    contentDescription = null,
                    modifier = Modifier.size(theme.durationBadge.iconSize).testTag("REGULAR_INLINE_CARD_DURATION_MEDIA_BADGE"),
                    tint = colors.durationBadgeColorScheme.icon.foreground
                )
            }
        )
    }

    @Composable
    private fun renderThumbnail(
        image: ImageModel?,
        ratio: AspectRatio2,
        useAnimation: Boolean,
        stateBadgeType: BlogBadgeType
    ) {
        val colors = AppTheme2.colors.regularInlineCard
        val theme = AppTheme2.spatial.regularInlineCard

        // A null image is swapped for an ImageModel so thumbnailImage always receives a model to
        // load.
        val resolvedImage = image ?: ImageModel(url = "")
        val isSixteenByNine = ratio == AspectRatioPreset.SixteenByNine
        // The placeholder is looked up by name, the 16:9 one for a 16:9 ratio and the square one
        // for every other ratio. When the lookup returns null, the photo-unavailable icon is used
        // instead.
        val recipe = ImageFactory.resource(
            resId = resourceLookup.findImageId(
                name = if (isSixteenByNine) "card_placeholder_16_9" else "card_placeholder_square"
            ) ?: IconResources.icon_photo_unavailable,
            contentScale = ContentScale.Fit
        )
        // Clipping comes before the background, so both follow the thumbnail shape.
        val thumbnailModifier = Modifier
            .clip(theme.layout.thumbnailShape)
            .background(colors.thumbnailContentColor.background, theme.layout.thumbnailShape)
            .testTag("inlineCardThumbnail")
        // fallbackRatio runs the ratio through asRatioOrDefault with Default as the fallback. The
        // overlay tint reuses the duration badge icon background colour.
        thumbnailImage(
            image = resolvedImage,
            modifier = thumbnailModifier,
            ratio = ratio,
            fallbackRatio = AspectRatioUtils.asRatioOrDefault(ratio, AspectRatioPreset.Default),
            options = ImageOptions(
                contentDescription = null,
                overlay = buildPlaybackOverlay(
                    enabled = useAnimation,
                    readyAccentArgb = colors.durationBadgeColorScheme.icon.background,
                    stateBadgeType = stateBadgeType
                )
            ),
            placeholder = ImageFallbacks(placeholder = recipe)
        )
    }
}
