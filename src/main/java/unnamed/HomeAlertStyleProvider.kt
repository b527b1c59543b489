/*
 * Builds a declarative layout tree for a full-screen home alert: a dimmed overlay box that centers
 * a fixed-size rounded card, which layers a background image, a top-end close icon and a
 * scrollable vertical column of texts and up to two buttons. content is the entry point; it calls
 * mainContainer, which fans out to the image, icon and body builders, and each click callback is
 * passed unchanged down to the box that owns it. Card size, body width and padding, button width,
 * body alignment and background image variant are chosen from the R.bool.tablet resource and
 * isLandscape(), giving separate phone-portrait, phone-landscape and tablet layouts. Text and
 * button builders return empty placeholders when their string is null.
 */
package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.booleanResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

public class HomeAlertStyleProvider(
    private val typography: ThemeSource,
    private val colors: ColorScheme
) : ComposableFactory {

    /**
     * Returns an OVERLAY stack whose parent box fills the available size with the scrim, and whose
     * only child is the centered card. It has to run inside composition, because the builders
     * below read boolean resources and call remember.
     */
    @Composable
    override fun content(
        alertContent: HomeAlertContent,
        onPrimaryClick: () -> Unit,
        onSecondaryClick: () -> Unit,
        onCloseClick: () -> Unit
    ): StackContent = StackContent(
        parent = Box(
            boxConfig = BoxConfig(
                layoutConfig = SizeSpec.FillSize
            ), viewConfig = ViewStyleConfiguration(
                // Semi-transparent black scrim behind the alert
                Background.SolidColor2(ShimmerValue.ColorValue(Color(0xCC000000)))
            ), customTestMetadata = AccessibilityConfiguration(
                contentDescription = "homeAlertsTransparentContainer"
            )
        ), orientation = Orientation.OVERLAY, alignment = PopupPosition.CENTER,
        children = listOf(
            mainContainer(alertContent, onPrimaryClick, onSecondaryClick, onCloseClick)
        )
    )

    /**
     * Computed once when the provider is constructed, from typography.bodyText() with weight and
     * line height overridden; only the headline text uses it.
     */
    private val bodyTextStyle: TextStyle = typography.bodyText().copy(
        fontWeight = FontWeight.W400, lineHeight = 16.sp
    )

    /**
     * Computed once at construction; only the footer text uses it, with size, weight and line
     * height overridden on typography.titleText().
     */
    private val titleTextStyle: TextStyle = typography.titleText().copy(
        fontSize = 18.sp, fontWeight = FontWeight.W700, lineHeight = 20.sp
    )

    /**
     * Gives the alignment of the body column inside the card.
     */
    @Composable
    private fun bodyOverlayContainerAlignment(): PopupPosition {
        return when {
            // The tablet check comes first, so a tablet in landscape stays centered; RIGHT is used
            // only for a phone in landscape.
            booleanResource(R.bool.tablet) -> PopupPosition.CENTER
            isCompactLandscape() -> PopupPosition.RIGHT
            else -> PopupPosition.CENTER
        }
    }

    /**
     * True only on a non-tablet device in landscape.
     */
    @Composable
    private fun isCompactLandscape() = !booleanResource(R.bool.tablet) && isLandscape()

    /**
     * Picks which of the three background image variants the card shows, with the tablet flag
     * taking precedence over orientation.
     */
    @Composable
    private fun retrieveHomeAlertStyleType(): HomeAlertStyleType = when {
        booleanResource(R.bool.tablet) -> HomeAlertStyleType.REGULAR
        isLandscape() -> HomeAlertStyleType.COMPACT_LANDSCAPE
        else -> HomeAlertStyleType.COMPACT_PORTRAIT
    }

    @Composable
    private fun backgroundImageConfiguration(
        alertContent: HomeAlertContent,
    ) = Layouts.align(
        image = createBackgroundImage(
            backgroundImage = when (retrieveHomeAlertStyleType()) {
                // Each style type reads its own image getter; the returned string may be null and
                // is passed on as is.
                HomeAlertStyleType.REGULAR -> alertContent.regularBackgroundImage()
                HomeAlertStyleType.COMPACT_PORTRAIT -> alertContent.portraitBackgroundImage()
                HomeAlertStyleType.COMPACT_LANDSCAPE -> alertContent.landscapeBackgroundImage()
            }
        ), alignment = PopupPosition.CENTER, fitScale = ScaleMode.CropScale()
    )

    /**
     * The close icon sits in a box with 8f padding that owns the click; remember keeps the same
     * interaction source across recompositions of this call site.
     */
    @Composable
    private fun closeIconConfig(onClick: () -> Unit): IconConfiguration = IconConfiguration(
        icon = Box(
            boxConfig = BoxConfig(
                padding = Padding(8f)
            ), clickAction = ClickableConfig(
                interactionSource = remember { MutableInteractionSource() },
                onClick = onClick
            )
        ), iconSpecs = IconConfig(
            iconImage = Icons.Default.Close, colorFilter = ShimmerValue.ColorValue(colors.accentColor())
        ), customTestMetadata = AccessibilityConfiguration(
            contentDescription = "homeAlertsCloseButton", accessibilityLabel = "Close"
        )
    )

    /**
     * Builds the card as an OVERLAY stack of background image, close icon aligned TOP_END, and
     * body column. For example, a phone in portrait gets a 331 by 472 dp card, a phone in
     * landscape 620 by 332, and a tablet 540 by 556.
     */
    @Composable
    private fun mainContainer(
        alertContent: HomeAlertContent,
        onPrimaryClick: () -> Unit,
        onSecondaryClick: () -> Unit,
        onCloseClick: () -> Unit,
    ): LayoutItem = Layouts.stack(
        content = StackContent(
            parent = Box(
                boxConfig = BoxConfig(
                    layoutConfig = SizeSpec.FixedSize(
                        width = Dimension(containerSize().first.value), height = Dimension(containerSize().second.value)
                    )
                ), viewConfig = ViewStyleConfiguration(
                    backgroundStyle = Background.SolidColor2(
                        ShimmerValue.ColorValue(alertContent.backgroundColor()?.let { runCatching { Color(android.graphics.Color.parseColor(it)) }.getOrNull() } ?: colors.mainBackground())
                    ), chipSpecs = listOf(ChipSpec.ShapeSpec.Rounded(24))
                )
            ), orientation = Orientation.OVERLAY,
            children = listOf(
                backgroundImageConfiguration(alertContent = alertContent), Layouts.align(
                    closeIconConfig(onClick = onCloseClick), PopupPosition.TOP_END, ScaleMode.FitScale
                ), bodyVerticalContainer(alertContent, onPrimaryClick, onSecondaryClick, )
            )
        ), alignment = PopupPosition.CENTER
    )

    /**
     * Wraps the URL in an image model that fills its box; a null URL is not filtered out here.
     */
    private fun createBackgroundImage(backgroundImage: String?) = ImageConfiguration(
        imageViewLayout = BoxConfig(
            layoutConfig = SizeSpec.FillSize
        ),
        imageConfig = CuentoImageConfig(
            imageModel = ImageModel(
                url = backgroundImage
            )
        ), customTestMetadata = AccessibilityConfiguration(
            contentDescription = "homeAlertsBackgroundImage"
        )
    )

    /**
     * Builds the scrollable vertical column of texts and buttons. Its width comes from
     * bodyVerticalContainerSpecs, its padding from bodyVerticalContainerPadding, and its placement
     * within the card from bodyOverlayContainerAlignment.
     */
    @Composable
    private fun bodyVerticalContainer(
        alertContent: HomeAlertContent,
        onPrimaryClick: () -> Unit,
        onSecondaryClick: () -> Unit
    ): LayoutItem = Layouts.stack(
        content = StackContent(
            parent = Box(
                boxConfig = BoxConfig(
                    layoutConfig = SizeSpec.FixedWidthBackground(
                        width = Dimension(bodyVerticalContainerSpecs()),
                    ), padding = bodyVerticalContainerPadding()
                )
            ), orientation = Orientation.VERTICAL, alignment = PopupPosition.CENTER, scrollOption = ScrollMode.INLINE,
            children = listOf(
                createFooterText(
                    footerText = alertContent.footerText()
                ),
                createDetailText(
                    detailText = alertContent.detailText()
                ),
                createHeadlineText(
                    headlineText = alertContent.headlineText()
                ), bodyButtonsVerticalContainer(alertContent, onPrimaryClick, onSecondaryClick, )
            )
        ), alignment = bodyOverlayContainerAlignment()
    )

    /**
     * Both non-tablet branches return 320f, so only a tablet gets a different width (540f, the
     * same as the tablet card width).
     */
    @Composable
    private fun bodyVerticalContainerSpecs(): Float = when {
        booleanResource(R.bool.tablet) -> 540f
        isCompactLandscape() -> 320f
        else -> 320f
    }

    /**
     * Padding values differ per layout: tablet and phone portrait share three of their four
     * values, while phone landscape uses its own set.
     */
    @Composable
    private fun bodyVerticalContainerPadding(): Padding = when {
        booleanResource(R.bool.tablet) -> Padding(24f, 24f, 278f, 32f)
        isCompactLandscape() -> Padding(0f, 40f, 60f, 40f)
        else -> Padding(24f, 24f, 220f, 32f)
    }

    /**
     * Stacks the primary button above the secondary one. Only the width from buttonSize is used
     * here; its 40 dp height is not read.
     */
    @Composable
    private fun bodyButtonsVerticalContainer(
        alertContent: HomeAlertContent,
        onPrimaryClick: () -> Unit,
        onSecondaryClick: () -> Unit
    ): LayoutItem = Layouts.stack(
        content = StackContent(
            parent = Box(
                boxConfig = BoxConfig(
                    layoutConfig = SizeSpec.FixedWidthBackground(
                        width = Dimension(buttonSize().first.value)
                    )
                )
            ), orientation = Orientation.VERTICAL, alignment = PopupPosition.CENTER,
            children = listOf(
                primaryButtonConfig(alertContent.primaryButtonText(), onPrimaryClick), secondaryButtonConfig(
                    alertContent.secondaryButtonText(), onSecondaryClick
                )
            )
        ), alignment = PopupPosition.CENTER
    )

    /**
     * The primary button gets the filled primary background with the accent color as text color.
     */
    @Composable
    private fun primaryButtonConfig(
        config: String?,
        onClick: () -> Unit
    ): LayoutItem = Layouts.align(
        image = buttonConfig(
            config = config, colors.primaryButtonBackground(), colors.accentColor(), typography.buttonText(), testContentDescription = "homeAlertsPrimaryButton", onClick = onClick
        ), fitScale = ScaleMode.FitScale
    )

    /**
     * The secondary button has a transparent background, so only its text in
     * colors.secondaryButtonText() shows.
     */
    @Composable
    private fun secondaryButtonConfig(
        config: String?,
        onClick: () -> Unit
    ): LayoutItem = Layouts.align(
        buttonConfig(
            config = config, Color.Transparent, colors.secondaryButtonText(), typography.buttonText(), testContentDescription = "homeAlertsSecondary", onClick = onClick
        ), fitScale = ScaleMode.FitScale
    )

    /**
     * Builds one button: a rounded box, 40 dp high with corner radius 6, that owns the click, plus
     * a centered label that carries the test description. contentPadding is never passed by the
     * callers above, so it always keeps its default.
     */
    @Composable
    private fun buttonConfig(
        config: String?,
        backgroundColor: Color,
        textColor: Color,
        style: TextStyle,
        contentPadding: Padding = Padding(),
        testContentDescription: String? = null,
        onClick: () -> Unit
    ): ButtonConfiguration = when(config) {
        // Only a null text yields DefaultStyles.empty(); an empty string still builds a clickable
        // button. A null testContentDescription becomes an empty string.
        null -> DefaultStyles.empty()
        else -> ButtonConfiguration(
            Box(
                boxConfig = BoxConfig(
                    layoutConfig = SizeSpec.RoundedBackground(
                        height = DimensionConstraint(40.dp)
                    ), padding = contentPadding
                ),
                viewConfig = ViewStyleConfiguration(
                    backgroundStyle = Background.SolidColor2(ShimmerValue.ColorValue(backgroundColor)), chipSpecs = listOf(ChipSpec.ShapeSpec.Rounded(6))
                ),
                clickAction = ClickableConfig(
                    interactionSource = remember { MutableInteractionSource() },
                    onClick = onClick
                )
            ),
            ErrorLabel(
                textContent = TextContent(config),
                labelStyle = LabelStyleConfiguration(
                    textColor = ShimmerValue.ColorValue(textColor), style = LabelTextStyle.StyleRef(style), textOptions = listOf(
                        TextLayoutOption.TextAlignment(TextAlign.Center)
                    )
                ),
                customTestMetadata = AccessibilityConfiguration(
                    contentDescription = testContentDescription ?: ""
                )
            )
        )
    }

    /**
     * Button height is 40 dp in every layout. The width is 240 dp on a tablet, 280 dp on a phone
     * in landscape and 320 dp on a phone in portrait.
     */
    @Composable
    private fun buttonSize(): Pair<Dp, Dp> = when {
        booleanResource(R.bool.tablet) -> 240f.dp to 40f.dp
        isCompactLandscape() -> 280f.dp to 40f.dp
        else -> 320f.dp to 40f.dp
    }

    /**
     * Called twice when the card is built, once for each dimension; both calls resolve to the same
     * branch.
     */
    @Composable
    private fun containerSize(): Pair<Dp, Dp> = when {
        booleanResource(R.bool.tablet) -> 540f.dp to 556f.dp
        isCompactLandscape() -> 620f.dp to 332f.dp
        else -> 331f.dp to 472f.dp
    }

    /**
     * Footer text uses the title style and text color with 12f bottom spacing.
     */
    private fun createFooterText(footerText: String?): LayoutItem = Layouts.align(
        alignment = PopupPosition.CENTER,
        image = createTextConfig(footerText, colors.textColor(), titleTextStyle, bottomPadding = 12f)
    )

    /**
     * Headline uses the body style with 24f bottom spacing, the largest gap before the buttons.
     */
    private fun createHeadlineText(headlineText: String?): LayoutItem = Layouts.align(
        alignment = PopupPosition.CENTER,
        image = createTextConfig(headlineText, colors.textColor(), bodyTextStyle, bottomPadding = 24f)
    )

    /**
     * Detail text stands out in the accent color, with typography.detailText() and 12f bottom
     * spacing.
     */
    private fun createDetailText(detailText: String?) = Layouts.align(
        image = createTextConfig(detailText, colors.accentColor(), typography.detailText(), bottomPadding = 12f),
        alignment = PopupPosition.CENTER
    )

    /**
     * Shared label builder for the three texts; only the bottom padding separates a label from the
     * next one.
     */
    private fun createTextConfig(
        text: String?,
        textColor: Color,
        textStyle: TextStyle,
        bottomPadding: Float
    ): ErrorLabel = when(text) {
        // A null string gives DefaultLabels.empty(), so a missing text adds no padding; an empty
        // string still gets its padded label.
        null -> DefaultLabels.empty()
        else -> {
            ErrorLabel(
                container = Box(
                    boxConfig = BoxConfig(
                        padding = Padding(
                            bottom = bottomPadding
                        )
                    )
                ),
                textContent = TextContent(text),
                labelStyle = LabelStyleConfiguration(
                    textColor = ShimmerValue.ColorValue(textColor), style = LabelTextStyle.StyleRef(textStyle), textOptions = listOf(
                        TextLayoutOption.TextAlignment(TextAlign.Center)
                    )
                )
            )
        }
    }
}
