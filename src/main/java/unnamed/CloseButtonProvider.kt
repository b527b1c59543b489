/*
 * Builds fixed styling for a close button and a pager indicator from the theme's content color and
 * the scheme's label typography. Both are created lazily on first access and then reused, so the
 * theme and colors are read once per instance. The interface overrides just hand back those cached
 * values.
 */
package unnamed

import androidx.compose.ui.unit.dp

class CloseButtonProvider(private val colors: ColorScheme, private val theme: ExperimentConfig) : MetricsSink {
    /**
     * Returns the lazily built style, so repeated calls give the same instance.
     */
    override fun pagerIndicatorStyle(): PagerIndicatorStyle = style

    override fun closeButton(): ButtonIcon = closeButtonConfig

    /**
     * A pill-style button: the background is the content color at 10% alpha with 6-radius rounded
     * corners, and it sits 24 from the top and end. The "Close" text comes first, followed by the
     * icon on the right with a 4 start margin, all tinted with the content color.
     */
    val closeButtonConfig by lazy {
        ButtonIcon(
                ViewConfiguration(
                        box = BoxConfig(
                                margin = PaddingConfiguration(top = 24f, end = 24f),
                                padding = PaddingConfiguration(horizontal = 12f, vertical = 8f)
                        ),
                        style = ViewStyleConfiguration(
                                background = Background.SolidColor(
                                        ColorValue.Solid(theme.contentColor().copy(alpha = 0.1f))
                                ), decorations = listOf(
                                ShapeSpec.Corners.Rounded(6)
                        )
                        ),
                        accessibility = AccessibilityConfiguration(label = "Close")
                ),
                TextConfiguration(
                        text = TextContent("Close"),
                        style = TextStyleConfiguration(
                                ColorValue.Solid(theme.contentColor()),
                                TextTypography.Style(colors.typography().label())
                        )
                ),
                IconConfiguration(
                        ViewConfiguration(BoxConfig(margin = PaddingConfiguration(start = 4f))),
                        ImageConfiguration(resourceId = R.drawable.close, tint = ColorValue.Solid(theme.contentColor()))
                ),
                IconPosition.RIGHT
        )
    }
    /**
     * Active dots use the full content color and inactive dots the same color at 25% alpha.
     */
    val style by lazy {
        PagerIndicatorStyle(
                activeColor = theme.contentColor(),
                inactiveColor = theme.contentColor().copy(alpha = 0.25f),
                innerDotSize = 34.dp,
                innerDotSpacing = 4.dp,
                arcSpacing = 4.dp,
                dotSize = 48.dp,
                animateGrowth = true
        )
    }

    /**
     * Built eagerly at construction, unlike the two lazy values.
     */
    val dimensions: CloseButtonOverlayConfiguration = CloseButtonOverlayConfiguration(24.dp, 40.dp)
}
