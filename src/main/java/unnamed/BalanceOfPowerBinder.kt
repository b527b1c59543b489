/*
 * Renders a balance-of-power feed component with an optional header and title, an animated stacked
 * bar with a centre marker, and a footer that places leading and trailing sections around a centre
 * label. Bind casts the component's data and wraps every child action in a ComponentAction before
 * handing it to onEvent; header and tooltip actions first have their URL passed through
 * UriBuilder.appendTracking with the data's trackingParameters. In the footer, each side's title
 * is also measured inside an invisible box. When that text cannot fit on one line, the side
 * reports a popup as open, which hides both images and makes createConstraintSet return a
 * different arrangement. Tooltip state lives in RenderStackedBarAndFooter and is shared by the bar
 * and the tooltip panel shown under the footer.
 */
package unnamed

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.ConstraintSetScope
import androidx.constraintlayout.compose.Dimension

/**
 * Binder whose injected resolvers are only passed on to child composables, while onEvent receives
 * every action the component emits.
 */
class BalanceOfPowerBinder constructor(
    val onEvent: (ComponentAction) -> Unit,
    val textStyles: TextStyleResolver,
    val fontProvider: ImageIdResolver,
    val colorProvider: ResourceLookup3,
    ) : ComponentBinder.ComposeBinder {

    @Composable
    override fun Bind(component: FeedLead) {
        // A Kotlin `as` cast, so it throws ClassCastException if the component carries any other
        // data type.
        val balanceOfPower = component.associatedData() as BalanceOfPowerData
        // Every child action is paired with this component before it reaches onEvent.
        val dispatch = { action: ComponentAction.Action -> onEvent(ComponentAction(action, component)) }

        RenderBalanceOfPower(balanceOfPower, dispatch)
    }

    @Composable
    fun RenderBalanceOfPower(
        balanceOfPower: BalanceOfPowerData,
        dispatch: (ComponentAction.Action) -> Unit,
    ) {
        val theme = AppTheme3

        Column(
            modifier = Modifier
                .padding(theme.typography.balanceOfPower.containerPadding)
                .clip(theme.typography.balanceOfPower.containerShape),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Each overlay value stays null when stackedBar or the field itself is absent, and
            // callers below supply their own fallbacks.
            val overlayBackgroundColor = balanceOfPower.stackedBar
                ?.overlayBackgroundColor
                ?.let { ColorResolver.resolve(it) }

            val overlayTextColor = balanceOfPower.stackedBar
                ?.overlayTextColor
                ?.let { ColorResolver.resolve(it) }

            val leadingOverlayText = balanceOfPower.stackedBar
                ?.leadingOverlayText

            val trailingOverlayText = balanceOfPower.stackedBar
                ?.trailingOverlayText

            // Composable because it resolves text styles against the current window width class.
            val overlayTexts = overlayTexts(leadingOverlayText, trailingOverlayText)

            // When stackedBar or its segments are missing this is null, and the bar, centre marker
            // and footer are all skipped, since the footer is drawn inside
            // RenderStackedBarAndFooter.
            val sectionLabels = balanceOfPower.stackedBar
                ?.segments
                ?.let { BarLabels.rememberBarSegments(it) }

            balanceOfPower.header?.let { header ->
                ElectionHeaderBinder.ElectionHeader(
                    header = header,
                    textStyles = textStyles,
                    fontProvider = fontProvider,
                    colorProvider = colorProvider,
                    modifier = Modifier.padding(top = 2.dp),
                    dispatch = { action ->
                        dispatch(
                            action.copy(
                                url = UriBuilder.appendTracking(action.url, balanceOfPower.trackingParameters)
                            )
                        )
                    },
                )
            }

            balanceOfPower.title?.let { paragraphModel ->
                BarTitle(paragraphModel)
            }

            if (sectionLabels != null) {
                // A Box stacks the centre marker over the bar and footer column instead of placing
                // it after them.
                Box(contentAlignment = Alignment.TopStart) {
                    RenderStackedBarAndFooter(
                        balanceOfPower = balanceOfPower,
                        barHeight = 38.dp,
                        labels = sectionLabels,
                        overlayBackgroundColor = overlayBackgroundColor,
                        overlayLineWidth = 2.dp,
                        overlayTexts = overlayTexts,
                        dispatch = dispatch,
                    )

                    // The marker's 42.dp vertical offset is the 38.dp bar height plus 4.dp, which
                    // places it just below the bar's bottom edge.
                    BarLabels.CenterMarker(
                        modifier = Modifier.align(Alignment.TopCenter),
                        textColor = overlayTextColor,
                        outlineColor = overlayBackgroundColor ?: Color.Transparent,
                        strokeWidth = 2.dp,
                        verticalOffset = 42.dp,
                    )
                }
            }
        }
    }

    @Composable
    fun RenderStackedBar(
        barHeight: Dp,
        sectionLabels: List<BarSegment>,
        overlayBackgroundColor: Color?,
        overlayLineWidth: Dp,
        overlayTexts: OverlayTexts,
        tooltipOpen: Boolean,
        onTooltipToggle: () -> Unit,
    ) {
        // Only the top corners are rounded. The bottom edge stays square where the footer follows
        // directly beneath in the column.
        val stackedBarModifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(topStart = 6.dp, topEnd = 6.dp))
            .height(barHeight)

        // An overlay line is built only when an overlay background colour exists, and otherwise
        // the bar gets a null overlay segment.
        val segmentOverlay = overlayBackgroundColor?.let {
            OverlayLine(overlayLineWidth, it)
        }

        // The bar animates in over 3000 ms, and tooltip toggles on its overlay call back into
        // onTooltipToggle.
        StackedBarRenderer.StackedBar(
            modifier = stackedBarModifier,
            segments = sectionLabels,
            overlayTexts = overlayTexts,
            overlaySegment = segmentOverlay,
            animate = true,
            animationDurationMs = 3000,
            overlayTooltip = tooltipOpen,
            onOverlayTooltipToggle = onTooltipToggle,
        )
    }

    @Composable
    fun RenderStackedBarAndFooter(
        balanceOfPower: BalanceOfPowerData,
        barHeight: Dp,
        labels: List<BarSegment>,
        overlayBackgroundColor: Color?,
        overlayLineWidth: Dp,
        overlayTexts: OverlayTexts,
        dispatch: (ComponentAction.Action) -> Unit,
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Starts true and is what the bar receives as overlayTooltip. It is separate from
            // showTooltip, which drives the panel below the footer.
            var isOverlayHistoryVisible by remember { mutableStateOf(true) }
            // Controls whether the SectionLabelsTooltip panel is composed under the footer.
            var showTooltip by remember { mutableStateOf(false) }

            RenderStackedBar(
                barHeight = barHeight,
                sectionLabels = labels,
                overlayBackgroundColor = overlayBackgroundColor,
                overlayLineWidth = overlayLineWidth,
                overlayTexts = overlayTexts,
                tooltipOpen = isOverlayHistoryVisible,
                onTooltipToggle = {
                    showTooltip = !showTooltip
                    val action = if (showTooltip) "tooltip open" else "tooltip close"
                    val uri = UriBuilder.appendTracking(Uri.EMPTY, balanceOfPower.trackingParameters)
                    dispatch(ComponentAction.Action(action = action, url = uri))
                },
            )

            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Footer(balanceOfPower)

                if (showTooltip) {
                    // May be null when stackedBar is absent, and it is passed through unchanged.
                    val tooltipLabels = balanceOfPower.stackedBar?.tooltipLabels

                    SectionLabelsTooltip(
                        labels = tooltipLabels,
                        styles = textStyles,
                        fontProvider = fontProvider,
                        colorProvider = colorProvider,
                        onDismiss = {
                            showTooltip = false
                            isOverlayHistoryVisible = false
                            val uri = UriBuilder.appendTracking(Uri.EMPTY, balanceOfPower.trackingParameters)
                            dispatch(ComponentAction.Action(action = "tooltip close", url = uri))
                        },
                    )
                } else {
                    // This assignment runs during composition whenever the panel is hidden. After
                    // onDismiss sets both flags false, the next composition enters this branch and
                    // turns the bar's flag back to true.
                    isOverlayHistoryVisible = true
                }
            }
        }
    }

    @Composable
    fun Footer(balanceOfPower: BalanceOfPowerData) {
        // One flag per side, written by that side's TitleSpacingBox with whether its title
        // overflows one line.
        val leadingPopupVisible = remember { mutableStateOf(false) }
        val trailingPopupVisible =
            remember { mutableStateOf(false) }
        // derivedStateOf makes readers recompose only when the combined result changes, not on
        // every write to either flag.
        val anyOpenState = remember { derivedStateOf { leadingPopupVisible.value || trailingPopupVisible.value } }
        // The constraint set is rebuilt on each composition, so a change in anyOpenState switches
        // the footer layout.
        val constraintSet = createConstraintSet(
            data = balanceOfPower,
            anyPopupOpen = anyOpenState.value,
        )

        val footerModifier = Modifier
            .fillMaxWidth()
            .background(
                balanceOfPower.footerBackgroundColor?.let { ColorResolver.resolve(it) } ?: Color.White,
            )
            .testTag("balanceOfPowerFooter")

        ConstraintLayout(
            constraintSet = constraintSet,
            modifier = footerModifier,
        ) {
            val spacing = AppTheme3.typography.balanceOfPower
            // Both sides hide their images as soon as either side reports an overflowing title,
            // which keeps the two sides symmetric.
            SectionWithImage(
                balanceOfPower = balanceOfPower,
                side = SectionSide.LEADING,
                showImage = !anyOpenState.value,
                onPopupVisibilityChange = { isVisible ->
                    leadingPopupVisible.value = isVisible
                },
            )
            val centerLabels = balanceOfPower.centerLabels
            // The centre label is composed only for a non-empty list. Both sides are still
            // constrained against its reference.
            if (!centerLabels.isNullOrEmpty()) {
                SectionLabels(
                    labels = centerLabels,
                    modifier = Modifier
                        .layoutId("balanceOfPowerCenterLabel")
                        .padding(spacing.centerLabel.titlePadding),
                    padding = spacing.centerLabel,
                )
            }
            SectionWithImage(
                balanceOfPower = balanceOfPower,
                side = SectionSide.TRAILING,
                showImage = !anyOpenState.value,
                onPopupVisibilityChange = { isVisible ->
                    trailingPopupVisible.value = isVisible
                },
            )
        }
    }

    @Composable
    fun SectionWithImage(
        balanceOfPower: BalanceOfPowerData,
        side: SectionSide,
        showImage: Boolean,
        modifier: Modifier = Modifier,
        onPopupVisibilityChange: (Boolean) -> Unit = {},
    ) {
        val spacing = AppTheme3.typography.balanceOfPower
        val imageSize = spacing.imageSize
        // Selects the image, labels and padding for one side, so the same code renders either half
        // of the footer.
        val (image, labelColumns, sectionPadding) = when (side) {
            SectionSide.LEADING -> Triple(
                balanceOfPower.leadingImage,
                balanceOfPower.leadingLabels?.toMutableList(),
                spacing.leadingSection,
            )
            SectionSide.TRAILING -> Triple(
                balanceOfPower.trailingImage,
                balanceOfPower.trailingLabels?.toMutableList(),
                spacing.trailingSection,
            )
        }

        // A side with null or empty labels renders no title or label column, but its image may
        // still be drawn below.
        if (!labelColumns.isNullOrEmpty()) {
            // The first label becomes the title and the rest form the column below it. For
            // example, three labels give one title and a two-line column.
            val titleLabel = labelColumns.removeAt(0)
            // This box draws nothing visible. It sits in the title's horizontal slot only to
            // measure whether the title fits.
            TitleSpacingBox(
                image = image,
                label = titleLabel,
                padding = sectionPadding,
                imageSize = imageSize,
                boxId = side.titleBoxId,
                onPopupVisibilityChange = { onPopupVisibilityChange(it) },
            )

            // The caller's modifier is applied only to the title, not to the image or the
            // remaining labels.
            SectionLabels(
                labels = listOf(titleLabel),
                modifier = modifier
                    .layoutId(side.titleId)
                    .padding(sectionPadding.titlePadding)
                    .testTag("balanceOfPowerSectionWithImage"),
                padding = sectionPadding,
            )

            // Can receive an empty list when the side had a single label, which produces an empty
            // column.
            SectionLabels(
                labels = labelColumns,
                modifier = Modifier
                    .layoutId(side.labelsId)
                    .padding(sectionPadding.labelsPadding),
                padding = sectionPadding,
            )
        }

        // showImage only gates composition, and SectionImage itself draws nothing for a null
        // image.
        if (showImage) {
            SectionImage(
                image = image,
                imageSize = imageSize,
                modifier = Modifier
                    .layoutId(side.imageId)
                    .padding(sectionPadding.imagePadding),
            )
        }

    }

    @Composable
    fun TitleSpacingBox(
        image: ImageModel?,
        label: ParagraphModel,
        padding: SectionPadding,
        imageSize: Dp,
        boxId: String,
        onPopupVisibilityChange: (Boolean) -> Unit = {},
    ) {
        val titlePadding = padding.titlePadding
        val imagePadding = padding.imagePadding
        val textStartPadding = padding.textStartPadding
        val boxStartPadding = padding.boxStartPadding

        // Each present element adds its own start offset, built on a fresh Modifier.
        val boxModifier = Modifier
            .layoutId(boxId)
            .padding(titlePadding)
            .thenIfNotNull(image) { Modifier.padding(start = imageSize).padding(imagePadding) }
            .thenIfNotNull(label.leadingIcon?.url) {
                // Each icon URL present adds the same boxStartPadding plus textStartPadding, so a
                // label with both icons loses that width twice.
                Modifier.padding(start = boxStartPadding).padding(start = textStartPadding)
            }
            .thenIfNotNull(label.trailingIcon?.url) {
                Modifier.padding(start = boxStartPadding).padding(start = textStartPadding)
            }

        // The start padding shrinks the width seen inside. For example, a 160.dp slot with a 40.dp
        // image and one leading icon leaves 160 minus the title padding, 40, the image padding,
        // boxStartPadding and textStartPadding for the measurement.
        BoxWithConstraints(modifier = boxModifier) {
            // The callback runs on every composition of this box, so Footer's popup flag always
            // follows the latest measurement of the current constraints.
            onPopupVisibilityChange(hasVisualOverflow(label, constraints))
        }
    }

    @Composable
    fun SectionImage(
        image: ImageModel?,
        imageSize: Dp,
        modifier: Modifier = Modifier,
    ) {
        // A null image produces no node at all, so the image's layout id has nothing to place.
        if (image != null) {
            Box(contentAlignment = Alignment.TopStart, modifier = modifier) {
                // With no aspect ratio supplied, only the width is fixed before the circular clip.
                val ratio = image.aspectRatio?.let { AspectRatios.ratio(it) }
                // The default elections avatar is supplied as the placeholder, fitted inside the
                // circle.
                ImageComposable.RemoteImage(
                    url = image.url,
                    modifier = Modifier
                        .width(imageSize)
                        .thenIfNotNull(ratio) { aspectRatio(it) }
                        .clip(CircleShape),
                    imageOptions =
                        RemoteImageOptions(
                            placeholder = ImageFactory.placeholder(
                                resourceId = R.drawable.default_elections_avatar,
                                contentScale = ContentScale.Fit,
                            ),
                        ),
                )
            }
        }
    }

    @Composable
    fun SectionLabels(
        labels: List<ParagraphModel>,
        modifier: Modifier = Modifier,
        padding: SectionPadding,
    ) {
        // Labels stack top to bottom, each wrapped to its own width and aligned according to the
        // side's padding.alignment.
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            labels.forEach { label ->
                val text = label.text
                val textColor = label.textColor
                    ?.let { ColorResolver.resolve(it) }

                // Styles are resolved per label against the current window width class, so one
                // list can mix styles.
                val baseTextStyle = textStyles.resolveTextStyle(label.styleKey, LocalWindowWidthSizeClass.current)

                // Each label is limited to one line and falls back to black when it has no colour.
                LabelText(
                    modifier = Modifier
                        .wrapContentWidth()
                        .align(padding.alignment),
                    text = text,
                    textColor = textColor ?: Color.Black,
                    textStyle = TextStyleSpec(baseTextStyle, maxLines = 1),
                    leadingIcon = label.leadingIcon,
                    trailingIcon = label.trailingIcon,
                    iconSpacing = padding.textStartPadding,
                    fontProvider = fontProvider,
                    colorProvider = colorProvider,
                )
            }
        }
    }

    /**
     * Not composable. It only builds constraints from the data and the popup flag that Footer
     * passes in.
     */
    fun createConstraintSet(
        data: BalanceOfPowerData,
        anyPopupOpen: Boolean,
    ): ConstraintSet {
        return ConstraintSet {
            val centerAnchor = createRefFor("balanceOfPowerCenterLabel")
            // A vertical guideline at half the footer width, used when sections must not extend
            // past the middle.
            val centerLine = createGuidelineFromStart(0.5f)
            // Visibility here means only that the image exists. Whether Footer hides images during
            // a popup is carried separately by chainWeights.
            val leadingVisible = data.leadingImage != null
            val trailingVisible = data.trailingImage != null
            // True while no title overflows. Opening a popup turns it false and changes both
            // sides' constraints.
            val chainWeights = !anyPopupOpen

            constrainSectionLayout(
                side = SectionSide.LEADING,
                centerAnchor = centerAnchor,
                centerLine = centerLine,
                sectionVisible = leadingVisible,
                hasMultipleSections = chainWeights,
                isLeadingSection = true,
            )

            // The centre label keeps its preferred width, is pinned to the top and is centred, and
            // both sides anchor to its left and right edges.
            constrain(centerAnchor) {
                width = Dimension.preferredWrapContent
                top.linkTo(anchor = parent.top)
                centerHorizontallyTo(other = parent)
            }

            constrainSectionLayout(
                side = SectionSide.TRAILING,
                centerAnchor = centerAnchor,
                centerLine = centerLine,
                sectionVisible = trailingVisible,
                hasMultipleSections = chainWeights,
                isLeadingSection = false,
            )
        }
    }

    fun ConstraintSetScope.constrainSectionLayout(
        side: SectionSide,
        centerAnchor: ConstrainedLayoutReference,
        centerLine: ConstraintLayoutBaseScope.VerticalAnchor,
        sectionVisible: Boolean,
        hasMultipleSections: Boolean,
        isLeadingSection: Boolean,
    ) {
        val imageId = createRefFor(side.imageId)
        val titleId = createRefFor(side.titleId)
        val titleBox = createRefFor(side.titleBoxId)
        val labelsId = createRefFor(side.labelsId)
        // Four cases: with an image and no popup, both values are true. With no image and no
        // popup, or with an image during a popup, only packLabels is true. With no image during a
        // popup, both are false.
        val packLabels = sectionVisible || hasMultipleSections
        val inwardImage = sectionVisible && hasMultipleSections

        // The image is pinned to the top outer corner of its side.
        constrain(imageId) {
            top.linkTo(anchor = parent.top)

            if (isLeadingSection) {
                this.start.linkTo(anchor = parent.start)
            } else {
                this.end.linkTo(anchor = parent.end)
            }
        }

        constrain(titleId) {
            width = Dimension.fillToConstraints
            // Without packing, the title drops below the centre label and spans from the outer
            // edge to the centre guideline.
            top.linkTo(anchor = if (packLabels) parent.top else centerAnchor.bottom)

            if (isLeadingSection) {
                // The title starts after the image only in the inward case, and otherwise it
                // starts at the parent edge.
                this.start.linkTo(anchor = if (inwardImage) imageId.end else parent.start)
                this.end.linkTo(anchor = if (packLabels) centerAnchor.start else centerLine)
            } else {
                this.end.linkTo(anchor = if (inwardImage) imageId.start else parent.end)
                this.start.linkTo(anchor = if (packLabels) centerAnchor.end else centerLine)
            }
        }

        // The measuring box always spans from the outer edge to the centre label, whatever the
        // flags, so overflow is judged against a fixed slot.
        constrain(titleBox) {
            width = Dimension.fillToConstraints
            top.linkTo(anchor = parent.top)

            if (isLeadingSection) {
                this.start.linkTo(anchor = parent.start)
                this.end.linkTo(anchor = centerAnchor.start)
            } else {
                this.end.linkTo(anchor = parent.end)
                this.start.linkTo(anchor = centerAnchor.end)
            }
        }

        // Labels hang below the title down to the parent bottom. Their inner edge goes to the
        // centre guideline, not to the centre label.
        constrain(labelsId) {
            width = Dimension.fillToConstraints
            top.linkTo(anchor = titleId.bottom)
            bottom.linkTo(anchor = parent.bottom)

            if (isLeadingSection) {
                this.start.linkTo(anchor = titleId.start)
                this.end.linkTo(anchor = centerLine)
            } else {
                this.end.linkTo(anchor = titleId.end)
                this.start.linkTo(anchor = centerLine)
            }
        }

        // A packed vertical chain keeps the title and labels together as a block, and it is
        // created only when packLabels holds.
        if (packLabels) {
            val chain = arrayOf(titleId, labelsId)
            createVerticalChain(*chain, chainStyle = ChainStyle.Packed)
        }
    }

    @Composable
    fun ColumnScope.BarTitle(title: ParagraphModel) {
        val overlayTextModifier = Modifier
            .align(Alignment.CenterHorizontally)
            .padding(top = 4.dp, bottom = 2.dp)

        ParagraphText(
            paragraphModel = title,
            modifier = overlayTextModifier,
            textStyles = textStyles,
            styleMapper = fontProvider,
            colorMapper = colorProvider,
        )
    }

    @Composable
    fun hasVisualOverflow(label: ParagraphModel, constraints: Constraints): Boolean {
        val text = remember(label.text) { AnnotatedString(label.text) }
        return rememberTextMeasurer()
            .measure(
                text,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                constraints = constraints,
            )
            .hasVisualOverflow
    }

    @Composable
    fun overlayTexts(
        leading: ParagraphModel?,
        trailing: ParagraphModel?,
    ): OverlayTexts {
        // Each side becomes an overlay text only when present, with its resolved style and an 8.dp
        // value. A missing side stays null inside OverlayTexts.
        val topText = leading?.let {
            OverlayText.Leading(
                it.text,
                textStyles.resolveTextStyle(it.styleKey, LocalWindowWidthSizeClass.current),
                8.dp,
            )
        }
        val bottomText = trailing?.let {
            OverlayText.Trailing(
                it.text,
                textStyles.resolveTextStyle(it.styleKey, LocalWindowWidthSizeClass.current),
                8.dp,
            )
        }

        return OverlayTexts(topText, bottomText)
    }
}
