/*
 * Builds one fixed set of visual settings for the app's components from a single Typography: text
 * styles, paddings, sizes, corner radii and shapes. Each property is a val with an initializer, so
 * every `typography` call runs once, during construction, and the result is kept for the life of
 * the instance. The constructor parameter is not a property, so the typography cannot be read or
 * swapped after construction. Code that holds the object through ComponentStyles2 sees only the
 * overridden members; `headerStyle` and `dividerStyle` are reachable only through this concrete
 * class.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import kotlin.Pair

/**
 * A new Typography means a new instance: nothing here recomputes when fonts change, because each
 * style is captured when its val is initialized.
 */
class DefaultThemeSpec(typography: Typography) : ComponentStyles2 {
    /**
     * The primary and secondary header groups are built from identical arguments, centred caption
     * over centred title. A change meant for both has to be made twice.
     */
    override val pairStyles = HeaderTextStyles(
        primaryStyles = HeaderTextStyles.PrimaryHeaderStyles(
            caption = TextStyle3(typography.labelMedium(), alignment = TextAlign.Center),
            title = TextStyle3(typography.titleExtraLarge(), alignment = TextAlign.Center)
        ),
        secondaryStyles = HeaderTextStyles.SecondaryHeaderStyles(
            caption = TextStyle3(typography.labelMedium(), alignment = TextAlign.Center),
            title = TextStyle3(typography.titleExtraLarge(), alignment = TextAlign.Center)
        )
    )
    /**
     * Only horizontal padding is set on `boxSize`, 20.dp on each side, so the vertical padding
     * stays at zero.
     */
    override val cardStyle = ActionBar2(
        style = TextStyleSpec2(TextStyle3(typography.captionSmall())),
        bodyStyle = TextStyle3(typography.titleExtraLarge()),
        boxSize = PaddingValues(horizontal = 20.dp)
    )
    /**
     * Every elevation state in `elevationStyle` is 0.dp, so the card looks the same whether it is
     * dragged, hovered, pressed, focused, disabled or at rest. The badge offset of 24.dp is half
     * its 48.dp size. The primary, secondary, flag and tertiary texts are capped at 3, 2, 2 and 1
     * lines.
     */
    override val listItemStyle = ImmersiveComponentStyle(
        primaryStyle = TextStyle3(typography.labelExtraLarge(), maxLines = 3),
        secondaryStyle = TextStyle3(
            typography.titleExtraLarge(),
            maxLines = 2
        ),
        flagStyle = TextStyle3(typography.overlineLarge(), maxLines = 2, padding = PaddingValues(end = 8.dp)),
        tertiaryStyle = TextStyle3(typography.captionSmall(), maxLines = 1),
        badgeStyle = BadgeStyle3.CenterBadgeStyle(size = 48.dp, offset = 24.dp),
        imageRadius = BorderStyle(),
        paddingValues = PaddingValues(start = 14.dp, bottom = 6.dp),
        smallSpacer = 20.dp,
        edgePadding = EdgePadding(
            topEdge = 12.dp,
            endEdge = 12.dp,
            bottomEdge = 12.dp,
        ),
        height = 32.dp,
        placeholderRadius = 16.dp,
        moreStyle = TextStyle3(typography.headlineSmall()),
        elevationStyle = CardStyle(
            shape = ShapeDefaults.cardShape(),
            elevationStyle = ElevationStyle(
                dragged = 0.dp,
                hovered = 0.dp,
                pressed = 0.dp,
                focused = 0.dp,
                defaults = 0.dp,
                disabled = 0.dp,
            )
        )
    )
    /**
     * The badge repeats the list item's 48.dp size and 24.dp offset and adds a CircleShape.
     * `ratingSpacing` names all four edges, with only top (8.dp) and bottom (18.dp) non-zero.
     * `highlightSpacing` passes two positional values, so their meaning depends on EdgePadding's
     * parameter order. `fieldStyle` and `progressStyle` nearly duplicate the ones in `formStyle`:
     * the field padding here is vertical 4.dp against start 6.dp there, and the progress padding
     * is top 4.dp against empty there.
     */
    override val dialogStyle = StackedComponentStyle(
        primaryStyle = TextStyle3(
            typography.titleExtraLarge(),
            maxLines = 2
        ),
        misleadStyle = TextStyle3(
            typography.titleExtraLarge(),
        ),
        secondaryStyle = TextStyle3(
            typography.captionSmall(),
        ),
        tertiaryStyle = TextStyle3(
            typography.headlineSmall(),
        ),
        badgeStyle = BadgeStyle3.CenterBadgeStyle(
            size = 48.dp,
            offset = 24.dp,
            shape = CircleShape
        ),
        bordered = PurchaseBadgeStyle(
            style = TextStyle3(typography.captionSmall())
        ),
        chipStyle = AvailabilityBadgeStyle(labelStyle = TextStyle3(typography.captionSmall())),
        boxSize = BorderStyle(shape = ShapeDefaults.roundedShape()),
        ratingSpacing = EdgePadding(netEdge = 0.dp, topEdge = 8.dp, endEdge = 0.dp, bottomEdge = 18.dp),
        highlightSpacing = EdgePadding(22.dp, 12.dp),
        fieldStyle = FieldSpec(
            padding = PaddingValues(vertical = 4.dp),
            label = TextStyle3(typography.captionSmall(), maxLines = 2),
            iconPadding = PaddingValues(start = 4.dp),
            boxSize = 12.dp
        ),
        contentPadding = PaddingValues(0.dp),
        footerStyle = ActionSpec2(drawableSize = 18.dp, padding = PaddingValues(top = 4.dp)),
        progressStyle = DownloadStatusStyle(
            padding = PaddingValues(top = 4.dp),
            contentPadding = 12.dp,
            labelStyle = TextStyle3(typography.captionSmall(), padding = PaddingValues(horizontal = 4.dp))
        ),
    )
    override val title: TitleSpec =
        TitleSpec(
            style = TextStyle3(typography.labelExtraLarge())
        )
    /**
     * Link spans are drawn bold and underlined on top of the body text, and the body is capped at
     * 5 lines.
     */
    override val linkStyle = LinkSpec(
        style = TextStyle3(
            typography.bodySmall(),
            maxLines = 5
        ),
        linkStyle = TextSpanStyle2(fontWeight = FontWeight.Bold, textDecoration = TextDecoration.Underline)
    )
    /**
     * `flagStyle` sets only an underline on the span, so any other span property stays at
     * TextSpanStyle2's default.
     */
    override val buttonStyle = ButtonSpec(
        pageHeader = TextStyle3(typography.headlineLarge()),
        pageTitle = TextStyle3(typography.displaySmall()),
        sectionHeader = TextStyle3(typography.bodyMedium()),
        sectionTitle = TextStyle3(typography.bodyLarge()),
        bodyStyle = TextStyle3(typography.labelMedium()),
        flagStyle = TextSpanStyle2(textDecoration = TextDecoration.Underline)
    )
    /**
     * Each of the three single-heading specs below takes a different typography level: titleLarge
     * here, titleExtraLarge for icons and labelMedium for captions.
     */
    override val badgeStyle = BadgeSpec(
        heading = TextStyle3(typography.titleLarge()),
    )

    override val iconStyle = CaptionStyles(
        heading = TextStyle3(typography.titleExtraLarge()),
    )
    override val captionStyle = BadgeStyle2(
        heading = TextStyle3(typography.labelMedium()),
    )

    /**
     * This shares its mode (SHOW_MORE_LESS) and rounded shape with `expandStyle`. Changing one
     * does not change the other.
     */
    override val showMoreStyle = PhotoComponentStyle(
        title = TextStyle3(typography.titleExtraLarge()),
        secondaryText = TextStyle3(typography.titleExtraLarge(), maxLines = 2),
        body = TextStyle3(typography.overlineLarge()),
        mode = StyleMode.SHOW_MORE_LESS,
        shape = ShapeDefaults.roundedShape(),
    )
    /**
     * The header text is underlined by copying the caption style, so the typography's own caption
     * style is left as it is. `imageCorner` at 0.dp together with RectangleShape gives square
     * image edges. `animationCorner` is the only value in this block built directly as a
     * RoundedCornerShape.
     */
    override val sheetStyle = InformationDialogStyle(
        title = TextStyle3(typography.titleSmall()),
        titlePadding = PaddingValues(bottom = 24.dp),
        titleSize = 40.dp,
        subtitlePadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
        subtitleSize = 48.dp,
        content = PaddingValues(0.dp),
        mainPadding = PaddingValues(top = 24.dp),
        corner = 8.dp,
        placeholderTitle = TextStyle3(
            typography.bodyMedium(),
            maxLines = 2
        ),
        placeholderPadding = PaddingValues(bottom = 16.dp),
        flagTitle = TextStyle3(
            typography.titleExtraLarge()
        ),
        actionSize = 32.dp,
        actionEndPadding = PaddingValues(end = 8.dp),
        iconStyle = NodeHeaderLogoStyle(
            iconSize = 72.dp,
            corner = 24.dp,
            spacing = 4.dp
        ),
        iconCorner = 215.dp,
        sheetCorner = 32.dp,
        imagePaddingA = 12.dp,
        imagePaddingB = 22.dp,
        imageCorner = 0.dp,
        shape = RectangleShape,
        active = PaddingValues(16.dp),
        animationCorner = RoundedCornerShape(10.dp),
        headerStyle = TextStyle3(
            typography.captionSmall()
                .copy(textDecoration = TextDecoration.Underline),
        ),
        toggleStyle = PaddingValues(vertical = 0.dp),
        activeCorner = 40.dp,
        activeSize = 24.dp,
        toggleCornerOne = 333.dp,
        toggleCornerTwo = 40.dp,
        outerPadding = PaddingValues(bottom = 12.dp),
    )
    /**
     * The elevation is zeroed in every state, as in `listItemStyle`, but no shape is passed here.
     * The icon size reuses the bare number of the caption font size as dp, so a 12-unit caption
     * font yields a 12.dp icon, and that number is taken without its unit. Title and label are
     * each held to one line.
     */
    override val inputStyle = InputSpec(
        elevationStyle = CardStyle(
            elevationStyle = ElevationStyle(
                dragged = 0.dp,
                hovered = 0.dp,
                pressed = 0.dp,
                focused = 0.dp,
                defaults = 0.dp,
                disabled = 0.dp,
            )
        ),
        title = TextStyle3(typography.titleMedium(), maxLines = 1),
        titleSpacing = 16.dp,
        labelSpacing = 0.dp,
        label = TextStyle3(typography.titleExtraLarge(), maxLines = 1),
        // icon sized to the caption font size
        icon = IconStyle(
            size = typography.captionSmall().fontSize.value.dp,
            padding = PaddingValues(start = 4.dp)
        ),
        pairMaxWidth = 215.dp,
        pairHeight = 32.dp,
        boxPadding = 12.dp,
    )
    /**
     * `tabShape` pairs a shape rounding only the top corners with one rounding only the bottom
     * corners, each by 6.dp, which equals the 6.dp `height`. The tab label and the main style are
     * both limited to one line.
     */
    override val tabStyle = ListNodeStyle(
        style = TextStyle3(
            typography.labelMedium(),
            maxLines = 1,
            padding = PaddingValues(bottom = 16.dp),
        ),
        padding = PaddingValues(top = 0.dp, bottom = 8.dp),
        tabStyle = TextStyle3(
            typography.captionSmall(),
            maxLines = 1,
            padding = PaddingValues(end = 8.dp),
        ),
        height = 6.dp,
        alignment = Alignment.Top,
        tabShape = Pair(
            RoundedCornerShape(
                topStart = 6.dp,
                topEnd = 6.dp,
            ),
            RoundedCornerShape(
                bottomEnd = 6.dp,
                bottomStart = 6.dp,
            )
        ),
        tabWidth = 0.5.dp,
        selectedSpacing = PaddingValues(bottom = 8.dp)
    )
    /**
     * The "more" text gets 9.dp above and 8.dp below, and the main text shows at most 2 lines
     * before the show-more/less control applies.
     */
    override val expandStyle = ExpandSpec(
        style = TextStyle3(
            typography.captionSmall(),
            maxLines = 2,
        ),
        more = TextStyle3(
            typography.overlineLarge(),
            padding = PaddingValues(top = 9.dp, bottom = 8.dp),
        ),
        corner = 8.dp,
        mode = StyleMode.SHOW_MORE_LESS,
        shape = ShapeDefaults.roundedShape(),
    )
    /**
     * The page indicator is 8.dp high and 6.dp wide, and chips are 8.dp high with 6.dp padding.
     * `imagePadding` takes the library's default placement, not a dp value.
     */
    override val progressStyle = ImageGalleryStyle(
        scrollerStyle = TextStyle3(typography.labelMedium(), maxLines = 3),
        imagePadding = GalleryIndicator.Placement.Default,
        scrollerChipStyle = ImageGalleryStyle.PageIndicatorStyle(
            pageIndicatorHeight = 8.dp,
            pageIndicatorWidth = 6.dp,
            chipHeight = 8.dp,
            chipPadding = 6.dp
        ),
        spacer = 2.dp
    )
    /**
     * Centring is applied by copying the typography style with TextAlign.Center, not through
     * TextStyle3's `alignment` argument as in `promptStyle`. `size` is 0.dp and `scale` is 1f, the
     * identity scale.
     */
    override val switchStyle = PullQuoteStyle(
        title = TextStyle3(typography.titleLarge().copy(textAlign = TextAlign.Center)),
        subtitle = TextStyle3(typography.titleExtraLarge()),
        iconPadding = 1.dp,
        leadingIconSize = 8.dp,
        trailingIconSize = 12.dp,
        trailingContainerSize = 24.dp,
        trailingIconOffset = 20.dp,
        edgeBottom = 48.dp,
        spacing = 40.dp,
        edgePadding = 8.dp,
        size = 0.dp,
        scale = 1f,
    )
    /**
     * The colour is forced to black over whatever colour titleSmall carries, so this text ignores
     * the typography colour.
     */
    val headerStyle = CheckboxStyles(
        style = TextStyle3(typography.titleSmall().copy(color = Color.Black),)
    )
    /**
     * The end padding (16.dp) is larger than the start padding (12.dp), and top and bottom are
     * 4.dp each.
     */
    override val chipStyle = NewUpdatesPillStyle(
        style = TextStyle3(typography.titleSmall()),
        paddingValues = PaddingValues(start = 12.dp, top = 4.dp, end = 16.dp, bottom = 4.dp),
        roundedCornerShape = ShapeDefaults.roundedShape()
    )
    /**
     * Every CarouselStyle setting comes from its defaults.
     */
    override val spacerStyle = CarouselStyle()
    /**
     * The title is held to one line with 16.dp horizontal padding, and `breakStrategy` is switched
     * on only for it.
     */
    override val searchStyle = AppBarStyles(
        title = TextStyle3(
            typography.titleMedium(),
            maxLines = 1,
            padding = PaddingValues(horizontal = 16.dp),
            breakStrategy = true
        ),
        subtitle = TextStyle3(typography.titleSmall()),
        height = 60.dp,
        size = 40.dp,
        spacing = PaddingValues(horizontal = 16.dp)
    )
    /**
     * Only the collapsed size, 124.dp, is given, and this value is not part of ComponentStyles2.
     */
    val dividerStyle = TopOverlayContainerStyle(
        collapsedSize = 124.dp,
    )
    /**
     * The scale runs 4, 8, 12, 16, 20 and 24 dp from quarterSpace to extraSpace, while doubleSpace
     * is 0.dp.
     */
    override val spacingStyle = PaddingStyle(
        doubleSpace = 0.dp,
        quarterSpace = 4.dp,
        halfSpace = 8.dp,
        moderateSpace = 12.dp,
        mediumSpace = 16.dp,
        tripleSpace = 20.dp,
        extraSpace = 24.dp,
    )
    /**
     * The leading and trailing actions mirror each other: 6.dp on the outer side, 16.dp on the
     * inner side and 16.dp at the bottom. Title and message are both centred.
     */
    override val promptStyle = PromptStyle(
        title = TextStyle3(typography.titleLarge(), alignment = TextAlign.Center),
        message = TextStyle3(typography.titleExtraLarge(), alignment = TextAlign.Center),
        leadingAction = TextStyle3(
            typography.titleSmall(),
            padding = PaddingValues(start = 6.dp, end = 16.dp, bottom = 16.dp)
        ),
        trailingAction = TextStyle3(
            typography.titleSmall(),
            padding = PaddingValues(start = 16.dp, end = 6.dp, bottom = 16.dp)
        ),
        shape = ShapeDefaults.roundedShape(),
        borderWidth = 1.dp,
    )
    override val headingStyle = HeadingSpec(
        style = TextStyle3(typography.titleLarge()),
    )
    /**
     * The underline on `pageTitle` is added by copying labelLarge, so the shared label style
     * itself is left as it is.
     */
    override val footerStyle = ButtonStyles(
        pageHeader = TextStyle3(
            typography.headlineSmall(),
        ),
        pageTitle = TextStyle3(
            typography.labelLarge().copy(
                textDecoration = TextDecoration.Underline
            ),
        ),
        iconSize = 24.dp,
        dividerHeight = 2.dp,
        minHeight = 32.dp,
        spacing = 4.dp,
    )
    /**
     * The badge suffix takes every CenterBadgeStyle default, unlike the 48.dp/24.dp badges above.
     * The progress style has empty padding but otherwise matches `dialogStyle`'s. The helper field
     * repeats `dialogStyle`'s field except for its 6.dp start padding. `iconSize` at 137.dp is far
     * larger than the other sizes in this class.
     */
    override val formStyle = DialogStyles(
        titlePadding = PaddingValues(start = 10.dp, top = 10.dp, bottom = 10.dp),
        instructionPadding = PaddingValues(start = 12.dp, end = 12.dp),
        iconSize = 137.dp,
        fieldLabel = TextStyle3(typography.labelSmall(), maxLines = 3),
        fieldError = TextStyle3(typography.captionSmall(), maxLines = 2),
        suffix = BadgeStyle3.CenterBadgeStyle(),
        footerStyle = PurchaseBadgeStyle(style = TextStyle3(typography.captionSmall())),
        boxSize = BorderStyle(),
        iconStyle = TextStyle3(typography.captionSmall(), maxLines = 1),
        bordered = AvailabilityBadgeStyle(labelStyle = TextStyle3(typography.captionSmall(), maxLines = 1)),
        chipStyle = DownloadStatusStyle(
            padding = PaddingValues(),
            contentPadding = 12.dp,
            labelStyle = TextStyle3(typography.captionSmall(), padding = PaddingValues(horizontal = 4.dp))
        ),
        suffixStyle = HelperStyles(
            linkStyle = FieldSpec(
                padding = PaddingValues(start = 6.dp),
                label = TextStyle3(typography.captionSmall(), maxLines = 2),
                iconPadding = PaddingValues(start = 4.dp),
                boxSize = 12.dp
            ),
            suffixCorner = PaddingValues(4.dp)
        )
    )
}
