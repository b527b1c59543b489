/*
 * Wraps each top-level feed item of a section in a decoration chosen from the item's flags and the
 * configured screen treatment, then adds a gutter spacer after it. Decorate asks getDecorationType
 * for a DecorationType, calls the matching Decorate… function, and then calls GutterSpacing. Every
 * decoration branch ends in InsetContentPadding, which measures its own width, provides it through
 * LocalWindowPixelWidth, pads the content and calls itemDecorator. Padding comes from two
 * providers: styleProvider gives per-item padding through defaultContentPadding, and
 * defaultStyleProvider gives theme padding through customThemePadding, whose horizontal insets are
 * combined with LocalMinHorizontalPadding.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

/** Decorates the top-level rendered item in a section. */
class TopLevelContainerDecorator(
    val screenTreatment: ScreenTreatment = ScreenTreatment.ScreenTreatmentSecondaryBackground,
    val defaultStyleProvider: @Composable (() -> SpacingValues) = { ContainerDecorator.defaultPadding },
    val shape: Shape = ContainerDecorator.cornerShape,
    val styleProvider: @Composable (FeedLead) -> SpacingValues,
) : ComposableContent {
    // Entry point per item: the decoration type is resolved on every composition, and
    // GutterSpacing runs after every branch, so no branch needs to add its own trailing gap.
    @Composable
    override fun Decorate(
        feedInstance: FeedLead,
        positionIndex: Int,
        sectionSize: Int,
        itemDecorator: @Composable ((position: Int, item: FeedLead) -> Unit),
    ) {
        when (getDecorationType(feedInstance)) {
            // Zero padding here means the item sits flush against whatever the surrounding list
            // provides.
            DecorationType.NoBackground -> DecorationNoBackground(
                feedInstance,
                positionIndex,
                itemDecorator = itemDecorator,
            )
            DecorationType.SecondaryBackground ->
                DecorateWithSecondaryBackground(feedInstance, positionIndex, itemDecorator)
            DecorationType.ThemeBackground -> DecorateWithThemeBackground(
                feedInstance,
                positionIndex,
                itemDecorator,
            )
            DecorationType.ContainerBackground -> DecorateWithContainerBackground(
                feedInstance,
                positionIndex,
                itemDecorator,
            )
            DecorationType.ContainerBackgroundNoVerticalPadding -> DecorateWithContainerBackgroundNoVerticalPadding(
                feedInstance,
                positionIndex,
                itemDecorator,
            )
            DecorationType.EdgeToEdge -> DecorateWithEdgeToEdge(feedInstance, positionIndex, itemDecorator)
            // Takeover, TakeoverParent and SectionTopicList can only come back from
            // getDecorationType when screenTreatment is ScreenTreatmentInsetPadded.
            DecorationType.Takeover -> DecorateWithTakeoverStyle(feedInstance, positionIndex, itemDecorator)
            DecorationType.SectionTopicList -> DecorateWithSectionTopicList(
                feedInstance,
                positionIndex,
                itemDecorator,
            )

            DecorationType.TakeoverParent ->
                DecorateWithTakeoverParentStyle(feedInstance, positionIndex, itemDecorator)
        }

        // Emitted as a sibling after the wrapper, so the gutter is outside any background or shape
        // the wrapper draws.
        GutterSpacing(feedInstance)
    }

    // Shaped card on the secondary background color, padded by defaultContentPadding through
    // InsetContentPadding's default argument.
    @Composable
    fun DecorateWithContainerBackground(
        feedInstance: FeedLead,
        positionIndex: Int,
        itemDecorator: @Composable (position: Int, item: FeedLead) -> Unit,
    ) {
        Box(
            modifier = Modifier
                .testTag("containerBackground")
                .shaped(shape)
                .background(AppTheme.theme.nodeColors.secondaryBackground),
        ) {
            InsetContentPadding(feedInstance, positionIndex, itemDecorator = itemDecorator)
        }
    }

    // Same shaped card as DecorateWithContainerBackground, but the per-item vertical padding is
    // dropped.
    @Composable
    fun DecorateWithContainerBackgroundNoVerticalPadding(
        feedInstance: FeedLead,
        positionIndex: Int,
        itemDecorator: @Composable (position: Int, item: FeedLead) -> Unit,
    ) {
        Box(
            modifier = Modifier
                .testTag("containerBackground")
                .shaped(shape)
                .background(AppTheme.theme.nodeColors.secondaryBackground),
        ) {
            val defaultPadding = defaultContentPadding(feedInstance)
            // Keeps only the horizontal insets: a default of start 16, top 8, end 16, bottom 12
            // becomes start 16, top 0, end 16, bottom 0. Reading with LayoutDirection.Ltr yields
            // the start and end values as stored, which are written back as start and end.
            val verticalPadding = PaddingValues(
                start = defaultPadding.calculateStartPadding(LayoutDirection.Ltr),
                top = 0.dp,
                end = defaultPadding.calculateEndPadding(LayoutDirection.Ltr),
                bottom = 0.dp,
            )
            InsetContentPadding(feedInstance, positionIndex, verticalPadding, itemDecorator)
        }
    }

    // Used both for explicit no-background items and as the final fallback; it adds no box,
    // background or padding around the item.
    @Composable
    fun DecorationNoBackground(
        feedInstance: FeedLead,
        positionIndex: Int,
        itemDecorator: @Composable (position: Int, item: FeedLead) -> Unit,
    ) {
        InsetContentPadding(
            feedInstance,
            positionIndex,
            PaddingValues(0.dp, 0.dp),
            itemDecorator,
        )
    }

    // Full-width box from edgeToEdgeWidth with no background and no inner padding, so the item
    // controls its own insets.
    @Composable
    fun DecorateWithEdgeToEdge(
        feedInstance: FeedLead,
        positionIndex: Int,
        itemDecorator: @Composable (position: Int, item: FeedLead) -> Unit,
    ) {
        Box(
            modifier = Modifier
                .testTag("edgeToEdgeBox")
                .edgeToEdgeWidth(),
        ) {
            InsetContentPadding(feedInstance, positionIndex, PaddingValues(0.dp, 0.dp), itemDecorator)
        }
    }

    // Full-width strip on the secondary background, with the item's own padding from
    // defaultContentPadding inside it.
    @Composable
    fun DecorateWithSecondaryBackground(
        feedInstance: FeedLead,
        positionIndex: Int,
        itemDecorator: @Composable (position: Int, item: FeedLead) -> Unit,
    ) {
        Box(
            modifier = Modifier
                .testTag("secondaryBackground")
                .edgeToEdgeWidth()
                .background(AppTheme.theme.nodeColors.secondaryBackground),
        ) {
            InsetContentPadding(feedInstance, positionIndex, itemDecorator = itemDecorator)
        }
    }

    // Full-width, full-height secondary background; horizontal insets come from the theme padding
    // instead of the per-item style.
    @Composable
    fun DecorateWithSectionTopicList(
        feedInstance: FeedLead,
        positionIndex: Int,
        itemDecorator: @Composable (position: Int, item: FeedLead) -> Unit,
    ) {
        Box(
            modifier = Modifier
                .testTag("secondaryBackground")
                .edgeToEdgeWidth()
                .fillMaxHeight()
                .background(AppTheme.theme.nodeColors.secondaryBackground),
        ) {
            val spacing = SpacingLocals.current.dp.value
            val defaultPadding = customThemePadding()
            // Keyed on spacing and defaultPadding, so a new PaddingValues is built only when the
            // spacing local or the theme padding changes. Top equals the spacing value and bottom
            // is always 0.
            val contentPadding = remember(spacing, defaultPadding) {
                PaddingValues(
                    start = defaultPadding.calculateStartPadding(LayoutDirection.Ltr),
                    top = spacing,
                    end = defaultPadding.calculateEndPadding(LayoutDirection.Ltr),
                    bottom = 0.dp,
                )
            }
            InsetContentPadding(feedInstance, positionIndex, contentPadding, itemDecorator)
        }
    }

    // Themed full-width band with a gradient behind a shaped, translucent card that holds the
    // item.
    @Composable
    fun DecorateWithTakeoverStyle(
        feedInstance: FeedLead,
        positionIndex: Int,
        itemDecorator: @Composable (position: Int, item: FeedLead) -> Unit,
    ) {
        // First tag that appears in ContainerDecorator.themeKeys; null when no tag matches, in
        // which case no gradient is drawn.
        val themeKey = feedInstance.detail.tags.firstOrNull { key ->
            ContainerDecorator.themeKeys.contains(
                key,
            )
        }
        val themeGradients = AppTheme.theme.backgroundColors
        val nodeColors = AppTheme.theme.nodeColors
        Box(
            modifier = Modifier
                .testTag("themeEdgeToEdgeBox")
                .edgeToEdgeWidth()
                .wrapContentHeight(),
        ) {
            // Emitted before the content, so the gradient is drawn underneath it and sized to the
            // whole band.
            themeKey?.let { GradientForTheme(it, themeGradients) }

            // Pad Top and Sides
            val topPadding = if (positionIndex == 0) SpacingLocals.current.dp.value else 0.dp

            // Only the first item in the section (positionIndex 0) gets the extra top spacing.
            // Example: theme top 8dp with spacing 12dp gives top 20dp at index 0 and 8dp at every
            // other index.
            val defaultPadding = customThemePadding()
            val contentPadding = remember(topPadding, defaultPadding) {
                PaddingValues(
                    start = defaultPadding.calculateStartPadding(LayoutDirection.Ltr),
                    top = defaultPadding.calculateTopPadding() + topPadding,
                    end = defaultPadding.calculateEndPadding(LayoutDirection.Ltr),
                    bottom = defaultPadding.calculateBottomPadding(),
                )
            }

            // The outer call's itemDecorator is replaced by this lambda, so the outer layer
            // applies only the theme padding, and the real itemDecorator runs in the nested call.
            InsetContentPadding(
                feedInstance,
                positionIndex,
                contentPadding,
            ) { _, _ ->
                Spacer(Modifier.height(topPadding))
                // The card is drawn inside the theme padding, so the gradient shows around it;
                // nodeColors was read before the Box and is captured here.
                Box(
                    modifier = Modifier
                        .wrapContentSize()
                        .shaped(shape)
                        .background(nodeColors.alphaBackground),
                ) {
                    // The nested call uses defaultContentPadding, so the item receives theme
                    // padding outside the card and its per-item padding inside it.
                    InsetContentPadding(feedInstance, positionIndex, itemDecorator = itemDecorator)
                }
            }
        }
    }

    // Same band, gradient and top-padding rule as DecorateWithTakeoverStyle, but with no shaped
    // card between the band and the item.
    @Composable
    fun DecorateWithTakeoverParentStyle(
        feedInstance: FeedLead,
        positionIndex: Int,
        itemDecorator: @Composable (position: Int, item: FeedLead) -> Unit,
    ) {
        val themeKey = feedInstance.detail.tags.firstOrNull { key ->
            ContainerDecorator.themeKeys.contains(
                key,
            )
        }
        val themeGradients = AppTheme.theme.backgroundColors
        Box(
            modifier = Modifier
                .testTag("themeEdgeToEdgeBox")
                .edgeToEdgeWidth()
                .wrapContentHeight(),
        ) {
            themeKey?.let { GradientForTheme(it, themeGradients) }

            // Pad Top and Sides
            val topPadding = if (positionIndex == 0) SpacingLocals.current.dp.value else 0.dp

            val defaultPadding = customThemePadding()
            val contentPadding = remember(topPadding, defaultPadding) {
                PaddingValues(
                    start = defaultPadding.calculateStartPadding(LayoutDirection.Ltr),
                    top = defaultPadding.calculateTopPadding() + topPadding,
                    end = defaultPadding.calculateEndPadding(LayoutDirection.Ltr),
                    bottom = defaultPadding.calculateBottomPadding(),
                )
            }

            InsetContentPadding(
                feedInstance,
                positionIndex,
                contentPadding,
            ) { _, _ ->
                Spacer(Modifier.height(topPadding))
                // Nested call applies per-item padding inside the theme padding, with the gradient
                // visible directly behind the item.
                InsetContentPadding(feedInstance, positionIndex, itemDecorator = itemDecorator)
            }
        }
    }

    // Gradient band with theme padding only; unlike the takeover styles there is no
    // position-dependent top spacing and no per-item padding.
    @Composable
    fun DecorateWithThemeBackground(
        feedInstance: FeedLead,
        positionIndex: Int,
        itemDecorator: @Composable (position: Int, item: FeedLead) -> Unit,
    ) {
        val themeKey = feedInstance.detail.tags.firstOrNull { key ->
            ContainerDecorator.themeKeys.contains(
                key,
            )
        }
        val themeGradients = AppTheme.theme.backgroundColors
        Box(
            modifier = Modifier
                .testTag("themeEdgeToEdgeBox")
                .edgeToEdgeWidth()
                .wrapContentHeight(),
        ) {
            themeKey?.let { GradientForTheme(it, themeGradients) }

            val defaultPadding = customThemePadding()
            InsetContentPadding(
                feedInstance,
                positionIndex,
                defaultPadding,
                itemDecorator,
            )
        }
    }

    // The extension on BoxScope lets matchParentSize size the gradient to the enclosing Box. Only
    // "theme:lightblue", "theme:dark" and "theme:oscars" map to a start/end color pair; any other
    // key draws nothing.
    @Composable
    fun BoxScope.GradientForTheme(
        themeKey: String,
        themeGradients: ThemeBackgroundColorScheme,
    ) {
        when (themeKey) {
            "theme:lightblue" -> {
                ThemeGradientBackground(
                    Modifier.matchParentSize(),
                    themeGradients.lightBlue.start,
                    themeGradients.lightBlue.end,
                )
            }
            "theme:dark" -> {
                ThemeGradientBackground(
                    Modifier.matchParentSize(),
                    themeGradients.dark.start,
                    themeGradients.dark.end,
                )
            }
            "theme:oscars" -> ThemeGradientBackground(
                Modifier.matchParentSize(),
                themeGradients.oscars.start,
                themeGradients.oscars.end,
            )
        }
    }

    // The spacer height comes from ItemSpacing.resolveSpacing, given the item's tags and the
    // gutter from styleProvider for this item.
    @Composable
    fun GutterSpacing(feedInstance: FeedLead) {
        // Containers with compact gutter spacing get no spacer.
        if (!ContainerDecorator.hasCompactGutterSpacing(feedInstance)) {
            Spacer(
                modifier = Modifier.testTag("cardSpacer")
                    .height(ItemSpacing.resolveSpacing(feedInstance.detail.tags, styleProvider(feedInstance).gutter)),
            )
        }
    }

    // The shared innermost layer for every decoration: it owns the width measurement and the
    // padding box that holds the item.
    @Composable
    fun InsetContentPadding(
        content: FeedLead,
        position: Int,
        contentPadding: PaddingValues = defaultContentPadding(content),
        itemDecorator: @Composable (position: Int, item: FeedLead) -> Unit,
    ) {
        // Starts at 0f, so the first composition provides a width of 0. Once onSizeChanged reports
        // a size, the state write recomposes the content with the real width.
        var measuredWidth by remember { mutableFloatStateOf(0f) }
        // Measured on the outer full-width Box, before contentPadding is applied, so the provided
        // width includes the padding.
        val modifier = Modifier.fillMaxWidth().onSizeChanged { measuredWidth = it.width.toFloat() }
        Box(
            modifier = modifier,
            contentAlignment = Alignment.TopStart,
        ) {
            // Expose the measured width to the decorated content.
            CompositionLocalProvider(
                LocalWindowPixelWidth provides measuredWidth,
            ) {
                // Padding is applied inside the provider, so the itemDecorator content is inset
                // but still reads the unpadded width.
                Box(
                    modifier = Modifier.padding(contentPadding).testTag("insetPaddingBox"),
                    contentAlignment = Alignment.TopStart,
                ) {
                    itemDecorator(position, content)
                }
            }
        }
    }

    // Theme padding: start and end from defaultStyleProvider are each passed through maxDp with
    // LocalMinHorizontalPadding, while top and bottom are used as given.
    @Composable
    fun customThemePadding(): PaddingValues {
        val customPadding = defaultStyleProvider().contentPadding
        val horizontalStart = customPadding.calculateStartPadding(LayoutDirection.Ltr)
            .maxDp(LocalMinHorizontalPadding.current)
        val horizontalEnd = customPadding.calculateEndPadding(LayoutDirection.Ltr)
            .maxDp(LocalMinHorizontalPadding.current)
        return PaddingValues(
            start = horizontalStart,
            top = customPadding.calculateTopPadding(),
            end = horizontalEnd,
            bottom = customPadding.calculateBottomPadding(),
        )
    }

    // Per-item padding built from styleProvider(feedInstance): start and end are used as given,
    // and the item's tags can change top and bottom.
    @Composable
    fun defaultContentPadding(feedInstance: FeedLead): PaddingValues {
        val defaultPadding = styleProvider(feedInstance)
        val contentHorizontalStart = defaultPadding.contentPadding.calculateStartPadding(LayoutDirection.Ltr)
        val contentHorizontalEnd = defaultPadding.contentPadding.calculateEndPadding(LayoutDirection.Ltr)
        // Bottom goes through ItemSpacing.resolveSpacing with the item's tags, the same resolver
        // GutterSpacing uses for its gutter.
        val contentBottomPadding = ItemSpacing.resolveSpacing(
            feedInstance.detail.tags,
            defaultPadding.contentPadding.calculateBottomPadding(),
        )
        // Top starts from ContainerDecorator.topPadding, which receives the item detail and the
        // style's top padding, and then goes through ItemSpacing.resolveTopSpacing with the tags.
        val contentTopPadding = ItemSpacing.resolveTopSpacing(
            tags = feedInstance.detail.tags,
            defaultTopPadding = ContainerDecorator.topPadding(
                feedInstance.detail,
                defaultPadding.contentPadding.calculateTopPadding(),
            ),
        )
        return PaddingValues(
            start = contentHorizontalStart,
            top = contentTopPadding,
            end = contentHorizontalEnd,
            bottom = contentBottomPadding,
        )
    }

    // Ordered rules where the first match wins, so moving a line changes the result for items that
    // match several rules. A live-player EPG item always gets ContainerBackground, whatever the
    // screen treatment.
    @Composable
    fun getDecorationType(feedInstance: FeedLead): DecorationType = when {
        ContainerDecorator.isLivePlayerEpg(feedInstance) -> DecorationType.ContainerBackground
        screenTreatment == ScreenTreatment.ScreenTreatmentNoBackground &&
            ContainerDecorator.isStackedHero(feedInstance) -> DecorationType.ContainerBackground
        // With ScreenTreatmentNoBackground every item except a stacked hero stops here, so none of
        // the later rules apply.
        screenTreatment == ScreenTreatment.ScreenTreatmentNoBackground -> DecorationType.NoBackground
        ContainerDecorator.hasNoBackground(feedInstance) -> DecorationType.NoBackground
        // Compact gutter spacing means no background unless the item is also a styled container.
        // GutterSpacing also skips its spacer for these items.
        ContainerDecorator.hasCompactGutterSpacing(
            feedInstance,
        ) && !ContainerDecorator.isStyledContainer(feedInstance) -> DecorationType.NoBackground
        // Takeover parent is checked before takeover, so an item that matches both gets the parent
        // style.
        screenTreatment == ScreenTreatment.ScreenTreatmentInsetPadded &&
            ContainerDecorator.isTakeoverParent(feedInstance) -> DecorationType.TakeoverParent
        screenTreatment == ScreenTreatment.ScreenTreatmentInsetPadded &&
            ContainerDecorator.isTakeover(feedInstance) -> DecorationType.Takeover
        screenTreatment == ScreenTreatment.ScreenTreatmentInsetPadded &&
            ContainerDecorator.isTopicList(
                feedInstance,
            ) -> DecorationType.SectionTopicList
        // A theme is checked before edge-to-edge, so a themed edge-to-edge item gets
        // ThemeBackground.
        ContainerDecorator.hasTheme(feedInstance) -> DecorationType.ThemeBackground
        ContainerDecorator.isEdgeToEdge(feedInstance) -> DecorationType.EdgeToEdge
        // Every item not matched above ends here under ScreenTreatmentSecondaryBackground. The
        // rules below are reached only under other treatments.
        screenTreatment == ScreenTreatment.ScreenTreatmentSecondaryBackground ->
            DecorationType.SecondaryBackground
        ContainerDecorator.isVerticalVideoCarousel(feedInstance) -> DecorationType.NoBackground
        ContainerDecorator.isHorizontalLayout(feedInstance) -> DecorationType.SecondaryBackground
        // This article-list-row rule needs ScreenTreatmentInsetPadded and gets the shaped card
        // without per-item vertical padding.
        screenTreatment == ScreenTreatment.ScreenTreatmentInsetPadded &&
            ContainerDecorator.isArticleListRow(
                feedInstance,
            ) -> DecorationType.ContainerBackgroundNoVerticalPadding
        // Styled containers that reach this rule get the padded shaped card; anything else falls
        // back to NoBackground.
        ContainerDecorator.isStyledContainer(feedInstance) -> DecorationType.ContainerBackground
        else -> DecorationType.NoBackground
    }
}
