/*
 * Draws a collapsing top app bar: a Surface stacking an optional header background over a toolbar
 * row with navigation, title and action slots, both sized from a Material 3
 * TopAppBarScrollBehavior. Dragging the bar or nested scrolling changes the behavior's
 * heightOffset. The first measured size sets heightOffsetLimit to the negative full height. Each
 * recomposition derives the visible height from those two values, which decides the scrim value
 * written into the shared HeaderScrimState, whether the title shows, and how tall the toolbar is
 * laid out. CollapsingToolbar then positions the three slots by layoutId.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Surface
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.abs

/**
 * Shared padding for the toolbar slot boxes: start of the navigation box, both sides of the title
 * box, end of the action box.
 */
private val horizontalPadding = 0.dp

@Composable
fun CollapsingAppBar(
    defaultToolbarHeight: Int,
    modifier: Modifier = Modifier,
    background: @Composable (() -> Unit)? = null,
    title: @Composable (() -> Unit)? = null,
    navigationIcon: @Composable (() -> Unit)? = null,
    actionIcons: @Composable (() -> Unit)? = null,
    centerTitle: Boolean = true,
    windowInsets: WindowInsets = TopAppBarDefaults.windowInsets,
    scrollBehavior: TopAppBarScrollBehavior,
    collapseMode: CollapseMode = CollapseMode.PARALLAX,
    backgroundColor: Color = Color.Unspecified,
    elevation: Dp = 0.dp,
    isDraggable: Boolean = true,
    headerScrimState: HeaderScrimState = rememberAppBarHeaderScrimState(),
    scrimEnabled: Boolean = true,
    dividerThickness: Dp = 0.dp,
    dividerColor: Color = Color.Unspecified,
    showDivider: Boolean = true,
) {
    // Nothing at all is composed when the background and all three toolbar slots are null.
    if (isPresent(background) || hasAnySlot(title, navigationIcon, actionIcons)) {
        val appBarDragModifier =
            if (!isDraggable) {
                Modifier
            } else {
                // A drag down gives a positive delta and expands the bar; a drag up gives a
                // negative delta and collapses it. The Material 3 state's heightOffset setter
                // keeps the value between heightOffsetLimit and 0.
                Modifier.draggable(
                    orientation = Orientation.Vertical,
                    state =
                        rememberDraggableState { delta ->
                            scrollBehavior.state.heightOffset =
                                scrollBehavior.state.heightOffset + delta
                        }
                )
            }

        val density = LocalDensity.current
        val dividerModifier =
            Modifier.drawBehind {
                // The line is centred on the bottom edge, so half of its stroke falls outside the
                // bar; density is captured from composition to convert the thickness to pixels.
                if (!showDivider) return@drawBehind
                val strokeWidth = with(density) { dividerThickness.toPx() }
                drawLine(
                    color = dividerColor,
                    start = Offset(x = 0f, y = size.height),
                    end = Offset(x = size.width, y = size.height),
                    strokeWidth = strokeWidth
                )
            }

        val appBarContainerModifier =
            modifier
                .then(appBarDragModifier)
                .then(dividerModifier)
                .onSizeChanged { appBarSize ->
                    // Sets the app bar's height offset limit so the whole bar can collapse
                    // when content is scrolled.
                    if (0f == scrollBehavior.state.heightOffsetLimit) {
                        // The 0f guard stores only the first, fully expanded size. The bar shrinks
                        // as it collapses, so later size reports would otherwise move the limit
                        // along with the current height.
                        scrollBehavior.state.heightOffsetLimit = -appBarSize.height.toFloat()
                    }
                }
        Surface(
            modifier = appBarContainerModifier,
            color = backgroundColor,
            shadowElevation = elevation,
        ) {
            Box {
                // Visible height is limit minus offset. With limit -600 and offset -300, abs(-600
                // + 300) = 300 px; offset 0 gives 600 and offset -600 gives 0. Before the limit is
                // known, Int.MAX_VALUE keeps the scrim off and the toolbar at full height.
                val toolbarAbsoluteHeight: Int =
                    if (scrollBehavior.state.heightOffsetLimit == 0.0f) {
                        Int.MAX_VALUE
                    } else {
                        abs(scrollBehavior.state.heightOffsetLimit - scrollBehavior.state.heightOffset).toInt()
                    }
                // The scrim is shown once the bar has collapsed close to the toolbar height.
                headerScrimState.value =
                    if (
                        scrimEnabled &&
                        hasAnySlot(title, navigationIcon, actionIcons) &&
                        toolbarAbsoluteHeight < defaultToolbarHeight * 1.33f
                    ) {
                        // With defaultToolbarHeight 100 the threshold is 133 px. With limit -600,
                        // an offset of -467 gives 133, which keeps the scrim off, and -468 gives
                        // 132, which turns it on.
                        ScrimVisibility.SCRIM_ON
                    } else {
                        ScrimVisibility.SCRIM_OFF
                    }
                val scrimOn = headerScrimState.value == ScrimVisibility.SCRIM_ON
                // With the scrim disabled, a non-null title is always shown; otherwise it appears
                // only once the scrim is on, that is, near full collapse.
                val displayTitle = title != null && (!scrimEnabled || scrimOn)

                if (isPresent(background)) {
                    // The disabled verticalScroll lets the header content measure at its own
                    // height while the box is shortened by the collapse offset and clipped. The
                    // toolbar height is passed as the space the toolbar row covers, or 0 when
                    // there is no toolbar.
                    Box(
                        contentAlignment = Alignment.Center,
                        modifier =
                            Modifier.fillMaxWidth()
                                .verticalScroll(rememberScrollState(), enabled = false)
                                .reduceHeightByTopBarCollapseOffset(
                                    behavior = scrollBehavior,
                                    mode = collapseMode,
                                    availableViewHeight =
                                        if (hasAnySlot(title, navigationIcon, actionIcons))
                                            defaultToolbarHeight
                                        else 0
                                )
                                .windowInsetsPadding(windowInsets)
                                .clipToBounds()
                                .testTag("collapsingToolbarHeader"),
                    ) {
                        // isPresent checked non-null just above, so this never throws.
                        requireNotNull(background).invoke()
                        if (scrimOn) {
                            // Composed after the background, so it covers the header with the bar
                            // colour while the scrim is on.
                            Box(modifier = Modifier.matchParentSize().background(backgroundColor))
                        }
                    }
                }

                if (hasAnySlot(title, navigationIcon, actionIcons)) {
                    // Caps the row at its default size. With a default of 100, a visible 300 gives
                    // 100, 60 gives 60, and Int.MAX_VALUE before the limit is known gives 100.
                    val heightValue = toolbarAbsoluteHeight.coerceAtMost(defaultToolbarHeight)
                    CollapsingToolbar(
                        modifier = Modifier,
                        height = heightValue,
                        maxHeight = defaultToolbarHeight,
                        title = if (displayTitle) title!! else {},
                        centerTitle = centerTitle,
                        navigationIcon = navigationIcon ?: {},
                        actionIcons = actionIcons ?: {}
                    )
                }
            }
        }
    }
}

/**
 * Lays out the navigation, title and action boxes in one row. The reported height is `height`, but
 * the children are measured against `maxHeight`, so while shrinking they keep their full size and
 * only their upper part is pushed out of view.
 */
@Composable
fun CollapsingToolbar(
    modifier: Modifier,
    height: Int,
    maxHeight: Int = height,
    title: @Composable () -> Unit,
    centerTitle: Boolean = true,
    navigationIcon: @Composable () -> Unit,
    actionIcons: @Composable () -> Unit
) {
    Layout(
        content = {
            Box(
                contentAlignment = Alignment.Center,
                modifier =
                    Modifier.layoutId("navigationIcon")
                        .testTag("collapsingToolbarBackNavigation")
                        .padding(start = horizontalPadding)
                        .fillMaxHeight()
            ) {
                navigationIcon()
            }
            Box(
                contentAlignment = Alignment.Center,
                modifier =
                    Modifier.layoutId("title")
                        .testTag("collapsingToolbarTitle")
                        .padding(horizontal = horizontalPadding)
                        .fillMaxHeight()
            ) {
                title()
            }
            Box(
                contentAlignment = Alignment.Center,
                modifier =
                    Modifier.layoutId("actionIcons")
                        .testTag("collapsingToolbarActions")
                        .padding(end = horizontalPadding)
                        .fillMaxHeight()
            ) {
                actionIcons()
            }
        },
        modifier = modifier
    ) { measurables, constraints ->
        val navigationIconMeasurable = measurables.first { it.layoutId == "navigationIcon" }
        val actionIconsMeasurable = measurables.first { it.layoutId == "actionIcons" }
        // minWidth 0 lets each icon box take only the width it needs rather than the incoming
        // minimum; height is capped at maxHeight.
        val navigationIconPlaceable =
            navigationIconMeasurable.measure(constraints.copy(minWidth = 0, maxHeight = maxHeight))
        val actionIconsPlaceable =
            actionIconsMeasurable.measure(constraints.copy(minWidth = 0, maxHeight = maxHeight))

        // The title gets the full width minus twice the wider icon box, so a centred title cannot
        // overlap either side. With width 400, navigation 48 and actions 96, it gets 400 - 192 =
        // 208, floored at 0. An unbounded width is passed through unchanged.
        val titlePlaceable =
            measurables.first { it.layoutId == "title" }.measure(
                constraints.copy(
                    minWidth = 0,
                    maxWidth =
                        if (constraints.maxWidth == Constraints.Infinity) {
                            constraints.maxWidth
                        } else {
                            (constraints.maxWidth -
                                    actionIconsPlaceable.width.coerceAtLeast(
                                        navigationIconPlaceable.width
                                    ) * 2)
                                .coerceAtLeast(0)
                        },
                    maxHeight = maxHeight
                )
            )

        layout(width = constraints.maxWidth, height = height) {
            // When height is below maxHeight, y is negative and everything shifts up so the bottom
            // of each child stays aligned with the shrunken row. With height 60 and maxHeight 100,
            // y is -40.
            val y = height - maxHeight
            navigationIconPlaceable.placeRelative(x = 0, y = y)
            titlePlaceable.placeRelative(
                x = if (centerTitle) (constraints.maxWidth - titlePlaceable.width) / 2 else 0,
                y = y
            )
            // Pins the action box to the right edge; placeRelative mirrors the position in
            // right-to-left layouts.
            actionIconsPlaceable.placeRelative(x = constraints.maxWidth - actionIconsPlaceable.width, y = y)
        }
    }
}

/**
 * Tells whether an optional slot was supplied.
 */
fun isPresent(slot: @Composable (() -> Unit)?): Boolean = slot != null

/**
 * True when at least one of the three slots is non-null; used here to decide whether a toolbar row
 * exists.
 */
fun hasAnySlot(
    first: @Composable (() -> Unit)?,
    second: @Composable (() -> Unit)?,
    third: @Composable (() -> Unit)?
): Boolean = first != null || second != null || third != null

/**
 * Chains a ReduceHeightModifier built from the behavior, collapse mode and toolbar height, and
 * names it for the layout inspector.
 */
fun Modifier.reduceHeightByTopBarCollapseOffset(
    behavior: TopAppBarScrollBehavior,
    mode: CollapseMode,
    availableViewHeight: Int
) =
    this.then(
        ReduceHeightModifier(
            scrollBehavior = behavior,
            mode = mode,
            availableViewHeight = availableViewHeight,
            inspectorInfo = { name = "reduceHeightByTopBarCollapseOffsetModifier" },
        )
    )

/**
 * Uses rememberSaveable with HeaderScrimState.saver(), so the scrim state is restored after
 * configuration changes instead of starting over from a fresh HeaderScrimState.
 */
@Composable
fun rememberAppBarHeaderScrimState(): HeaderScrimState =
    rememberSaveable(
        saver = HeaderScrimState.saver(),
        init = { HeaderScrimState() },
    )
