/*
 * Builds one fixed set of component styles from a ThemeSource, pairing each component with the
 * source's named text styles plus literal sizes, paddings, shapes and line limits. ComponentTheme
 * implements ComponentStyles2, so code holding that interface reaches the override properties,
 * while radioStyles and topOverlayContainerStyle are reachable only through a ComponentTheme
 * reference. Every property is a val filled by its initializer during construction, in declaration
 * order, and none reads another; themeSource is a plain constructor parameter and is not kept as a
 * field.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp

/**
 * Because themeSource is read only while the initializers run, each instance holds the styles the
 * source returned at construction; to theme from a different ThemeSource, build a new
 * ComponentTheme rather than expecting these properties to change.
 */
class ComponentTheme(themeSource: ThemeSource) : ComponentStyles2 {
    /**
     * PaddingValues(horizontal = 20.dp) pads start and end by 20 dp and leaves top and bottom at
     * 0; the action button text comes from bodyStyle and the line-count text from smallBodyStyle.
     */
    override val cardStyles: ActionBar2 = ActionBar2(
        actionButtonStyleSpec = CuentoButtonStyle(bodyTextStyleSpec = TextStyle3(
            textStyleSpec = themeSource.bodyStyle
        )),
        numberOfLinesTextStyleSpec = TextStyle3(
            textStyleSpec = themeSource.smallBodyStyle
        ),
        contentSlotPaddings = PaddingValues(
            horizontal = 20.dp
        )
    )
    /**
     * Only the title (3 lines) and subtitle (2 lines) set maxNumberOfLines, so the other
     * TextStyle3 values keep that class's default limit. The padding leaves start to
     * CuentoPaddingValues' default and fixes top 8, end 12 and bottom 12 dp. All six elevation
     * states are 0 dp, so the card stays flat when pressed, dragged, hovered or disabled, and its
     * shape comes from ThemeShapes.defaultShape(), called once when this property is built.
     */
    override val listItemStyles: ImmersiveComponentStyle = ImmersiveComponentStyle(
        titleTextStyleSpec = TextStyle3 (
            textStyleSpec = themeSource.linkStyle,
            maxNumberOfLines = 3,
        ),
        subtitleTextStyleSpec = TextStyle3(
            textStyleSpec = themeSource.captionStyle,
            maxNumberOfLines = 2,
        ),
        descriptionTextStyleSpec = TextStyle3(
            textStyleSpec = themeSource.smallBodyStyle,
        ),
        dateTextStyleSpec = TextStyle3(
            textStyleSpec = themeSource.displayStyle,
        ),
        centerBadgeStyleSpec = BadgeLayout.CenterBadgeStyle(),
        buttonIndicatorStyleSpec = CuentoBorderStyle(),
        contentPaddingStyle = PaddingValues(),
        interElementPadding = 20.dp,
        paddingValues = CuentoPaddingValues(
            top = 8.dp,
            end = 12.dp,
            bottom = 12.dp,
        ),
        avatarSize = 32.dp,
        avatarPadding = 16.dp,
        nodeInformationTextStyleSpec = TextStyle3(
            textStyleSpec = themeSource.displayStyle,
        ),
        cardStyles = CuentoCardStyle(
            shape = ThemeShapes.defaultShape(),
            elevationStyle = CuentoElevationStyle(
                defaultElevation = 0.dp,
                pressedElevation = 0.dp,
                dragElevation = 0.dp,
                hoveredElevation = 0.dp,
                disabledElevation = 0.dp,
                draggedElevation = 0.dp,
            ),
        ),
    )
    /**
     * Subtitle, numeric badge, availability badge and metadata row all read displayStyle, so a
     * change to that source style moves them together. The badge padding is uneven: 12 dp at start
     * and end, 8 dp on top and 4 dp at the bottom. PaddingValues(4.dp) for the content applies 4
     * dp to all four sides, while the icon gets top padding only.
     */
    override val dialogStyles: StackedComponentStyle = StackedComponentStyle(
        labelBadgeStyle = TextStyle3(
            textStyleSpec = themeSource.labelStyle,
            maxNumberOfLines = 2,
        ),
        captionStyle = TextStyle3(
            textStyleSpec = themeSource.captionStyle,
            maxNumberOfLines = 2,
        ),
        descriptionTextStyle = TextStyle3(
            textStyleSpec = themeSource.smallBodyStyle,
        ),
        subtitleTextStyle = TextStyle3(
            textStyleSpec = themeSource.displayStyle,
        ),
        badgeLayout = BadgeLayout.CenterBadgeStyle(),
        numericBadgeSpec = NumericBadgeSpec(
            textStyle = TextStyle3(
                textStyleSpec = themeSource.displayStyle,
            ),
        ),
        availabilityBadgeStyle = CuentoAvailabilityBadgeStyle(
            textStyle = TextStyle3(
                textStyleSpec = themeSource.displayStyle,
            ),
        ),
        borderStyle = CuentoBorderStyle(),
        badgePaddingValues = CuentoPaddingValues(
            start = 12.dp,
            top = 8.dp,
            end = 12.dp,
            bottom = 4.dp,
        ),
        paddingValues = CuentoPaddingValues(),
        metadataRowStyle = MetadataRowStyle(
            paddingValues = PaddingValues(vertical = 4.dp),
            textStyle = TextStyle3(
                textStyleSpec = themeSource.displayStyle,
                maxNumberOfLines = 2,
            ),
            labelPadding = PaddingValues(start = 4.dp),
            iconSize = 12.dp,
        ),
        contentPaddingValues = PaddingValues(4.dp),
        iconStyles = CuentoIconStyle(
            iconSize = 18.dp,
            paddingValues = PaddingValues(top = 4.dp),
        ),
        paddingValuesStyles = ContentStyles(
            innerPadding = PaddingValues(top = 4.dp),
            horizontalPadding = 12.dp,
            textSpec = TextStyle3(
                textStyleSpec = themeSource.smallBodyStyle,
                paddingValues = PaddingValues(horizontal = 4.dp),
            ),
        ),
    )
    /**
     * Horizontal padding appears in two forms: PaddingValues with 12 dp start and end for the
     * outer layout, and a plain 12 dp Dp inside contentStyles. Metadata text is capped at one line
     * here, yet the footer's metadata row allows two. badgeLayout is the Inline object rather than
     * a CenterBadgeStyle instance as in the two styles above.
     */
    override val formStyles: DialogStyles = DialogStyles(
        contentPadding = PaddingValues(),
        horizontalPadding = PaddingValues(start = 12.dp, end = 12.dp),
        imageWidth = 124.dp,
        titleTextStyle = TextStyle3(
            textStyleSpec = themeSource.subheadlineStyle,
            maxNumberOfLines = 2,
        ),
        subtitleTextStyle = TextStyle3(
            textStyleSpec = themeSource.displayStyle,
            maxNumberOfLines = 2,
        ),
        badgeLayout = BadgeLayout.Inline,
        numericBadgeSpec = NumericBadgeSpec(
            textStyle = TextStyle3(
                textStyleSpec = themeSource.displayStyle,
            ),
        ),
        borderStyle = CuentoBorderStyle(),
        metadataTextStyle = TextStyle3(
            textStyleSpec = themeSource.displayStyle,
            maxNumberOfLines = 1,
        ),
        availabilityBadgeStyle = CuentoAvailabilityBadgeStyle(
            textStyle = TextStyle3(
                textStyleSpec = themeSource.bodyStyle,
                maxNumberOfLines = 1,
            ),
        ),
        contentStyles = ContentStyles(
            innerPadding = PaddingValues(),
            horizontalPadding = 12.dp,
            textSpec = TextStyle3(
                textStyleSpec = themeSource.displayStyle,
                paddingValues = PaddingValues(horizontal = 4.dp),
            ),
        ),
        footerStyle = FooterStyle(
            metadataRowStyle = MetadataRowStyle(
                paddingValues = PaddingValues(start = 6.dp),
                textStyle = TextStyle3(
                    textStyleSpec = themeSource.displayStyle,
                    maxNumberOfLines = 2,
                ),
                labelPadding = PaddingValues(start = 4.dp),
                iconSize = 12.dp,
            ),
            paddingValues = PaddingValues(4.dp),
        ),
    )
    /**
     * Every text in both header groups is centered through TextStyle3's textAlign argument,
     * leaving the source styles themselves as they are; switchStyles centers by copying the source
     * style instead.
     */
    override val headlines: HeaderTextStyles = HeaderTextStyles(
        primaryStyles = HeaderTextStyles.PrimaryHeaderStyles(
            titleTextStyle = TextStyle3(
                textStyleSpec = themeSource.regularStyle,
                textAlign = TextAlign.Center,
            ),
            marketingTitleTextStyle = TextStyle3(
                textStyleSpec = themeSource.titleStyle,
                textAlign = TextAlign.Center,
            ),
        ),
        secondaryStyles = HeaderTextStyles.SecondaryHeaderStyles(
            titleTextStyle = TextStyle3(
                textStyleSpec = themeSource.headlineStyle,
                textAlign = TextAlign.Center,
            ),
            subtitleTextSpec = TextStyle3(
                textStyleSpec = themeSource.smallBodyStyle,
                textAlign = TextAlign.Center,
            ),
        ),
    )
    /**
     * A single TextStyle3 on titleStyle with no line limit, so TextStyle3's default applies.
     */
    override val title: TitleSpec = TitleSpec(
        textStyle = TextStyle3(
            textStyleSpec = themeSource.titleStyle,
        ),
    )
    /**
     * The InlineLinkStyle here is built separately from the one in menuStylesSet even though both
     * are bold and underlined, so editing one leaves the other unchanged.
     */
    override val linkStyle: LinkSpec = LinkSpec(
        textStyle = TextStyle3(
            textStyleSpec = themeSource.paragraphStyle,
        ),
        linkStyle = InlineLinkStyle(
            fontWeight = FontWeight.Bold,
            textDecoration = TextDecoration.Underline,
        ),
    )
    /**
     * Body and list text share labelStyle with the same arguments, so they render alike; the
     * heading uses largeHeadlineStyle and the quote headlineStyle.
     */
    override val menuStylesSet: ButtonSpec = ButtonSpec(
        headingTextStyle = TextStyle3(
            textStyleSpec = themeSource.largeHeadlineStyle,
        ),
        titleTextStyle = TextStyle3(
            textStyleSpec = themeSource.regularStyle,
        ),
        bodyTextStyle = TextStyle3(
            textStyleSpec = themeSource.labelStyle,
        ),
        listTextStyle = TextStyle3(
            textStyleSpec = themeSource.labelStyle,
        ),
        quoteTextStyle = TextStyle3(
            textStyleSpec = themeSource.headlineStyle,
        ),
        linkStyle = InlineLinkStyle(
            fontWeight = FontWeight.Bold,
            textDecoration = TextDecoration.Underline,
        ),
    )
    /**
     * Only the text style is set here; every other BadgeSpec setting stays at its default.
     */
    override val captionStyle: BadgeSpec = BadgeSpec(
        textStyle = TextStyle3(
            textStyleSpec = themeSource.titleStyle,
        ),
    )
    /**
     * Uses smallBodyStyle with TextStyle3's defaults for line limit and padding.
     */
    override val labelStyle: CaptionStyles = CaptionStyles(
        textStyle = TextStyle3(
            textStyleSpec = themeSource.smallBodyStyle,
        ),
    )
    /**
     * Label and selected label use the same smallBodyStyle with the same arguments, so text style
     * alone does not set a selected chip apart in this theme.
     */
    override val chipStyles: ButtonStyles = ButtonStyles(
        labelTextStyle = TextStyle3(
            textStyleSpec = themeSource.smallBodyStyle,
        ),
        selectedLabelTextStyle = TextStyle3(
            textStyleSpec = themeSource.smallBodyStyle,
        ),
        iconSize = 24.dp,
        borderWidth = 2.dp,
        minHeight = 32.dp,
        spacing = 4.dp,
    )
    /**
     * Badge text is headlineStyle, with no other BadgeStyle2 settings given.
     */
    override val badgeStyles: BadgeStyle2 = BadgeStyle2(
        textStyle = TextStyle3(
            textStyleSpec = themeSource.headlineStyle,
        ),
    )
    /**
     * Only the credit text is limited to two lines; caption and overlay text keep TextStyle3's
     * default limit.
     */
    override val inputStyles: PhotoComponentStyle = PhotoComponentStyle(
        captionTextStyle = TextStyle3(
            textStyleSpec = themeSource.smallBodyStyle,
        ),
        creditTextStyle = TextStyle3(
            textStyleSpec = themeSource.displayStyle,
            maxNumberOfLines = 2,
        ),
        overlayTextStyle = TextStyle3(
            textStyleSpec = themeSource.displayStyle,
        ),
    )
    /**
     * copy(textDecoration = Underline) produces a separate style for the link, so noteStyle itself
     * and its other users stay without underline. cardShape is RectangleShape with a 0 dp
     * borderWidth, so the 12 dp cornerRadius and the 10 dp rounded buttonShape are separate values
     * not applied to cardShape here. Section titles and item texts are each held to one line, and
     * PaddingValues(16.dp) pads the content by 16 dp on all four sides.
     */
    override val buttonStyles: NodeGroupCardSectionStyle = NodeGroupCardSectionStyle(
        titleTextStyle = TextStyle3(
            textStyleSpec = themeSource.subheadlineStyle,
        ),
        titlePadding = PaddingValues(bottom = 24.dp),
        buttonHeight = 40.dp,
        buttonPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
        iconButtonSize = 48.dp,
        contentPadding = PaddingValues(16.dp),
        headerPadding = PaddingValues(top = 32.dp),
        itemSpacing = 8.dp,
        sectionTitleTextStyle = TextStyle3(
            textStyleSpec = themeSource.headlineStyle,
            maxNumberOfLines = 1,
        ),
        sectionTitlePadding = PaddingValues(bottom = 16.dp),
        itemTextStyle = TextStyle3(
            textStyleSpec = themeSource.smallBodyStyle,
            maxNumberOfLines = 1,
        ),
        itemHeight = 48.dp,
        itemIconPadding = PaddingValues(end = 8.dp),
        itemSizes = ItemSizes(
            iconSize = 24.dp,
            rowHeight = 72.dp,
            spacing = 4.dp,
        ),
        cardWidth = 215.dp,
        iconSize = 32.dp,
        cornerRadius = 12.dp,
        smallIconSize = 24.dp,
        borderWidth = 0.dp,
        cardShape = RectangleShape,
        cardPadding = PaddingValues(16.dp),
        buttonShape = RoundedCornerShape(10.dp),
        linkTextStyle = TextStyle3(
            textStyleSpec = themeSource.noteStyle.copy(textDecoration = TextDecoration.Underline),
        ),
        linkPadding = PaddingValues(12.dp),
        imageHeight = 40.dp,
        badgeSize = 24.dp,
        maxContentWidth = 333.dp,
        avatarSize = 40.dp,
        footerPadding = PaddingValues(bottom = 12.dp),
    )
    /**
     * The card gets no shape argument, so it takes CuentoCardStyle's default, and all its
     * elevation states are 0 dp. Title and body are each held to one line within a box at most 215
     * dp wide and at least 32 dp tall. The icon size reads only the number of displayStyle's font
     * size and treats it as dp, so a 12 sp font gives a 12 dp icon, and a font scale applied to sp
     * text is not applied to the icon.
     */
    override val tooltipStyles: InputSpec = InputSpec(
        cardStyle = CuentoCardStyle(
            elevationStyle = CuentoElevationStyle(
                defaultElevation = 0.dp,
                pressedElevation = 0.dp,
                dragElevation = 0.dp,
                hoveredElevation = 0.dp,
                disabledElevation = 0.dp,
                draggedElevation = 0.dp,
            ),
        ),
        titleTextStyle = TextStyle3(
            textStyleSpec = themeSource.labelStyle,
            maxNumberOfLines = 1,
        ),
        contentPadding = 16.dp,
        borderWidth = 0.dp,
        bodyTextStyle = TextStyle3(
            textStyleSpec = themeSource.displayStyle,
            maxNumberOfLines = 1,
        ),
        iconSpec = InlineIconSpec(
            // The icon is as large as the body text's font size.
            iconSize = themeSource.displayStyle.fontSize.value.dp,
            paddingValues = PaddingValues(start = 4.dp),
        ),
        maxWidth = 215.dp,
        minHeight = 32.dp,
        cornerRadius = 12.dp,
    )
    /**
     * Content is padded 8 dp at start and end and 16 dp at top and bottom; the title adds 16 dp
     * below itself, and each item has 8 dp bottom padding besides the 8 dp itemSpacing.
     */
    override val cardHeaderStyles: ListNodeStyle = ListNodeStyle(
        titleTextStyle = TextStyle3(
            textStyleSpec = themeSource.labelStyle,
            maxNumberOfLines = 1,
            paddingValues = PaddingValues(bottom = 16.dp),
        ),
        contentPadding = PaddingValues(start = 8.dp, top = 16.dp, end = 8.dp, bottom = 16.dp),
        itemTextStyle = TextStyle3(
            textStyleSpec = themeSource.smallBodyStyle,
            maxNumberOfLines = 1,
        ),
        itemSpacing = 8.dp,
        verticalAlignment = Alignment.Top,
        itemPadding = PaddingValues(bottom = 8.dp),
    )
    /**
     * Collapsed text is cut at two lines; the expand button text is padded 9 dp above and 8 dp
     * below, an uneven pair kept as given.
     */
    override val sliderStyles: ExpandSpec = ExpandSpec(
        collapsedTextStyle = TextStyle3(
            textStyleSpec = themeSource.displayStyle,
            maxNumberOfLines = 2,
        ),
        expandButtonTextStyle = TextStyle3(
            textStyleSpec = themeSource.displayStyle,
            paddingValues = PaddingValues(top = 9.dp, bottom = 8.dp),
        ),
        iconSpacing = 8.dp,
    )
    /**
     * Captions may run to three lines under images sized by the Gallery ratio preset; each item is
     * padded 8 dp at start and end and 6 dp at top and bottom, with 2 dp between items.
     */
    override val tabStyles: ImageGalleryStyle = ImageGalleryStyle(
        captionTextStyle = TextStyle3(
            textStyleSpec = themeSource.linkStyle,
            maxNumberOfLines = 3,
        ),
        imageRatio = ImageRatio.Preset.Gallery,
        itemPadding = ImageGalleryStyle.ItemPadding(
            start = 8.dp,
            top = 6.dp,
            end = 8.dp,
            bottom = 6.dp,
        ),
        itemSpacing = 2.dp,
    )
    /**
     * Centering comes from copying regularStyle with textAlign Center, so the quote's style itself
     * carries the alignment, while the attribution keeps smallBodyStyle as given. quoteMarkAlpha
     * 1.0f leaves the quote mark fully opaque, and startPadding is 0 dp.
     */
    override val switchStyles: PullQuoteStyle = PullQuoteStyle(
        quoteTextStyle = TextStyle3(
            textStyleSpec = themeSource.regularStyle.copy(textAlign = TextAlign.Center),
        ),
        attributionTextStyle = TextStyle3(
            textStyleSpec = themeSource.smallBodyStyle,
        ),
        dividerThickness = 1.dp,
        dividerSpacing = 8.dp,
        contentSpacing = 12.dp,
        iconSize = 24.dp,
        horizontalPadding = 20.dp,
        quoteMarkSize = 48.dp,
        verticalPadding = 40.dp,
        attributionSpacing = 8.dp,
        startPadding = 0.dp,
        quoteMarkAlpha = 1.0f,
    )
    /**
     * Declared without override, so code typed as ComponentStyles2 cannot reach it; only a
     * ComponentTheme reference exposes this captionStyle-based text.
     */
    val radioStyles: CheckboxStyles = CheckboxStyles(
        textStyle = TextStyle3(
            textStyleSpec = themeSource.captionStyle,
        ),
    )
    /**
     * The pill text uses captionStyle, padded 8 dp at start and end and 4 dp at top and bottom.
     */
    override val snackbarStyles: NewUpdatesPillStyle = NewUpdatesPillStyle(
        textStyle = TextStyle3(
            textStyleSpec = themeSource.captionStyle,
        ),
        contentPadding = PaddingValues(horizontal = 8.dp, vertical = 4.dp),
    )
    /**
     * Built with no arguments, so every CarouselStyle value is its own default and nothing from
     * themeSource reaches it.
     */
    override val progressStyles: CarouselStyle = CarouselStyle()
    /**
     * The title is single-line and set to fill the available width with 16 dp side padding, while
     * the subtitle uses titleStyle with TextStyle3 defaults; the bar is 60 dp high with 40 dp
     * icons.
     */
    override val textFieldStyles: AppBarStyles = AppBarStyles(
        titleTextStyle = TextStyle3(
            textStyleSpec = themeSource.regularStyle,
            maxNumberOfLines = 1,
            paddingValues = PaddingValues(horizontal = 16.dp),
            fillWidth = true,
        ),
        subtitleTextStyle = TextStyle3(
            textStyleSpec = themeSource.titleStyle,
        ),
        height = 60.dp,
        iconSize = 40.dp,
        contentPadding = PaddingValues(horizontal = 16.dp),
    )
    /**
     * Like radioStyles, this is not part of ComponentStyles2 and is reached only through
     * ComponentTheme; it fixes a height of 124 dp.
     */
    val topOverlayContainerStyle: TopOverlayContainerStyle = TopOverlayContainerStyle(
        height = 124.dp,
    )
    /**
     * Tokens rise in 4 dp steps from xxSmall at 4 dp to xLarge at 24 dp, with none at 0. The other
     * properties write their paddings as literal dp values rather than reading these tokens, so
     * editing a token here does not change them.
     */
    override val spacingTokens: PaddingStyle = PaddingStyle(
        none = 0.dp,
        xxSmall = 4.dp,
        xSmall = 8.dp,
        small = 12.dp,
        medium = 16.dp,
        large = 20.dp,
        xLarge = 24.dp,
    )
    /**
     * Title and body share smallBodyStyle, and both buttons share captionStyle, so primary and
     * secondary buttons are not told apart by text style in this theme.
     */
    override val iconStyles: InformationDialogStyle = InformationDialogStyle(
        titleTextStyle = TextStyle3(
            textStyleSpec = themeSource.smallBodyStyle,
        ),
        bodyTextStyle = TextStyle3(
            textStyleSpec = themeSource.smallBodyStyle,
        ),
        primaryButtonTextStyle = TextStyle3(
            textStyleSpec = themeSource.captionStyle,
        ),
        secondaryButtonTextStyle = TextStyle3(
            textStyleSpec = themeSource.captionStyle,
        ),
    )
    /**
     * Banner text uses titleStyle with TextStyle3's defaults for line limit and padding.
     */
    override val menuStyles: BannerStyles = BannerStyles(
        textStyle = TextStyle3(
            textStyleSpec = themeSource.titleStyle,
        ),
    )
}
