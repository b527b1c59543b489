/*
 * Builds a podcast card as a tree of layout items that is rebuilt on each composition. `create`
 * stacks three layers: a faded copy of the thumbnail, a gradient tinted with the theme background,
 * and a vertical content column. The column holds the cover image, the text block and a horizontal
 * row of listen platforms. The same `ComponentData.detail` is cast to
 * `ComponentDetail.Capability.Media` for the images and platforms, and to
 * `ComponentDetail.Capability.Text` for the text, so it must satisfy both types or a cast
 * exception is thrown. Platforms are split so the first three become buttons and the rest go to an
 * overflow menu whose open state is kept with `remember`.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp

/**
 * Factory class responsible for creating composable UI elements for
 * "Podcast Stacked Card" components.
 *
 * This factory handles:
 * - A background image with a gradient overlay.
 * - Podcast content (cover image, title, description, and platform links).
 * - UI interactions like platform button clicks and overflow menu expansion.
 *
 * @property themeProvider Provides theme-related information (e.g., colors).
 * @property resourceProvider Provides access to resources like images.
 * @property platformsFactory Builds the overflow menu for the platforms beyond the first three.
 * @property onPlatformClick Callback triggered when a platform button is clicked.
 */
class PodcastStackedCardStackFactory(
    val themeProvider: ExperimentConfig,
    val resourceProvider: ImageIdResolver,
    val platformsFactory: OverflowMenuConfigurationFactory,
    val onPlatformClick: (ModuleInfo) -> Unit
) {
    /**
     * Creates a stack representing the podcast card, including a background image,
     * a gradient overlay and a content stack with podcast details.
     *
     * @param element The content element containing the card details.
     * @return A BlockStack representing the podcast card.
     */
    @Composable
    fun create(element: ComponentData): BlockStack {
        // The gradient is listed between the faded background and the content, so in the overlay
        // layer it sits over the image and under the text and buttons; the background and gradient
        // both fill the card, while the content takes its own size.
        return BlockStack(
            configuration = LayoutDefaults.withTestTag("podcastStackedCardContainer").copy(
                style = ViewStyleConfiguration(decorations = listOf(DecorationDefaults.cardShape()))
            ),
            layer = StackLayer.OVERLAY,
            item = listOf(
                backgroundImage(element).asAlignedChild(
                    sizing = ChildSizing.FillSize,
                ),
                gradientOverlay(),
                podcastContent(element).asAlignedStackChild()
            )
        )
    }

    /**
     * Renders the background image of the podcast card with reduced opacity.
     *
     * @param element The content element containing background details.
     * @return A LoadingOverlay composable displaying the background image.
     */
    @Composable
    fun backgroundImage(element: ComponentData): LoadingOverlay {
        // The cast to `Media` throws if the element's detail is not a media capability; the cover
        // image reads the same thumbnail.
        return image(
            element = (element.detail as ComponentDetail.Capability.Media).thumbnail,
            sizeSpec = SizeSpec.FillSize,
            imageState = SingletonState.IdleState,
            resourceProvider = resourceProvider,
            decorations = listOf(Decoration.OpacitySpec(40f)),
            testTag = "podcastStackedBackgroundImage"
        )
    }


    /**
     * Creates a gradient overlay for the podcast card.
     *
     * @return A LayoutItem containing the gradient overlay.
     */
    fun gradientOverlay(): LayoutItem {
        // The gradient reuses the theme's background colour, changing only its alpha, so the card
        // blends with the surrounding surface.
        val cardBackground = themeProvider.colors.background

        // The gradient runs from 50% to 90% of the background colour's alpha across two stops, so
        // the lower end of the card is more strongly covered than the top.
        return AgeGatingLayoutConfiguration(
            configuration = BoxConfig(
                size = SizeSpec.FillSize,
            ),
            style = ViewStyleConfiguration(
                background = Background.LinearGradientBackground(
                    colors = listOf(
                        ColorSpec.ColorValue(cardBackground.copy(alpha = 0.5f)),
                        ColorSpec.ColorValue(cardBackground.copy(alpha = 0.9f))
                    )
                )
            ),
            accessibility = AccessibilityConfiguration(testTag = "podcastStackedCardGradient")
        ).asAlignedChild(
            sizing = ChildSizing.FillSize
        )
    }

    /**
     * Builds the content column in a fixed order: centred cover, then text, then the platform row.
     * The 45 end padding keeps the whole column clear of the card's right edge.
     */
    @Composable
    fun podcastContent(detail: ComponentData): BlockStack {
        return BlockStack(
            configuration = AgeGatingLayoutConfiguration(
                configuration = BoxConfig(
                    size = SizeSpec.FillWidth(),
                    padding = Padding(end = 45f)
                )
            ),
            layer = StackLayer.VERTICAL,
            item = listOf(
                podcastCoverImage(detail).asAlignedChild(
                    alignment = Alignment3.CENTER
                ),
                podcastTextContent(detail).asAlignedStackChild(),
                podcastListenPlatformsContent(detail).asAlignedStackChild()
            )
        )

    }

    /**
     * Renders the podcast cover image composable.
     *
     * @param element The content element containing podcast cover details.
     * @return A LoadingOverlay composable for the cover image.
     */
    @Composable
    fun podcastCoverImage(element: ComponentData): LoadingOverlay {
        // Uses the same thumbnail as the background, at a fixed 160 by 160, with the card shape
        // and a shadow in the theme's shadow colour.
        return image(
            element = (element.detail as ComponentDetail.Capability.Media).thumbnail,
            sizeSpec = SizeSpec.FixedSize(
                width = Dimension2(160f),
                height = Dimension2(160f)
            ),
            imageState = SingletonState.ReadyState,
            resourceProvider = resourceProvider,
            decorations = listOf(
                DecorationDefaults.cardShape(),
                Decoration.ShadowSpec(
                    25, 5,
                    ColorSpec.ColorValue(themeProvider.colors.shadow)
                )
            ),
            testTag = "podcastStackedCoverImage"
        )
    }

    /**
     * Casts the same detail to `Text`, so the element's detail must be both a media and a text
     * capability.
     */
    @Composable
    fun podcastTextContent(detail: ComponentData): BlockStack {
        return BlockStack(
            configuration = AgeGatingLayoutConfiguration(
                configuration = BoxConfig(
                    size = SizeSpec.FillWidth(),
                    padding = Padding(start = 16f, top = 16f, end = 45f)
                )
            ),
            layer = StackLayer.VERTICAL,
            item = createTextPlaceableContent(detail.detail as ComponentDetail.Capability.Text)
        )
    }

    @Composable
    fun createTextPlaceableContent(detail: ComponentDetail.Capability.Text): List<LayoutItem> {
        // Each of the three helpers may return null, and `listOfNotNull` drops those, so the
        // column holds zero to three items, always in the order title, description, listen label.
        // The listen label takes no text from the detail.
        return listOfNotNull(
            titleText(
                text = detail.primaryText,
                themeProvider = themeProvider,
                padding = Padding(bottom = 8f),
                testTag = "podcastStackedTitleText"
            )?.let { it.asAlignedChild() },
            descriptionText(
                text = detail.secondaryText,
                themeProvider = themeProvider,
                padding = Padding(bottom = 8f),
                testTag = "podcastStackedDescriptionText"
            )?.let { it.asAlignedChild() },
            listenText(
                themeProvider = themeProvider,
                padding = Padding(end = 20f),
                testTag = "podcastStackedListenText"
            )?.let { it.asAlignedChild() }
        )
    }

    /**
     * Builds the platform row: a flexible block of up to three buttons, followed by the overflow
     * control when more platforms exist.
     */
    @Composable
    fun podcastListenPlatformsContent(element: ComponentData): BlockStack {
        // Only `ModuleInfo` entries of the external actions are kept; a missing action list or
        // missing items yields an empty list and no buttons.
        val platforms = (element.detail as ComponentDetail.Capability.Media).externalActions?.items
            ?.filterIsInstance<ModuleInfo>() ?: emptyList()
        // With five platforms, `take(3)` gives buttons for indexes 0 to 2 and `drop(3)` leaves two
        // for the overflow menu; with two platforms, both are buttons and the overflow list is
        // empty.
        val topPlatforms = platforms.take(3)
        val remainingPlatforms = platforms.drop(3)

        // When `renderPodcastOverflow` returns null, `listOfNotNull` leaves the button block as
        // the only child of the row.
        return BlockStack(
            configuration = AgeGatingLayoutConfiguration(
                configuration = BoxConfig(
                    size = SizeSpec.FillWidth(),
                    padding = Padding(
                        start = 16f,
                        top = 16f,
                        end = 8f,
                        bottom = 16f
                    )
                )
            ),
            layer = StackLayer.HORIZONTAL,
            alignment = Alignment3.LEFT,
            item = listOfNotNull(
                podcastListenPlatformsButtons(
                    topPlatforms,
                    element
                ).asAlignedStackChild(
                    sizing = ChildSizing.Flex()
                ),
                renderPodcastOverflow(element, remainingPlatforms)
            )
        )
    }

    /**
     * The button block uses flexible sizing in the row, so it takes the width left over after the
     * overflow control, while each button keeps its own fixed width.
     */
    @Composable
    fun podcastListenPlatformsButtons(
        platforms: List<ModuleInfo>,
        element: ComponentData
    ): BlockStack {
        return BlockStack(
            configuration = AgeGatingLayoutConfiguration(
                configuration = BoxConfig(size = SizeSpec.FillWidth())
            ),
            layer = StackLayer.HORIZONTAL,
            alignment = Alignment3.LEFT,
            item = platforms.mapIndexed { index, platform ->
                createPlatformButton(index, platform, element).asAlignedChild(
                    sizing = ChildSizing.Flex(false)
                )
            }
        )
    }

    /**
     * Only the first button has no start padding, so three buttons of 52 dp each take 52 + 56 + 56
     * = 164 across. The click lambda captures this element and platform and calls
     * `handlePlatformClick` only when tapped, not during composition.
     */
    @Composable
    fun createPlatformButton(index: Int, platform: ModuleInfo, element: ComponentData): ButtonIcon {
        return platformButton(
            platform = platform,
            layoutConfig = SizeSpec.Fixed(
                size = CellSize(
                    width = 52.dp
                )
            ),
            padding = Padding(
                start = if (index == 0) 0f else 4f
            ),
            themeProvider = themeProvider,
            resourceProvider = resourceProvider,
            onClick = { handlePlatformClick(element, platform, onPlatformClick) },
            testTag = "podcastStackedPlatformButtons")
    }

    /**
     * Returns null when there is nothing to overflow, so no overflow control is laid out.
     */
    @Composable
    fun renderPodcastOverflow(
        element: ComponentData,
        overflowPlatforms: List<ModuleInfo>
    ): LayoutItem? {
        if (overflowPlatforms.isEmpty()) return null

        // The open state survives recomposition. The menu's `onToggle` writes it, and the next
        // recomposition reads it to show the close icon while the menu is open and the overflow
        // icon while it is shut.
        val isExpanded = remember { mutableStateOf(false) }
        val iconRes =
            if (isExpanded.value) IconRes.ic_close_small else IconRes.icon_overflow_menu


        // The overflow control is placed in an overlay stack centred in the platform row, with 4
        // start padding to match the gap between buttons.
        return BlockStack(
            configuration = AgeGatingLayoutConfiguration(
                configuration = BoxConfig(
                    size = SizeSpec.Fixed(),
                    padding = Padding(start = 4f)
                )
            ),
            layer = StackLayer.OVERLAY,
            item = platformsFactory
                .overflowMenu(
                    element = element,
                    menuItems = overflowPlatforms
                        .map { toOverflowMenuItem(it) },
                    icon = resourceProvider.lookupDrawable("icon_podcast_platform_placeholder"),
                    overflowConfig = overflowButton(iconRes),
                    onToggle = { isExpanded.value = it }
                )
                .let {
                    // `overflowMenu` may return null; in that case the stack is built with no
                    // children instead of failing.
                    listOfNotNull(
                        it?.let { overflowImage -> overflowImage.asAlignedChild() }
                    )
                }
        ).asAlignedStackChild(
            alignment = Alignment3.CENTER
        )
    }

    /**
     * The fixed 32 by 32 box with 8 of content padding on every side leaves a 16 by 16 area for
     * the icon. The icon id is passed in, so the caller chooses the close or overflow icon from
     * the open state.
     */
    fun overflowButton(iconRes: Int) = OverflowMenuConfiguration(
        container = AgeGatingLayoutConfiguration(
            configuration = BoxConfig(
                size = SizeSpec.FixedSize(width = Dimension2(32f), height = Dimension2(32f)),
                contentPadding = Padding(all = 8f)
            ),
            style = ViewStyleConfiguration(
                background = Background.SolidColor2(
                    ColorSpec.ColorValue(themeProvider.colors.overflowBackground)
                ),
                decorations = listOf(Decoration.ShapeSpec.RoundedBackground(percent = 100))
            )
        ),
        icon = IconConfig(
            id = iconRes,
            colour = ColorSpec.ColorValue(themeProvider.colors.overflowIcon),
        )
    )
}
