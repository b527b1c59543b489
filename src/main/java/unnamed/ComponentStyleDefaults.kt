/*
 * Builds one fixed set of component style values from a ThemeSource when the class is constructed.
 * Each property initializer calls a ThemeSource text style method, such as headline, body or
 * metadata, and wraps the result in a TextStyleSpec along with fixed line limits, alignment,
 * padding, sizes and shapes. Initializers run once, in declaration order, during construction, so
 * later changes in what ThemeSource returns are not picked up. The class is abstract, so a
 * subclass must create it, and that subclass can override any of these members because override
 * members stay open in Kotlin unless marked final.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp

/**
 * Default component styles built from the text styles of a [ThemeSource].
 */
abstract class ComponentStyleDefaults(themeSource: ThemeSource) : ComponentStyles {
    /**
     * Primary and secondary header styles are built from identical arguments: a centered headline
     * for the first spec and a centered body style for the second. Each still gets its own
     * TextStyleSpec instances.
     */
    override val headerTextStyles: HeaderTextStyles = HeaderTextStyles(
        primary = HeaderTextStyles.PrimaryHeaderStyles(
            TextStyleSpec(
                themeSource.headline(),
                textAlign = TextAlign.Center
            ),
            TextStyleSpec(
                themeSource.body(),
                textAlign = TextAlign.Center
            )
        ),
        secondary = HeaderTextStyles.SecondaryHeaderStyles(
            TextStyleSpec(
                themeSource.headline(),
                textAlign = TextAlign.Center
            ),
            TextStyleSpec(
                themeSource.body(),
                textAlign = TextAlign.Center
            )
        )
    )

    /**
     * PaddingValues(horizontal = 20.dp) gives 20 dp at start and end and zero at top and bottom.
     * The button label uses the actionLabel style, while the selected options text uses body.
     */
    override val actionBar: ActionBarStyle = ActionBarStyle(
        button = BaseButtonStyle(textStyle = TextStyleSpec(themeSource.actionLabel())),
        selectedOptionsText = TextStyleSpec(themeSource.body()),
        padding = PaddingValues(horizontal = 20.dp)
    )

    /**
     * Line limits run from three for the title, to two for subtitle and metadata, to one for the
     * badge, and metadata also carries 8 dp of end padding. The card uses the shared default
     * shape, and every ElevationStyle argument is zero.
     */
    override val immersiveComponentStyle: ImmersiveComponentStyle = ImmersiveComponentStyle(
        title = TextStyleSpec(
            themeSource.headline(),
            maxLines = 3
        ),
        subtitle = TextStyleSpec(themeSource.body(), maxLines = 2),
        metaData = TextStyleSpec(
            themeSource.metadata(),
            maxLines = 2,
            padding = PaddingValues(end = 8.dp)
        ),
        badge = TextStyleSpec(themeSource.metadata(), maxLines = 1),
        mediaBadge = MediaBadgeStyle.CenterBadgeStyle(size = 48.dp, padding = 24.dp),
        imageStyle = BorderStyle(),
        padding = PaddingValues(bottom = 6.dp),
        bottomContentMetadataPadding = 20.dp,
        titleEndMargin = EdgePadding(top = 8.dp, end = 12.dp, bottom = 12.dp),
        subscriberExclusiveMargin = 32.dp,
        defaultAspectRatio = 16.dp,
        secondaryText = TextStyleSpec(themeSource.metadata()),
        cardStyle = CardStyle(
            shape = ShapeDefaults.defaultShape(),
            elevation = ElevationStyle(0.dp, 0.dp, 0.dp, 0.dp, 0.dp, 0.dp)
        )
    )

    /**
     * EdgePadding here puts 8 dp on top and 18 dp at the bottom with none at the sides, and
     * edgeToEdgePadding is zero on every side. The center badge is 48 dp with 24 dp padding, the
     * same as the immersive badge apart from its CircleShape.
     */
    override val stackedComponentStyle: StackedComponentStyle = StackedComponentStyle(
        title = TextStyleSpec(themeSource.body(), maxLines = 2),
        metaData = TextStyleSpec(themeSource.metadata()),
        subtitle = TextStyleSpec(themeSource.metadata()),
        caption = TextStyleSpec(themeSource.caption()),
        badge = MediaBadgeStyle.CenterBadgeStyle(size = 48.dp, padding = 24.dp, shape = CircleShape),
        availabilityBadge = PurchaseBadgeStyle(textStyle = TextStyleSpec(themeSource.metadata())),
        mediaBadge = AvailabilityBadgeStyle(textStyle = TextStyleSpec(themeSource.metadata())),
        borderStyle = BorderStyle(shape = ShapeDefaults.defaultShape()),
        padding = EdgePadding(
            start = 0.dp,
            top = 8.dp,
            end = 0.dp,
            bottom = 18.dp
        ),
        progressBackgroundPadding = EdgePadding(
            22.dp,
            12.dp
        ),
        progressBadgeStyle = ProgressBadgeStyle(
            badgePadding = PaddingValues(vertical = 4.dp),
            textStyle = TextStyleSpec(themeSource.metadata(), maxLines = 2),
            backgroundPadding = PaddingValues(start = 4.dp),
            cornerRadius = 12.dp
        ),
        edgeToEdgePadding = PaddingValues(0.dp),
        downloadStatusStyle = ActionSpec(
            iconSize = 18.dp,
            padding = PaddingValues(top = 4.dp)
        ),
        contentStyles = ContentStyles(
            contentPadding = PaddingValues(top = 4.dp),
            titleBottomSpacing = 12.dp,
            metadataStyle = TextStyleSpec(
                themeSource.metadata(),
                padding = PaddingValues(horizontal = 4.dp)
            )
        )
    )

    /**
     * PaddingValues() with no arguments is zero on every side, so dialog content gets no padding
     * of its own. The title gets 12 dp at start and end and at most three lines of largeTitle.
     * helperStyles reuses ProgressBadgeStyle with 6 dp start badge padding, and its
     * PaddingValues(4.dp) applies 4 dp to all four sides.
     */
    override val dialogStyles: DialogStyles = DialogStyles(
        contentPadding = PaddingValues(),
        titlePadding = PaddingValues(start = 12.dp, end = 12.dp),
        contentMaxHeight = 106.dp,
        titleStyle = TextStyleSpec(themeSource.largeTitle(), maxLines = 3),
        metadataStyle = TextStyleSpec(themeSource.metadata(), maxLines = 2),
        badgeStyle = MediaBadgeStyle.CenterBadgeStyle(),
        purchaseBadge = PurchaseBadgeStyle(textStyle = TextStyleSpec(themeSource.metadata())),
        imageStyle = BorderStyle(),
        mediaBadgeTextStyle = TextStyleSpec(themeSource.metadata(), maxLines = 1),
        mediaBadgeContainer = AvailabilityBadgeStyle(
            textStyle = TextStyleSpec(
                themeSource.actionLabel(),
                maxLines = 1
            )
        ),
        contentStyles = ContentStyles(
            contentPadding = PaddingValues(),
            titleBottomSpacing = 12.dp,
            metadataStyle = TextStyleSpec(
                themeSource.metadata(),
                padding = PaddingValues(horizontal = 4.dp)
            )
        ),
        helperStyles = HelperStyles(
            downloadStatusStyle = ProgressBadgeStyle(
                badgePadding = PaddingValues(start = 6.dp),
                textStyle = TextStyleSpec(themeSource.metadata(), maxLines = 2),
                backgroundPadding = PaddingValues(start = 4.dp),
                cornerRadius = 12.dp
            ),
            progressBackgroundPadding = PaddingValues(4.dp)
        )
    )

    /**
     * Title takes themeSource.title() as is, adding only the TextStyleSpec defaults.
     */
    override val title: TitleSpec = TitleSpec(
        TextStyleSpec(themeSource.title())
    )

    /**
     * Link text wraps to at most five lines of the link style, and linkStyle adds bold weight and
     * underline on top of it.
     */
    override val linkSpec: LinkSpec = LinkSpec(
        baseStyle = TextStyleSpec(themeSource.link(), maxLines = 5),
        linkStyle = TextSpanStyle(
            fontWeight = FontWeight.Bold,
            textDecoration = TextDecoration.Underline
        )
    )

    /**
     * Each button text variant maps to a theme method: skip and tertiary text share
     * secondaryLabel, and navLightColor takes the headline style unchanged.
     */
    override val buttonSpec: ButtonSpec = ButtonSpec(
        text = TextStyleSpec(themeSource.primaryButton()),
        textWithIcon = TextStyleSpec(themeSource.emphasis()),
        skipText = TextStyleSpec(themeSource.secondaryLabel()),
        tertiaryButtonText = TextStyleSpec(themeSource.secondaryLabel()),
        navLightColor = TextStyleSpec(themeSource.headline()),
        linkStyle = TextSpanStyle(textDecoration = TextDecoration.Underline)
    )

    /**
     * badgeSpec wraps the title style with default TextStyleSpec settings.
     */
    override val badgeSpec: BadgeSpec = BadgeSpec(TextStyleSpec(themeSource.title()))

    /**
     * Captions use plain body text with default TextStyleSpec settings.
     */
    override val captionStyles: CaptionStyles = CaptionStyles(TextStyleSpec(themeSource.body()))

    /**
     * TextStyle.copy returns a new style that differs only in decoration. The underlined link
     * style therefore leaves the body style used for baseTextStyle unchanged. Icons are 24 dp with
     * 2 dp padding, corners are 32 dp and the shadow is 4 dp.
     */
    override val buttonStyles: ButtonStyles = ButtonStyles(
        baseTextStyle = TextStyleSpec(themeSource.body()),
        linkStyle = TextStyleSpec(
            themeSource.body().copy(textDecoration = TextDecoration.Underline)
        ),
        iconSize = 24.dp,
        iconPadding = 2.dp,
        cornerRadius = 32.dp,
        shadowElevation = 4.dp
    )

    /**
     * badgeStyle draws on headline, while badgeSpec above draws on title.
     */
    override val badgeStyle: BadgeStyle = BadgeStyle(TextStyleSpec(themeSource.headline()))

    /**
     * Photo captions are capped at two lines of metadata text. Expandable text uses
     * SHOW_MORE_LESS, as expandSpec does below.
     */
    override val photoComponentStyle: PhotoComponentStyle = PhotoComponentStyle(
        title = TextStyleSpec(themeSource.body()),
        caption = TextStyleSpec(themeSource.metadata(), maxLines = 2),
        contribution = TextStyleSpec(themeSource.metadata()),
        expandableTextDecorationType = ExpandLinkStyle.SHOW_MORE_LESS,
        shape = ShapeDefaults.defaultShape()
    )
    /**
     * The section title uses largeTitle, with 24 dp below its container and 40 dp before the
     * button. PaddingValues(horizontal = 16.dp, vertical = 8.dp) gives the button 16 dp at start
     * and end and 8 dp at top and bottom, within a 48 dp height. Button text is caption with
     * underline added through copy. Media is 215 dp tall with 32 dp corners, the same numbers
     * inputSpec uses.
     */
    override val nodeGroupCardSectionStyle: NodeGroupCardSectionStyle = NodeGroupCardSectionStyle(
        titleStyle = TextStyleSpec(themeSource.largeTitle()),
        titleContainerPadding = PaddingValues(bottom = 24.dp),
        titleToButtonSpacing = 40.dp,
        buttonPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
        buttonHeight = 48.dp,
        cardContainerPadding = PaddingValues(0.dp),
        footerPadding = PaddingValues(top = 24.dp),
        titleBottomSpacing = 8.dp,
        secondaryTitleStyle = TextStyleSpec(themeSource.headline(), maxLines = 2),
        takeoverButtonPadding = PaddingValues(bottom = 16.dp),
        metadataStyle = TextStyleSpec(themeSource.body()),
        metadataTextPadding = 32.dp,
        metadataLogoPadding = PaddingValues(end = 8.dp),
        logoStyle = NodeHeaderLogoStyle(
            logoSize = 24.dp,
            brandLogoWidth = 72.dp,
            brandLogoHeight = 4.dp
        ),
        mediaHeight = 215.dp,
        mediaCornerRadius = 32.dp,
        cardPadding = 12.dp,
        gradientEndAlpha = 22.dp,
        gradientStartAlpha = 0.dp,
        gradientShape = RectangleShape,
        contentPadding = PaddingValues(16.dp),
        imageShape = RoundedCornerShape(10.dp),
        buttonTextStyle = TextStyleSpec(
            themeSource.caption().copy(textDecoration = TextDecoration.Underline)
        ),
        buttonLabelPadding = PaddingValues(vertical = 0.dp),
        actionButtonSize = 40.dp,
        actionIconSize = 24.dp,
        maxCardWidth = 333.dp,
        actionButtonMinHeight = 40.dp,
        sectionBottomPadding = PaddingValues(bottom = 12.dp)
    )

    /**
     * iconSize takes the plain number of the metadata font size and reads it as dp, so a 12 sp
     * font gives a 12 dp icon. Because the unit is dropped, the icon does not follow font scaling
     * the way the sp text does. Input text and error text are each held to one line.
     */
    override val inputSpec: InputSpec = InputSpec(
        cardStyle = CardStyle(elevation = ElevationStyle(0.dp, 0.dp, 0.dp, 0.dp, 0.dp, 0.dp)),
        textStyle = TextStyleSpec(themeSource.secondaryLabel(), maxLines = 1),
        textPadding = 16.dp,
        titleEndPadding = 0.dp,
        errorTextStyle = TextStyleSpec(themeSource.metadata(), maxLines = 1),
        iconStyle = IconStyle(
            iconSize = themeSource.metadata().fontSize.value.dp,
            iconEndPadding = PaddingValues(start = 4.dp)
        ),
        mediaHeight = 215.dp,
        mediaCornerRadius = 32.dp,
        cardPadding = 12.dp
    )

    /**
     * The image shape pair rounds only the top two corners in the first shape and only the bottom
     * two in the second, each by 6 dp. The title keeps to one line with 16 dp below it, dividers
     * are 0.5 dp, and images align to the top.
     */
    override val listNodeStyle: ListNodeStyle = ListNodeStyle(
        titleStyle = TextStyleSpec(
            themeSource.headline(),
            maxLines = 1,
            padding = PaddingValues(bottom = 16.dp)
        ),
        badgeContainerStyle = PaddingValues(0.dp),
        contributionStyle = TextStyleSpec(
            themeSource.metadata(),
            maxLines = 1,
            padding = PaddingValues(end = 8.dp)
        ),
        columnSpacing = 8.dp,
        imageAlignment = Alignment.Top,
        imageShapePair = PairFactory.pair(
            RoundedCornerShape(topStart = 6.dp, topEnd = 6.dp),
            RoundedCornerShape(bottomEnd = 6.dp, bottomStart = 6.dp)
        ),
        dividerThickness = 0.5.dp,
        contentBottomPadding = PaddingValues(bottom = 16.dp)
    )
    /**
     * Collapsed text shows up to two metadata lines. The interactive text sets no line limit here
     * and has 9 dp above and 8 dp below.
     */
    override val expandSpec: ExpandSpec = ExpandSpec(
        textStyle = TextStyleSpec(themeSource.metadata(), maxLines = 2),
        interactiveTextStyle = TextStyleSpec(
            themeSource.metadata(),
            padding = PaddingValues(top = 9.dp, bottom = 8.dp)
        ),
        interactiveIconSize = 8.dp,
        expandLinkStyle = ExpandLinkStyle.SHOW_MORE_LESS,
        baseShape = ShapeDefaults.defaultShape()
    )

    /**
     * Indicator dots are spaced 8 dp apart, with 6 dp for the active size and minor element and 8
     * dp for the inactive size. Captions allow three headline lines.
     */
    override val imageGalleryStyle: ImageGalleryStyle = ImageGalleryStyle(
        captionStyle = TextStyleSpec(themeSource.headline(), maxLines = 3),
        colorRole = AspectRatio.Variant.ColorRole,
        indicatorStyle = ImageGalleryStyle.PageIndicatorStyle(
            spacing = 8.dp,
            activeSize = 6.dp,
            inactiveSize = 8.dp,
            minorElementSize = 6.dp,
        ),
        dividerThickness = 2.dp
    )

    /**
     * Quote text is emphasis, centered through copy(textAlign), while attribution uses plain body.
     * An aspectRatio of 1.0f means equal width and height.
     */
    override val pullQuoteStyle: PullQuoteStyle = PullQuoteStyle(
        textStyle = TextStyleSpec(themeSource.emphasis().copy(textAlign = TextAlign.Center)),
        attributionStyle = TextStyleSpec(themeSource.body()),
        dividerThickness = 1.dp,
        attributionBottomSpacing = 8.dp,
        minimumVerticalPadding = 12.dp,
        horizontalPadding = 24.dp,
        minimumHorizontalPadding = 20.dp,
        lineSpacing = 48.dp,
        leadingLogoWidth = 40.dp,
        logoHeight = 8.dp,
        textLineSpacing = 0.dp,
        aspectRatio = 1.0f
    )

    /**
     * This member has no override modifier, so it is not part of ComponentStyles and is reachable
     * only through this class type. copy fixes the text color to black, whatever color control()
     * returns.
     */
    val checkboxStyles: CheckboxStyles = CheckboxStyles(
        checkTextStyle = TextStyleSpec(themeSource.control().copy(color = Color.Black))
    )
    /**
     * The pill padding is 12 dp at the start, 16 dp at the end, and 4 dp at top and bottom.
     */
    override val newUpdatesPillStyle: NewUpdatesPillStyle = NewUpdatesPillStyle(
        textStyle = TextStyleSpec(themeSource.control()),
        padding = PaddingValues(
            start = 12.dp,
            top = 4.dp,
            end = 16.dp,
            bottom = 4.dp
        ),
        shape = ShapeDefaults.defaultShape()
    )

    /**
     * Every CarouselStyle setting comes from its constructor defaults, and none depend on
     * themeSource.
     */
    override val carouselStyle: CarouselStyle = CarouselStyle()

    /**
     * App bar text is emphasis held to one line. 16 dp of horizontal padding appears both in the
     * text style and in horizontalPadding. The bar is 60 dp tall with 40 dp buttons.
     */
    override val appBarStyles: AppBarStyles = AppBarStyles(
        textStyle = TextStyleSpec(
            themeSource.emphasis(), singleLine = true, maxLines = 1,
            padding = PaddingValues(horizontal = 16.dp)
        ),
        subtitleStyle = TextStyleSpec(themeSource.title()),
        height = 60.dp,
        buttonSize = 40.dp,
        horizontalPadding = PaddingValues(horizontal = 16.dp),
    )

    /**
     * This is also not an override, so it sits outside ComponentStyles, and only its 124 dp height
     * is set.
     */
    val topOverlayContainerStyle: TopOverlayContainerStyle = TopOverlayContainerStyle(
        height = 124.dp
    )

    /**
     * The spacing scale steps by 4 dp from xxs = 4 to xl = 24, with xxxs at zero. For example, md
     * is 16 dp.
     */
    override val paddingStyle: PaddingStyle = PaddingStyle(
        xxxs = 0.dp, xxs = 4.dp, xs = 8.dp, sm = 12.dp,
        md = 16.dp, lg = 20.dp, xl = 24.dp
    )

    /**
     * Title and body text are centered. The two button styles mirror each other: primary has 6 dp
     * start and 16 dp end, secondary has 16 dp start and 6 dp end, and both have 16 dp bottom
     * padding.
     */
    override val informationDialogStyle: InformationDialogStyle = InformationDialogStyle(
        titleStyle = TextStyleSpec(themeSource.dialogTitle(), textAlign = TextAlign.Center),
        contentStyle = TextStyleSpec(themeSource.body(), textAlign = TextAlign.Center),
        primaryButtonStyle = TextStyleSpec(
            themeSource.caption(),
            padding = PaddingValues(start = 6.dp, end = 16.dp, bottom = 16.dp)
        ),
        secondaryButtonStyle = TextStyleSpec(
            themeSource.caption(),
            padding = PaddingValues(start = 16.dp, end = 6.dp, bottom = 16.dp)
        ),
        buttonShape = ShapeDefaults.defaultShape(),
        buttonElevation = 1.dp
    )

    /**
     * Banner text uses the title style with TextStyleSpec defaults, the same source as title and
     * badgeSpec.
     */
    override val bannerStyles: BannerStyles = BannerStyles(TextStyleSpec(themeSource.title()))
}
