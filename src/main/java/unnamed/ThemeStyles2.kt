/*
 * Assembles one fixed theme of Compose styling values behind the ThemeStylesProvider interface,
 * with all text taken from a single BaseShapeSet. Each property takes text styles from that set
 * and wraps them in TextConfig, sometimes with a line cap, alignment or padding. It then pairs
 * them with dp sizes, PaddingValues and shapes inside the component style objects. Every property
 * except pinned is a val computed once, in declaration order, while the constructor runs; pinned
 * is rebuilt on each read. No initializer reads another property of the class, so reordering the
 * declarations changes none of the values they produce.
 */
package unnamed

import androidx.compose.animation.SizeTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * baseShapeSet is a plain constructor parameter, not a property, so after construction it is
 * reachable only through typography and through the styles built from it.
 */
class ThemeStyles2(baseShapeSet: BaseShapeSet) : ThemeStylesProvider {
    /**
     * Returns the constructor argument itself, typed as TextStyleSet, so this assignment compiles
     * only because BaseShapeSet is a subtype of TextStyleSet. Readers of typography therefore get
     * the same text styles that every TextConfig in this class starts from.
     */
    override val typography: TextStyleSet = baseShapeSet

    /**
     * The title is capped at 2 lines, while banner and items pass no maxLines and so keep
     * TextConfig's own default. The expand control is fixed to ExpandLinkStyle.SHOW_MORE_LESS.
     */
    override val showMoreLess: ShowMoreLessStyle = ShowMoreLessStyle(
        title = TextConfig(baseShapeSet.titleExtraLarge, maxLines = 2),
        banner = TextConfig(baseShapeSet.overlineLarge),
        items = TextConfig(baseShapeSet.headlineSmall),
        expandButtonType = ExpandLinkStyle.SHOW_MORE_LESS,
        desiredShape = ShapeDefaults.medium
    )

    /**
     * Elevation is zeroed through CuentoCardStyle's named parameter. The label caps at 3 lines,
     * and identifier and unit at 1 line each. contentPadding gives 16.dp on start, top and end and
     * leaves bottom at the 0.dp default of PaddingValues.
     */
    override val cardComponent: CardComponentStyle = CardComponentStyle(
        card =  CuentoCardStyle(defaultElevation = 0.dp),
        label = TextConfig(baseShapeSet.labelExtraLarge, maxLines = 3),
        identifier = TextConfig(baseShapeSet.captionSmall, maxLines = 1),
        unit = TextConfig(baseShapeSet.captionSmall, maxLines = 1),
        actionButtonPadding = PaddingValues(horizontal = 12.dp, vertical = 8.dp),
        contentPadding = PaddingValues(start = 16.dp, top = 16.dp, end = 16.dp),
        headlineSmallPadding = 16.dp,
        selectedShape = ShapeDefaults.large,
    )

    /**
     * The live variant has smaller corners and larger padding than the normal one: shapeLive
     * rounds 4.dp against 10.dp, and paddingLive is 16.dp by 12.dp against 8.dp by 4.dp.
     * labelLarge is fed baseShapeSet.bodyLarge. indicatorRadius asks for 100.dp corners, and
     * Compose scales corners down when they exceed the shape. On a 32.dp square, the
     * liveIndicatorSize value, each corner becomes 16.dp and the outline is a circle.
     */
    override val breakingNews: BreakingNewsStyle = BreakingNewsStyle(
        shape = RoundedCornerShape(10.dp),
        shapeLive = RoundedCornerShape(4.dp),
        paddingLive = PaddingValues(
            horizontal = 16.dp,
            vertical = 12.dp
        ),
        paddingNormal = PaddingValues(
            horizontal = 8.dp,
            vertical = 4.dp
        ),
        withurMinuteArrowPadding = 6.dp,
        contentSpace = 16.dp,
        ellipsisHeadlineSmall = TextConfig(baseShapeSet.headlineSmall),
        labelLarge = TextConfig(baseShapeSet.bodyLarge),
        liveIndicatorSize = 32.dp,
        indicatorRadius = RoundedCornerShape(100.dp),
        indicatorPadding = PaddingValues(8.dp)
    )

    /**
     * tvShow and program receive equal but separate ContentStyle instances (captionLarge text,
     * 8.dp start inset), so editing one leaves the other unchanged. The two recording styles share
     * captionSmall and differ only in inset. recordingStyle indents 36.dp from the start with no
     * top gap, while recordingProgramStyle indents 8.dp from the start and 8.dp from the top.
     */
    override val componentStyles: ComponentStyles = ComponentStyles(
        actionButtonStyle = ActionButtonStyle(
            contentPadding = PaddingValues(start = 20.dp, top = 14.dp, end = 20.dp),
            shape = ShapeDefaults.large
        ),
        tvShow = ContentStyle(
                textStyle = TextConfig(baseShapeSet.captionLarge),
                contentPadding = PaddingValues(start = 8.dp, top = 0.dp, end = 0.dp, bottom = 0.dp)
        ),
        program =  ContentStyle(
                textStyle = TextConfig(baseShapeSet.captionLarge),
                contentPadding =PaddingValues(start = 8.dp, top = 0.dp, end = 0.dp, bottom = 0.dp)
        )   ,

        recordingStyle = ContentStyle(
                textStyle = TextConfig(baseShapeSet.captionSmall),
                contentPadding = PaddingValues(start = 36.dp, top = 0.dp, end = 0.dp, bottom = 0.dp)

        ),
        recordingProgramStyle = ContentStyle(
            textStyle = TextConfig(baseShapeSet.captionSmall),
            contentPadding = PaddingValues(start = 8.dp, top = 8.dp, end = 0.dp, bottom = 0.dp)
        )  ,

        contentItemPlayer =TextConfig(baseShapeSet.captionLarge)
    )
    /**
     * maxSize and minSize both set height to 284.dp, so the height range collapses to that single
     * value. Width is bounded above by 284.dp and below by Dp.Unspecified, Compose's marker for no
     * value, which differs from 0.dp.
     */
    override val header: HeaderStyle = HeaderStyle(
        desiredShape = ShapeDefaults.large,
        textStyle = TextConfig(baseShapeSet.titleSmall),
        horizontalPadding = 32.dp,
        maxSize = DimensionConstraint(width = 284.dp, height = 284.dp),
        minSize = DimensionConstraint(width = Dp.Unspecified, height = 284.dp),
        contentPadding = PaddingValues(horizontal = 8.dp, vertical = 4.dp),
        leadingIconAlignment = IconAlignment.START
    )
    /**
     * Only the text style is passed, captionLarge capped at 2 lines; every other
     * TopicLeadComponentStyle parameter takes its declared default.
     */
    override val topicLead: TopicLeadComponentStyle =
        TopicLeadComponentStyle(
            textStyle = TextConfig(baseShapeSet.captionLarge, maxLines = 2)
        )
    /**
     * Arguments bind by position, not by name, and most are TextConfig or Dp. If the constructor's
     * parameters were reordered among the same type, this call would still compile but shift
     * values into the wrong slots. Seven TextConfigs copy a base style with the same shadow: black
     * at 25% alpha, offset 2 pixels right and 2 down, blur radius 4. copy() returns a new
     * TextStyle, so baseShapeSet itself is untouched, and each of the seven builds its own Shadow.
     */
    override val immersiveMediaOverlay: ImmersiveMediaOverlayContentStyle = ImmersiveMediaOverlayContentStyle(
        TextConfig(baseShapeSet.titleLarge),
        TextConfig(baseShapeSet.overlineLarge),
        16.dp,
        4.dp,
        TextConfig(baseShapeSet.titleExtraLarge, maxLines = 1),
        TextConfig(baseShapeSet.titleSmall, maxLines = 1),
        16.dp,
        PaddingValues(16.dp),
        RoundedCornerShape(10.dp),
        250.dp,
        // Cross-fades the content and animates its size with clipping
        { fadeIn(animationSpec = tween(durationMillis = 500)) togetherWith fadeOut(animationSpec = tween(durationMillis = 500)) using SizeTransform(clip = true) },
        16.dp,
        4.dp,
        TextConfig(
            baseShapeSet.headlineLarge.copy(shadow = Shadow(Color.Black.copy(alpha = 0.25f), Offset(2f, 2f), 4f)),
            maxLines = 1
        ),
        TextConfig(
            baseShapeSet.titleSmall.copy(shadow = Shadow(Color.Black.copy(alpha = 0.25f), Offset(2f, 2f), 4f)),
            maxLines = 1
        ),
        TextConfig(
            baseShapeSet.overlineLarge.copy(shadow = Shadow(Color.Black.copy(alpha = 0.25f), Offset(2f, 2f), 4f)),
            maxLines = 1
        ),
        48.dp,
        12.dp,
        4.dp,
        TextConfig(
            baseShapeSet.overlineLarge.copy(shadow = Shadow(Color.Black.copy(alpha = 0.25f), Offset(2f, 2f), 4f)),
            maxLines = 1
        ),
        TextConfig(
            baseShapeSet.captionSmall.copy(shadow = Shadow(Color.Black.copy(alpha = 0.25f), Offset(2f, 2f), 4f)),
            maxLines = 1
        ),
        TextConfig(
            baseShapeSet.overlineLarge.copy(shadow = Shadow(Color.Black.copy(alpha = 0.25f), Offset(2f, 2f), 4f)),
            maxLines = 1
        ),
        TextConfig(
            baseShapeSet.titleLarge.copy(shadow = Shadow(Color.Black.copy(alpha = 0.25f), Offset(2f, 2f), 4f)),
            maxLines = 1
        ),
        32.dp,
        PaddingValues(vertical = 12.dp),
        12.dp,
        8.dp,
        RoundedCornerShape(6.dp),
        5,
        TextConfig(baseShapeSet.headlineSmall)
    )
    /**
     * The headline badge is a CircleShape with a minimum of 32.dp by 16.dp; CircleShape rounds at
     * 50% of the smaller side, so a 32 by 16 box draws as a pill with 8.dp ends. In cardBadges,
     * primary and tertiary leave minHeight as Dp.Unspecified with 0.dp between badges, where
     * cardStyle uses 24.dp and 4.dp. highlightedLayouts keys three layouts by Size4, with image
     * width growing 114, 128, 163.dp. Only BIG rounds its card to 10.dp and its image on the start
     * corners alone. A key absent from the map makes Map.get return null.
     */
    override val inlineCard: InlineCardStyle = InlineCardStyle(
        labelTextStyle = TextConfig(baseShapeSet.overlineLarge, maxLines = 1),
        labelPadding = PaddingValues(horizontal = 0.dp, vertical = 4.dp),
        headlineBadgeStyle = BadgeStyle3.CustomBadgeStyle(
            alignment = Alignment.Center,
            minWidth = 32.dp,
            minHeight = 16.dp,
            contentPadding = PaddingValues(8.dp),
            shape = CircleShape
        ),
        headlinePrimaryStyle = BadgeLabelStyle(
                alignment = Alignment.BottomStart,
                primaryIndicatorTextStyle = TextConfig(baseShapeSet.captionSmall),
                labelTextStyle = TextConfig(baseShapeSet.captionSmall)
        ),
        headlineBubbleStyle = BadgeStyle(
            textStyle = TextConfig(baseShapeSet.headlineSmall, maxLines = 1),
            contentPadding = PaddingValues(horizontal = 8.dp, vertical = 4.dp),
            segmentSpace = PaddingValues(start = 8.dp, bottom = 8.dp),
            cornerRadius = 4.dp,
            cornerRadiusSmall = 12.dp,
            alignment = Alignment.BottomStart,
            shape = ShapeDefaults.medium
        ),
        headlineWeatherLineWidth = 0.5.dp,
        headlineWeatherTextPadding = PaddingValues(vertical = 4.dp),
        cardBadges = CardBadgesStyle(
            primary = CardBadgeStyle(
                textStyle = TextConfig(baseShapeSet.headlineSmall),
                counterStyle = TextConfig(baseShapeSet.overlineLarge),
                shape = RoundedCornerShape(4.dp),
                counterShape = RoundedCornerShape(4.dp),
                textPadding = PaddingValues(horizontal = 8.dp),
                counterPadding = PaddingValues(
                    horizontal = 5.dp,
                    vertical = 2.dp
                ),
                cornerRadius = 4.dp,
                minWidth = 12.dp,
                minHeight = Dp.Unspecified
            ),
            secondary = CardBadgeStyle(
                textStyle = TextConfig(baseShapeSet.headlineSmall),
                counterStyle = TextConfig(baseShapeSet.overlineLarge),
                shape = RoundedCornerShape(4.dp),
                counterShape = RoundedCornerShape(4.dp),
                textPadding = PaddingValues(all = 0.dp),
                counterPadding = PaddingValues(horizontal = 5.dp, vertical = 2.dp),
                cornerRadius = 0.dp,
                minWidth = 0.dp,
                minHeight = Dp.Unspecified
            ),
            tertiary = CardBadgeStyle(
                textStyle = TextConfig(baseShapeSet.headlineSmall),
                counterStyle = TextConfig(baseShapeSet.overlineLarge),
                shape = RoundedCornerShape(4.dp),
                counterShape = RoundedCornerShape(4.dp),
                textPadding = PaddingValues(
                    horizontal = 8.dp,
                ),
                counterPadding = PaddingValues(
                    horizontal = 5.dp,
                    vertical = 2.dp
                ),
                cornerRadius = 4.dp,
                minWidth = 16.dp,
                minHeight = Dp.Unspecified
            ),
            spacingBetweenBadges = 0.dp
        ),
        contentRowPadding = PaddingValues(top = 2.dp),
        layoutStyle = InlineCardLayoutVariantStyle(
            contentSpacing = 12.dp,
            contentPadding = CuentoCardStyle(),
            imageWidth = 100.dp,
            contentShape = ShapeDefaults.full,
            textStyle = TextConfig(baseShapeSet.displayLarge, maxLines = 3),
            titlePadding = PaddingValues(0.dp)
        ),
        highlightedLayouts = mapOf(
            Size4.SMALL to InlineCardLayoutVariantStyle(
                contentSpacing = 0.dp,
                contentPadding = CuentoCardStyle(),
                imageWidth = 114.dp,
                contentShape = ShapeDefaults.medium,
                textStyle = TextConfig(baseShapeSet.bodyLarge, maxLines = 2),
                titlePadding = PaddingValues(start = 8.dp)
            ),
            Size4.MEDIUM to InlineCardLayoutVariantStyle(
                contentSpacing = 0.dp,
                contentPadding = CuentoCardStyle(),
                imageWidth = 128.dp,
                contentShape = ShapeDefaults.large,
                textStyle = TextConfig(baseShapeSet.displayLarge, maxLines = 3),
                titlePadding = PaddingValues(start = 8.dp)
            ),
            Size4.BIG to InlineCardLayoutVariantStyle(
                contentSpacing = 0.dp,
                contentPadding = CuentoCardStyle(shape = RoundedCornerShape(10.dp)),
                imageWidth = 163.dp,
                contentShape = RoundedCornerShape(
                    topStart = 10.dp,
                    bottomStart = 10.dp
                ),
                textStyle = TextConfig(baseShapeSet.displayLarge, maxLines = 3),
                titlePadding = PaddingValues(
                    start = 12.dp,
                    top = 8.dp,
                    end = 12.dp,
                    bottom = 4.dp
                )
            )
        )
    )
    /**
     * Primary and tertiary badges set minHeight to 24.dp, and badges sit 4.dp apart. The secondary
     * badge, identical in all three CardBadgesStyle sets in this class, has zero text padding,
     * radius and minimum width. moreBadgeStyle pairs CircleShape with a 48.dp by 24.dp minimum,
     * whose 50% corners come to 12.dp, a pill. headlineBadgeStyle sets both corner radii to 0.dp
     * and spaces segments 8.dp on every side. buttonStyle passes RectangleShape, giving square
     * corners, with 40.dp buttons spaced 16.dp apart.
     */
    override val cardStyle: CardStyle2 = CardStyle2(
        labelTextStyle = TextConfig(baseShapeSet.displayLarge, maxLines = 2),
        headlineStyle = TextConfig(baseShapeSet.titleExtraLarge, maxLines = 2),
        contentSpacing = PaddingValues(top = 12.dp),
        readTimeDividerThickness = 0.5.dp,
        bannerRowSpacing = PaddingValues(
            top = 12.dp, bottom = 8.dp
        ),
        readTimeStyle = TextConfig(baseShapeSet.overlineLarge),
        headlinePadding = PaddingValues(top = 8.dp),
        // Every badge list is shown
        showPrimaryBadge = { true },
        moreBadgeStyle = BadgeStyle3.CustomBadgeStyle(
            alignment = Alignment.Center,
            minWidth = 48.dp,
            minHeight = 24.dp,
            contentPadding = PaddingValues(all = 8.dp),
            shape = CircleShape
        ),
        subtitleStyle = TextConfig(baseShapeSet.captionSmall),
        headlineBadgeStyle = BadgeStyle(
            textStyle = TextConfig(baseShapeSet.headlineSmall, maxLines = 1),
            contentPadding = PaddingValues(horizontal = 8.dp, vertical = 4.dp),
            segmentSpace = PaddingValues(all = 8.dp),
            cornerRadius = 0.dp,
            cornerRadiusSmall = 0.dp,
            alignment = Alignment.BottomStart,
            shape = ShapeDefaults.medium
        ),
        headlinePrimaryStyle = BadgeLabelStyle(
            alignment = Alignment.BottomStart,
            primaryIndicatorTextStyle = TextConfig(baseShapeSet.headlineSmall),
            labelTextStyle = TextConfig(baseShapeSet.labelExtraLarge)
        ),
        contentRowPadding = PaddingValues(top = 12.dp, bottom = 12.dp),
        metaDataRowPadding = PaddingValues(top = 8.dp, bottom = 0.dp),
        weatherPadding = 8.dp,
        weatherLineWidth = 4.dp,
        weatherShape = ShapeDefaults.large,
        readTimePadding = 8.dp,
        mediaCardStyle = CuentoCardStyle(),
        cardBadges = CardBadgesStyle(
            primary = CardBadgeStyle(
                textStyle = TextConfig(baseShapeSet.headlineSmall),
                counterStyle = TextConfig(baseShapeSet.overlineLarge),
                shape = RoundedCornerShape(4.dp),
                counterShape = RoundedCornerShape(4.dp),
                textPadding = PaddingValues(horizontal = 8.dp),
                counterPadding = PaddingValues(horizontal = 5.dp, vertical = 2.dp),
                cornerRadius = 4.dp,
                minWidth = 12.dp,
                minHeight = 24.dp
            ),
            secondary = CardBadgeStyle(
                textStyle = TextConfig(baseShapeSet.headlineSmall),
                counterStyle = TextConfig(baseShapeSet.overlineLarge),
                shape = RoundedCornerShape(4.dp),
                counterShape = RoundedCornerShape(4.dp),
                textPadding = PaddingValues(all = 0.dp),
                counterPadding = PaddingValues(horizontal = 5.dp, vertical = 2.dp),
                cornerRadius = 0.dp,
                minWidth = 0.dp,
                minHeight = Dp.Unspecified
            ),
            tertiary = CardBadgeStyle(
                textStyle = TextConfig(baseShapeSet.headlineSmall),
                counterStyle = TextConfig(baseShapeSet.overlineLarge),
                shape = RoundedCornerShape(4.dp),
                counterShape = RoundedCornerShape(4.dp),
                textPadding = PaddingValues(horizontal = 8.dp),
                counterPadding = PaddingValues(horizontal = 5.dp, vertical = 2.dp),
                cornerRadius = 4.dp,
                minWidth = 16.dp,
                minHeight = 24.dp
            ),
            spacingBetweenBadges = 4.dp
        ),
        itemSpacing = 4.dp,
        contentInset = 0.dp,
        buttonStyle = PlayerButtonContainerStyle(
            RectangleShape,
            PlayerButtonStyle(
                buttonSize = 40.dp,
                playerButtonSpacing = 16.dp
            )
        ),
    )

    // Built anew on every access
    override val pinned: PinnedStyle
        get() = PinnedStyle(
            insetFromBottom = 40.dp,
            insetFromBadge = 12.dp,
            insetFromEnd = 4.dp,
            cornerRadius = 10.dp
        )

    /**
     * Twelve positional arguments: nine Dp values, then captionLarge and captionMedium passed as
     * bare text styles rather than wrapped in TextConfig, then 172.dp. Only the parameter order
     * decides which slot each value fills.
     */
    override val titleBar: TitleBarStyle = TitleBarStyle(
        22.dp,
        56.dp,
        8.dp,
        24.dp,
        16.dp,
        14.dp,
        16.dp,
        48.dp,
        38.dp,
        baseShapeSet.captionLarge,
        baseShapeSet.captionMedium,
        172.dp
    )

    /**
     * Chip text is headlineSmall held to one line, with 8.dp horizontal and 4.dp vertical padding
     * and a 4.dp end padding as the last argument.
     */
    override val chip: ChipStyle = ChipStyle(
        PaddingValues(horizontal = 8.dp, vertical = 4.dp),
        TextConfig(baseShapeSet.headlineSmall, maxLines = 1),
        ShapeDefaults.medium,
        32.dp,
        PaddingValues(end = 4.dp)
    )

    /**
     * Not declared with override, so it is not part of ThemeStylesProvider and can be read only
     * through a ThemeStyles2 reference. It matches chip except for 5.dp rather than 4.dp vertical
     * padding.
     */
    val chipSecondary: ChipStyle = ChipStyle(
        PaddingValues(horizontal = 8.dp, vertical = 5.dp),
        TextConfig(baseShapeSet.headlineSmall, maxLines = 1),
        ShapeDefaults.medium,
        32.dp,
        PaddingValues(end = 4.dp)
    )

    /**
     * The labelExtraLarge and titleExtraLarge texts are capped at 3 lines, while the overlineLarge
     * one keeps TextConfig's default.
     */
    override val textOnly: TextOnlyStyle = TextOnlyStyle(
        TextConfig(baseShapeSet.labelExtraLarge, maxLines = 3),
        TextConfig(baseShapeSet.titleExtraLarge, maxLines = 3),
        TextConfig(baseShapeSet.overlineLarge)
    )

    /**
     * None of the three TextConfigs passes maxLines, so their line limits come from TextConfig's
     * defaults.
     */
    override val recentProjection: RecentProjectionStyle = RecentProjectionStyle(
        TextConfig(baseShapeSet.displayLarge),
        TextConfig(baseShapeSet.titleExtraLarge),
        TextConfig(baseShapeSet.displayMedium)
    )

    /**
     * Both caption texts cap at 3 lines; the two start paddings step down from 8.dp to 4.dp.
     */
    override val captions: CaptionStyle = CaptionStyle(
        TextConfig(baseShapeSet.captionLarge, maxLines = 3),
        TextConfig(baseShapeSet.captionSmall, maxLines = 3),
        PaddingValues(start = 8.dp),
        PaddingValues(start = 4.dp)
    )

    /**
     * The badge pair repeats values used elsewhere: the CustomBadgeStyle matches
     * cardStyle.moreBadgeStyle (48.dp by 24.dp, CircleShape), and the BadgeStyle matches
     * inlineCard.headlineBubbleStyle, including its 4.dp and 12.dp corner radii. They are distinct
     * objects, so changing one copy does not change the others.
     */
    override val tile: TileStyle = TileStyle(
        TextConfig(baseShapeSet.displayLarge, maxLines = 3),
        TextConfig(baseShapeSet.overlineLarge),
        PaddingValues(horizontal = 0.dp, vertical = 16.dp),
        4.dp,
        BadgeStyle3.CustomBadgeStyle(
            alignment = Alignment.Center,
            minWidth = 48.dp,
            minHeight = 24.dp,
            contentPadding = PaddingValues(8.dp),
            shape = CircleShape
        ),
        BadgeStyle(
            textStyle = TextConfig(baseShapeSet.headlineSmall, maxLines = 1),
            contentPadding = PaddingValues(horizontal = 8.dp, vertical = 4.dp),
            segmentSpace = PaddingValues(start = 8.dp, bottom = 8.dp),
            cornerRadius = 4.dp,
            cornerRadiusSmall = 12.dp,
            alignment = Alignment.BottomStart,
            shape = ShapeDefaults.medium
        ),
        ShapeDefaults.large
    )

    /**
     * Eleven positional arguments mix TextConfig, Dp, PaddingValues and a shape. 0.5.dp appears
     * twice, and the two compact PaddingValues differ only in vertical padding, 2.dp against 1.dp.
     */
    override val blog: BlogStyle = BlogStyle(
        TextConfig(baseShapeSet.bodyLarge, maxLines = 2),
        TextConfig(baseShapeSet.overlineLarge),
        PaddingValues(top = 12.dp, end = 12.dp, bottom = 12.dp),
        2.dp,
        0.5.dp,
        12.dp,
        PaddingValues(start = 8.dp),
        PaddingValues(horizontal = 8.dp, vertical = 2.dp),
        PaddingValues(horizontal = 8.dp, vertical = 1.dp),
        0.5.dp,
        ShapeDefaults.medium
    )

    /**
     * Three Dp values by position: 12.dp, 0.dp, and the same 0.5.dp figure that cardStyle uses for
     * readTimeDividerThickness.
     */
    override val divider: DividerStyle = DividerStyle(12.dp, 0.dp, 0.5.dp)

    /**
     * The first text is uncapped titleSmall and the second is titleLarge capped at 2 lines; a
     * 16.dp top padding sits beside a 16.dp vertical padding.
     */
    override val sectionTitle: SectionTitleStyle = SectionTitleStyle(
        TextConfig(baseShapeSet.titleSmall),
        PaddingValues(top = 16.dp),
        PaddingValues(vertical = 16.dp),
        TextConfig(baseShapeSet.titleLarge, maxLines = 2)
    )

    /**
     * ButtonStyle mixes two positional arguments with named ones, which Kotlin accepts because the
     * named ones come last. The button text stays on one line, with 16.dp horizontal padding.
     */
    override val viewMoreButton: ViewMoreButtonStyle = ViewMoreButtonStyle(
        PaddingValues(top = 16.dp),
        ButtonStyle(
            TextConfig(baseShapeSet.titleSmall, maxLines = 1),
            1.dp,
            desiredShape = ShapeDefaults.large,
            contentPadding = PaddingValues(horizontal = 16.dp)
        ),
        4.dp
    )

    /**
     * The two bodyLarge TextConfigs have equal content but are separate instances, and both are
     * uncapped.
     */
    override val footer: FooterStyle = FooterStyle(
        TextConfig(baseShapeSet.overlineMedium),
        TextConfig(baseShapeSet.bodyLarge),
        TextConfig(baseShapeSet.bodyLarge),
        8.dp,
        16.dp
    )

    /**
     * Both headline texts allow up to 4 lines, a cap otherwise used only in blogComponent and
     * program. The validator lambda reads no state of this class, so its result depends only on
     * its argument and DateValidation.
     */
    override val scheduledAiring: ScheduledAiringStyle = ScheduledAiringStyle(
        TextConfig(baseShapeSet.displaySmall, maxLines = 4),
        TextConfig(baseShapeSet.titleExtraLarge, maxLines = 4),
        TextConfig(baseShapeSet.overlineLarge),
        // Checks the given date text against UTC
        { date -> DateValidation.isValid(TimeZoneType.UTC, date) },
        PaddingValues(top = 24.dp),
        12.dp
    )

    /**
     * Padding is lopsided: 4.dp on start and top against 25.dp on end and bottom.
     */
    override val playlistEntry: PlaylistEntryStyle = PlaylistEntryStyle(
        PaddingValues(start = 4.dp, top = 4.dp, end = 25.dp, bottom = 25.dp),
        TextConfig(baseShapeSet.titleLarge)
    )

    /**
     * The header text caps at 2 lines and is padded 16.dp on start, end and bottom but not on top.
     * The two IconSet.Common values follow by position.
     */
    override val liveCarouselHeader: LiveCarouselHeaderStyle = LiveCarouselHeaderStyle(
        TextConfig(baseShapeSet.captionLarge, maxLines = 2),
        PaddingValues(start = 16.dp, end = 16.dp, bottom = 16.dp),
        IconSet.Common.Primary,
        IconSet.Common.Secondary
    )

    /**
     * A bare Int 4 sits among nine TextConfigs, a 20.dp value and a large shape, and it is the
     * only Int argument.
     */
    override val epgModule: EpgModuleStyle = EpgModuleStyle(
        20.dp,
        TextConfig(baseShapeSet.titleLarge),
        TextConfig(baseShapeSet.headlineLarge),
        TextConfig(baseShapeSet.headlineSmall),
        TextConfig(baseShapeSet.overlineLarge),
        4,
        TextConfig(baseShapeSet.titleSmall),
        TextConfig(baseShapeSet.captionSmall),
        TextConfig(baseShapeSet.headlineSmall),
        TextConfig(baseShapeSet.captionSmall),
        ShapeDefaults.large
    )

    /**
     * A single uncapped titleSmall text.
     */
    override val headlineOnly: HeadlineOnlyStyle = HeadlineOnlyStyle(TextConfig(baseShapeSet.titleSmall))

    /**
     * Pads 20.dp on all four sides around uncapped captionSmall text.
     */
    override val emptyState: EmptyStateStyle = EmptyStateStyle(
        PaddingValues(20.dp),
        TextConfig(baseShapeSet.captionSmall)
    )

    /**
     * Sixteen positional arguments, fourteen of them TextConfig. One captionSmall copy adds
     * TextDecoration.LineThrough, which draws a line through its text. Another passes maxLines =
     * Int.MAX_VALUE, removing any practical line limit. Two centre their text, and the last two
     * hold to one line.
     */
    override val shopEmbed: ShopEmbedStyle = ShopEmbedStyle(
        TextConfig(baseShapeSet.captionLarge),
        TextConfig(baseShapeSet.captionSmall),
        TextConfig(baseShapeSet.captionMedium),
        TextConfig(baseShapeSet.captionSmall.copy(textDecoration = TextDecoration.LineThrough)),
        TextConfig(baseShapeSet.captionMedium),
        TextConfig(baseShapeSet.captionSmall),
        TextConfig(baseShapeSet.captionSmall, maxLines = Int.MAX_VALUE),
        TextConfig(baseShapeSet.captionSmall),
        212.dp,
        TextConfig(baseShapeSet.captionSmall),
        8.dp,
        TextConfig(baseShapeSet.captionSmall),
        TextConfig(baseShapeSet.captionLarge, textAlign = TextAlign.Center),
        TextConfig(baseShapeSet.captionSmall, textAlign = TextAlign.Center),
        TextConfig(baseShapeSet.captionSmall, maxLines = 1),
        TextConfig(baseShapeSet.captionSmall, maxLines = 1)
    )

    /**
     * PaddingValues() with no arguments is 0.dp on every side. Both texts are single-line.
     */
    override val tabs: TabsStyle = TabsStyle(
        PaddingValues(),
        TextConfig(baseShapeSet.titleSmall, maxLines = 1),
        60.dp,
        32.dp,
        ShapeDefaults.large,
        PaddingValues(8.dp),
        TextConfig(baseShapeSet.bodyLarge, maxLines = 1),
        8.dp
    )

    /**
     * The two start insets differ by 6.dp, 38.dp against 32.dp. Both shapes are
     * ShapeDefaults.medium, and the captionSmall texts cap at 4 lines and 1 line.
     */
    override val program: ProgramStyle = ProgramStyle(
        PaddingValues(vertical = 22.dp),
        32.dp,
        PaddingValues(start = 38.dp),
        PaddingValues(start = 32.dp),
        TextConfig(baseShapeSet.captionSmall, maxLines = 4),
        PaddingValues(start = 8.dp, end = 16.dp),
        PaddingValues(horizontal = 8.dp),
        ShapeDefaults.medium,
        TextConfig(baseShapeSet.captionSmall, maxLines = 1),
        ShapeDefaults.medium
    )

    /**
     * Uncapped overlineMedium text with 12.dp below.
     */
    override val cta: CtaStyle = CtaStyle(
        TextConfig(baseShapeSet.overlineMedium),
        PaddingValues(bottom = 12.dp)
    )

    /**
     * PaddingValues() here again means zero on all sides, next to a 12.dp bottom padding.
     */
    override val programEntry: ProgramEntryStyle = ProgramEntryStyle(
        TextConfig(baseShapeSet.titleLarge),
        PaddingValues(bottom = 12.dp),
        PaddingValues(),
        8.dp,
        6.dp
    )

    /**
     * Three uncapped texts, from the titleMedium, captionSmall and titleExtraLarge styles.
     */
    override val timestamp: TimestampStyle = TimestampStyle(
        TextConfig(baseShapeSet.titleMedium),
        TextConfig(baseShapeSet.captionSmall),
        TextConfig(baseShapeSet.titleExtraLarge)
    )

    /**
     * A 36.dp value with a 4.dp end padding.
     */
    override val actionIcon: ActionIconStyle = ActionIconStyle(36.dp, PaddingValues(end = 4.dp))

    /**
     * SelectorOptionStyle takes fourteen positional arguments, including a string literal where
     * other styles take a text style from baseShapeSet, and a bare Int 2. Its last two shapes
     * round only the top corners and only the bottom corners, each at 8.dp. The outer
     * SelectorStyle uses a centred captionLarge text and a full 8.dp rounding.
     */
    override val selector: SelectorStyle = SelectorStyle(
        SelectorOptionStyle(
            44.dp,
            PaddingValues(horizontal = 16.dp, vertical = 8.dp),
            "labelSmallMed",
            18.dp,
            4.dp,
            2,
            PaddingValues(12.dp),
            PaddingValues(8.dp),
            8.dp,
            RoundedCornerShape(8.dp),
            56.dp,
            RoundedCornerShape(8.dp),
            RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp),
            RoundedCornerShape(bottomEnd = 8.dp, bottomStart = 8.dp)
        ),
        TextConfig(baseShapeSet.captionLarge, textAlign = TextAlign.Center),
        PaddingValues(top = 12.dp),
        PaddingValues(8.dp),
        4.dp,
        RoundedCornerShape(8.dp),
        PaddingValues(horizontal = 8.dp),
        88.dp,
        4.dp,
        40.dp,
        24.dp,
        4.dp
    )

    /**
     * Setting only horizontal = 0.dp leaves vertical padding at its 0.dp default, so this padding
     * is zero on all sides.
     */
    override val airingLiveNow: AiringLiveNowStyle = AiringLiveNowStyle(
        TextConfig(baseShapeSet.captionSmall),
        PaddingValues(horizontal = 0.dp)
    )

    /**
     * The width list holds three entries, 30, 29 and 65.dp, summing to 124.dp. BadgePlacement
     * combines Alignment.TopEnd, Alignment.End and a 12.dp end padding.
     */
    override val standingsTable: StandingsTableStyle = StandingsTableStyle(
        PaddingValues(horizontal = 0.dp, vertical = 12.dp),
        listOf(30.dp, 29.dp, 65.dp),
        12.dp,
        PaddingValues(vertical = 4.dp),
        RoundedCornerShape(6.dp),
        32.dp,
        PaddingValues(end = 8.dp),
        8.dp,
        368f,
        128,
        BadgePlacement(Alignment.TopEnd, Alignment.End, PaddingValues(end = 12.dp)),
        PaddingValues(end = 4.dp, bottom = 4.dp),
        RoundedCornerShape(2.dp),
        16.dp
    )

    /**
     * The nested CuentoCardStyle is built by position from a 0.5.dp value, ShapeDefaults.large,
     * and an InsetSpec of six 0.dp values.
     */
    override val mediaCard: MediaCardStyle = MediaCardStyle(
        PaddingValues(horizontal = 0.dp),
        PaddingValues(12.dp),
        12.dp,
        24.dp,
        CuentoCardStyle(
            0.5.dp,
            ShapeDefaults.large,
            InsetSpec(0.dp, 0.dp, 0.dp, 0.dp, 0.dp, 0.dp)
        )
    )

    /**
     * A 12.dp padding on every side, then a separate 8.dp start padding.
     */
    override val contentPadding: ContentPaddingStyle = ContentPaddingStyle(
        PaddingValues(12.dp),
        PaddingValues(start = 8.dp)
    )

    /**
     * The first two MessageBubbleStyles mirror each other. One aligns to Alignment.Start and pads
     * mainly on the start side; the other aligns to Alignment.End and pads the end side, with the
     * same 2.dp and 8.dp values. The third sets only textPadding by name and takes the
     * constructor's defaults for the rest.
     */
    override val conversation: ConversationStyle = ConversationStyle(
        RoundedCornerShape(bottomEnd = 8.dp, bottomStart = 8.dp),
        PaddingValues(horizontal = 0.dp),
        MessageBubbleStyle(
            PaddingValues(start = 8.dp, top = 4.dp, bottom = 4.dp),
            PaddingValues(start = 8.dp, top = 4.dp),
            PaddingValues(start = 8.dp, end = 4.dp, bottom = 4.dp),
            Alignment.Start,
            2.dp,
            8.dp
        ),
        MessageBubbleStyle(
            PaddingValues(top = 4.dp, end = 8.dp, bottom = 4.dp),
            PaddingValues(top = 4.dp, end = 8.dp),
            PaddingValues(start = 4.dp, end = 8.dp, bottom = 4.dp),
            Alignment.End,
            2.dp,
            8.dp
        ),
        MessageBubbleStyle(textPadding = PaddingValues(start = 2.dp, top = 4.dp, end = 2.dp)),
        40.dp
    )

    /**
     * Zero padding on all sides, with uncapped captionSmall text.
     */
    override val weather: WeatherComponentStyle = WeatherComponentStyle(
        PaddingValues(horizontal = 0.dp),
        TextConfig(baseShapeSet.captionSmall)
    )

    override val webView: WebViewComponentStyle = WebViewComponentStyle(PaddingValues(horizontal = 0.dp))

    /**
     * Not an override, so it cannot be reached through ThemeStylesProvider. The container pads
     * 22.dp all round and rounds its corners at 24.dp.
     */
    val dialog: DialogStyle = DialogStyle(
        DialogContainerStyle(PaddingValues(22.dp), RoundedCornerShape(24.dp))
    )

    /**
     * Built from the same arguments as sectionHeaderSecondary, but the two are separate instances,
     * so editing one does not change the other.
     */
    override val sectionHeaderPrimary: SectionHeaderStyle = SectionHeaderStyle(
        TextConfig(baseShapeSet.titleLarge, maxLines = 1),
        PaddingValues(bottom = 16.dp),
        SectionHeaderIconStyle(24.dp, 72.dp, 4.dp),
        TextConfig(baseShapeSet.labelLarge, maxLines = 1),
        PaddingValues(bottom = 12.dp)
    )

    /**
     * Keeps one text and one padding, and raises the icon values from 24, 72 and 4.dp to 28, 80
     * and 10.dp.
     */
    override val sectionHeaderCompact: SectionHeaderCompactStyle = SectionHeaderCompactStyle(
        TextConfig(baseShapeSet.titleLarge, maxLines = 1),
        PaddingValues(bottom = 12.dp),
        SectionHeaderIconStyle(28.dp, 80.dp, 10.dp)
    )

    override val sectionHeaderSecondary: SectionHeaderStyle = SectionHeaderStyle(
        TextConfig(baseShapeSet.titleLarge, maxLines = 1),
        PaddingValues(bottom = 16.dp),
        SectionHeaderIconStyle(24.dp, 72.dp, 4.dp),
        TextConfig(baseShapeSet.labelLarge, maxLines = 1),
        PaddingValues(bottom = 12.dp)
    )

    /**
     * Several TextConfigs carry their own padding, so the spacing around those texts lives in the
     * text setting rather than in the outer paddings. For example, labelExtraLarge has 16.dp above
     * and below and a 4-line cap. The outer pair split the 16.dp edges: the first has no bottom
     * and the second has no top.
     */
    override val blogComponent: BlogComponentStyle = BlogComponentStyle(
        PaddingValues(start = 16.dp, top = 16.dp, end = 16.dp),
        PaddingValues(start = 16.dp, end = 16.dp, bottom = 16.dp),
        TextConfig(baseShapeSet.headlineSmall),
        10.dp,
        TextConfig(baseShapeSet.overlineLarge),
        TextConfig(baseShapeSet.labelExtraLarge, maxLines = 4, padding = PaddingValues(vertical = 16.dp)),
        TextConfig(baseShapeSet.captionSmall, padding = PaddingValues(start = 8.dp)),
        TextConfig(baseShapeSet.bodyLarge, maxLines = 4, padding = PaddingValues(start = 8.dp, bottom = 16.dp)),
        3.dp,
        1.dp,
        TextConfig(baseShapeSet.titleExtraLarge, padding = PaddingValues(top = 4.dp)),
        ShapeDefaults.large
    )

    /**
     * Its CardBadgesStyle matches cardStyle's except for spacingBetweenBadges, 0.dp here against
     * 4.dp there. The displaySmall text carries its own 8.dp top padding.
     */
    override val blogPost: BlogPostStyle = BlogPostStyle(
        TextConfig(baseShapeSet.displaySmall, padding = PaddingValues(top = 8.dp)),
        PaddingValues(top = 8.dp, bottom = 4.dp),
        TextConfig(baseShapeSet.overlineLarge),
        8.dp,
        6.dp,
        0.5.dp,
        TextConfig(baseShapeSet.bodyLarge, maxLines = 2),
        PaddingValues(vertical = 4.dp),
        CardBadgesStyle(
            primary = CardBadgeStyle(
                textStyle = TextConfig(baseShapeSet.headlineSmall),
                counterStyle = TextConfig(baseShapeSet.overlineLarge),
                shape = RoundedCornerShape(4.dp),
                counterShape = RoundedCornerShape(4.dp),
                textPadding = PaddingValues(horizontal = 8.dp),
                counterPadding = PaddingValues(horizontal = 5.dp, vertical = 2.dp),
                cornerRadius = 4.dp,
                minWidth = 12.dp,
                minHeight = 24.dp
            ),
            secondary = CardBadgeStyle(
                textStyle = TextConfig(baseShapeSet.headlineSmall),
                counterStyle = TextConfig(baseShapeSet.overlineLarge),
                shape = RoundedCornerShape(4.dp),
                counterShape = RoundedCornerShape(4.dp),
                textPadding = PaddingValues(all = 0.dp),
                counterPadding = PaddingValues(horizontal = 5.dp, vertical = 2.dp),
                cornerRadius = 0.dp,
                minWidth = 0.dp,
                minHeight = Dp.Unspecified
            ),
            tertiary = CardBadgeStyle(
                textStyle = TextConfig(baseShapeSet.headlineSmall),
                counterStyle = TextConfig(baseShapeSet.overlineLarge),
                shape = RoundedCornerShape(4.dp),
                counterShape = RoundedCornerShape(4.dp),
                textPadding = PaddingValues(horizontal = 8.dp),
                counterPadding = PaddingValues(horizontal = 5.dp, vertical = 2.dp),
                cornerRadius = 4.dp,
                minWidth = 16.dp,
                minHeight = 24.dp
            ),
            spacingBetweenBadges = 0.dp
        ),
        TextConfig(baseShapeSet.overlineLarge)
    )

    /**
     * Only the top two corners round, at 10.dp; the bottom corners stay square.
     */
    override val bottomSheet: BottomSheetStyle = BottomSheetStyle(
        TextConfig(baseShapeSet.titleLarge),
        RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp),
        PaddingValues(horizontal = 16.dp, vertical = 12.dp),
        PaddingValues(bottom = 16.dp)
    )

    /**
     * Two uncapped title texts, then 16.dp bottom and 2.dp top paddings.
     */
    override val cardHeader: CardHeaderStyle = CardHeaderStyle(
        TextConfig(baseShapeSet.titleLarge),
        TextConfig(baseShapeSet.titleExtraLarge),
        PaddingValues(bottom = 16.dp),
        PaddingValues(top = 2.dp)
    )

    /**
     * The titleSmall and titleExtraLarge texts are uncapped; paddings are 16.dp on top and 8.dp
     * vertically.
     */
    override val cardTitle: CardTitleStyle = CardTitleStyle(
        TextConfig(baseShapeSet.titleSmall),
        TextConfig(baseShapeSet.titleExtraLarge),
        PaddingValues(top = 16.dp),
        PaddingValues(vertical = 8.dp)
    )

    /**
     * Uncapped overlineMedium text with 12.dp below.
     */
    override val cardFooter: CardFooterStyle = CardFooterStyle(
        TextConfig(baseShapeSet.overlineMedium),
        PaddingValues(bottom = 12.dp)
    )

    /**
     * A 16.dp vertical padding around uncapped titleLarge text.
     */
    override val cardBody: CardBodyStyle = CardBodyStyle(
        PaddingValues(vertical = 16.dp),
        TextConfig(baseShapeSet.titleLarge)
    )

    /**
     * Uncapped titleLarge text with 12.dp below.
     */
    override val headings: HeadingStyle = HeadingStyle(
        TextConfig(baseShapeSet.titleLarge),
        PaddingValues(bottom = 12.dp)
    )

    /**
     * A single 8.dp value.
     */
    override val spacing: SpacingStyle = SpacingStyle(8.dp)

    /**
     * The first text caps at one line and carries its own 4.dp bottom padding; AvatarStyle takes a
     * single 32.dp value.
     */
    override val profileHeader: ProfileHeaderStyle = ProfileHeaderStyle(
        TextConfig(baseShapeSet.titleLarge, maxLines = 1, padding = PaddingValues(bottom = 4.dp)),
        TextConfig(baseShapeSet.titleExtraLarge, maxLines = 1),
        PaddingValues(bottom = 16.dp),
        AvatarStyle(32.dp),
        4.dp
    )

    /**
     * Only the displayLarge text is centred, and the two bodyMedium TextConfigs are equal but
     * separate. The final padding is 16.dp on start, top and end and 8.dp on the bottom.
     */
    override val infoPanel: InfoPanelStyle = InfoPanelStyle(
        TextConfig(baseShapeSet.displayLarge, textAlign = TextAlign.Center),
        TextConfig(baseShapeSet.headlineSmall),
        TextConfig(baseShapeSet.bodyMedium),
        TextConfig(baseShapeSet.bodyMedium),
        TextConfig(baseShapeSet.displayMedium),
        PaddingValues(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 8.dp)
    )

}
