/*
 * Lays out a scrollable row of tabs, each at least a set width, with a full-width divider along
 * the bottom and an indicator layer on top. scrollableTabRow adds a Surface for the colors, and
 * scrollableTabRowContent holds the scroll state and scroll controller. measureTabs sizes the
 * tabs, and placeTabs places them left to right and records each one's left edge and width as
 * TabInfo. It then passes that list to the indicator and finally asks the controller to scroll to
 * the selected tab.
 */
package unnamed

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Lower bound for each tab's width, also used when the tab width passed in is Dp.Unspecified.
 */
val minTabWidth = 90.dp

private val indicatorAnimationSpec =
    tween<Float>(durationMillis = 250, easing = FastOutSlowInEasing)

/**
 * Returns one shared 250 ms tween with FastOutSlowIn easing.
 */
fun getIndicatorAnimationSpec(): AnimationSpec<Float> = indicatorAnimationSpec

/**
 * Default indicator body; tabs[index] throws if the selected index is outside the list of placed
 * tabs.
 */
@Composable
fun tabItemContent(index: Int, tabs: List<TabInfo>) {
    with(TabDefaults) {
        TabItem(
            modifier = Modifier.tabModifier(tabs[index])
        )
    }
}

@Composable
fun scrollableTabRow(
    selectedTabIndex: Int,
    modifier: Modifier = Modifier,
    tabWidth: Dp = minTabWidth,
    containerColor: Color = MaterialTheme.colorScheme.surface,
    contentColor: Color = contentColorFor(containerColor),
    alignment: Alignment = Alignment.CenterStart,
    edgePadding: Dp = TabDefaults.defaultTabPadding(),
    indicator: @Composable (List<TabInfo>) -> Unit = { tabs ->
        tabItemContent(index = selectedTabIndex, tabs = tabs)
    },
    divider: @Composable () -> Unit = { TabDefaults.divider() },
    tabs: @Composable () -> Unit
) {
    Surface(modifier = modifier, color = containerColor, contentColor = contentColor) {
        scrollableTabRowContent(
            tabWidth = tabWidth,
            edgePadding = edgePadding,
            alignment = alignment,
            tabs = tabs,
            divider = divider,
            indicator = indicator,
            selectedTabIndex = selectedTabIndex
        )
    }
}

@Composable
fun scrollableTabRowContent(
    alignment: Alignment,
    tabWidth: Dp,
    edgePadding: Dp,
    tabs: @Composable () -> Unit,
    divider: @Composable () -> Unit,
    indicator: @Composable (List<TabInfo>) -> Unit,
    selectedTabIndex: Int
) {
    val scrollState = rememberScrollState()
    val coroutineScope = rememberCoroutineScope()
    // The controller is rebuilt only when the scroll state or coroutine scope changes, not on each
    // recomposition.
    val scrollController = remember(scrollState, coroutineScope) {
        ScrollToIndexController(scrollState, coroutineScope)
    }

    // horizontalScroll measures the content with unbounded width, so the row can grow wider than
    // the screen and scroll, while clipToBounds hides what overflows.
    SubcomposeLayout(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentSize(alignment)
            .horizontalScroll(scrollState)
            .selectableGroup()
            .clipToBounds()
    ) { constraints ->
        measureTabs(
            tabWidth = tabWidth,
            edgePadding = edgePadding,
            tabs = tabs,
            divider = divider,
            scrollController = scrollController,
            selectedTabIndex = selectedTabIndex,
            indicator = indicator,
            constraints = constraints
        )
    }
}

/**
 * The layout width is the sum of the tab widths plus padding at both ends. For example, 90 dp tabs
 * at 2x density are 180 px and 16 dp padding is 32 px, so three minimum-width tabs give 3 × 180 +
 * 2 × 32 = 604 px; with no tabs the height is 0.
 */
fun SubcomposeMeasureScope.measureTabs(
    tabWidth: Dp,
    edgePadding: Dp,
    tabs: @Composable () -> Unit,
    divider: @Composable () -> Unit,
    scrollController: ScrollToIndexController,
    selectedTabIndex: Int,
    indicator: @Composable (List<TabInfo>) -> Unit,
    constraints: androidx.compose.ui.unit.Constraints
): MeasureResult {
    val effectiveTabWidth = if (tabWidth == Dp.Unspecified) minTabWidth else tabWidth
    val minWidthPx = effectiveTabWidth.roundToPx()
    val padPx = edgePadding.roundToPx()
    // Only the minimum width is raised, so a tab whose content is wider keeps its own width.
    val minConstraints = constraints.copy(minWidth = minWidthPx)

    val tabPlaceables = subcompose(TabSlot.Tabs, tabs).map {
        it.measure(minConstraints)
    }

    val totalWidth = tabPlaceables.sumOf { it.width } + 2 * padPx
    val maxHeight = tabPlaceables.maxOfOrNull { it.height } ?: 0

    return layout(totalWidth, maxHeight) {
        placeTabs(
            padPx = padPx,
            tabPlaceables = tabPlaceables,
            scope = this@measureTabs,
            totalWidth = totalWidth,
            maxHeight = maxHeight,
            divider = divider,
            indicator = indicator,
            scrollController = scrollController,
            selectedTabIndex = selectedTabIndex,
            constraints = constraints
        )
    }
}

/**
 * Runs in the placement pass because the divider and indicator need the tab positions; placing
 * tabs, then divider, then indicator also makes the indicator draw on top.
 */
fun Placeable.PlacementScope.placeTabs(
    padPx: Int,
    tabPlaceables: List<Placeable>,
    scope: SubcomposeMeasureScope,
    divider: @Composable () -> Unit,
    scrollController: ScrollToIndexController,
    selectedTabIndex: Int,
    constraints: androidx.compose.ui.unit.Constraints,
    totalWidth: Int,
    maxHeight: Int,
    indicator: @Composable (List<TabInfo>) -> Unit
) {
    var position = padPx
    val infoList = mutableListOf<TabInfo>()

    tabPlaceables.forEach { placeable ->
        placeable.placeRelative(position, 0)
        // In the example above the left edges are 32, 212 and 392 px, stored here as dp for the
        // indicator.
        infoList.add(TabInfo(left = position.toDp(), width = placeable.width.toDp()))
        position += placeable.width
    }

    val dividers = scope.subcompose(TabSlot.Divider, divider)
    dividers.forEach { dividerMeasurable ->
        val dividerPlaceable =
            dividerMeasurable.measure(constraints.copy(minWidth = totalWidth, maxWidth = totalWidth, minHeight = 0))
        // The divider is forced to the row's full width and aligned to the bottom edge of the
        // tallest tab.
        dividerPlaceable.placeRelative(0, maxHeight - dividerPlaceable.height)
    }

    val indicators = scope.subcompose(TabSlot.Indicator) {
        indicatorContent(indicator, infoList)
    }
    indicators.forEach { indicatorMeasurable ->
        val indicatorPlaceable = indicatorMeasurable.measure(Constraints.fixed(totalWidth, maxHeight))
        indicatorPlaceable.placeRelative(0, 0)
    }

    // Runs on every placement, after infoList is complete, so the controller sees the current
    // offsets of all tabs.
    scrollController.scrollToItem(scope, padPx, infoList, selectedTabIndex)
}

@Composable
fun indicatorContent(indicator: @Composable (List<TabInfo>) -> Unit, tabs: List<TabInfo>) {
    indicator(tabs)
}
