/*
 * Lays out a list of components as a lazy column, a fixed-column lazy grid or a vertical pager,
 * chosen by the layout config passed to render. Each branch builds its own scroll state, gives a
 * wrapper of it to the optional scrollStateContent callback and, for the column and grid, to the
 * ScrollStateProvider placed around every item. Padding and spacing come from the injected theme,
 * with the grid also offset by the top bar height. Items are drawn through the item decorator or
 * the raw itemContent slot. The column and grid report scroll progress as an integer percentage
 * whenever their first visible index changes.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.CollectionInfo
import androidx.compose.ui.semantics.collectionInfo
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import kotlinx.collections.immutable.ImmutableList

/**
 * A data class, so two factories built from equal dependencies compare equal. The spacing theme
 * supplies separate spacing for grid, column and pager. The full-span lookup is used only for grid
 * spans, and the padding provider only for the column.
 */
data class DefaultTopLevelListFactory(
    private val itemSpacingConfiguration: ContainerThemes,
    private val contentDecorator: ItemDecorator,
    private val fullSpanListComponentLookup: FullSpanLookup = DefaultFullSpanLookup(),
    private val listFactoryConfiguration: ListFactoryConfiguration,
    private val verticalListPaddingProvider: ComponentPaddingProvider = DefaultPaddingProvider(),
) : ComposableRenderer2 {

    /**
     * Which arguments are used depends on the layout. The column uses all of them. The grid
     * ignores startIndex, and the pager ignores width and onScrollChanged.
     */
    @Composable
    override fun render(
        componentsList: ImmutableList<ComponentData>,
        listType: LayoutConfig,
        width: Float?,
        onScrollChanged: ((Int) -> Unit)?,
        startIndex: Int,
        scrollStateContent: (@Composable (ListScrollState) -> Unit)?,
        itemContent: @Composable (Int, ComponentData) -> Unit,
    ) {
        // Linear, Carousel, Nested and Custom all share the vertical column path.
        when (listType) {
            is LayoutConfig.Linear, is LayoutConfig.Carousel, is LayoutConfig.Nested, is LayoutConfig.Custom ->
                VerticalList(componentsList, onScrollChanged, startIndex, scrollStateContent, itemContent)

            is LayoutConfig.Grid ->
                GridList(componentsList, requireNotNull(width), onScrollChanged, scrollStateContent, itemContent)

            is LayoutConfig.Pager ->
                PageList(startIndex, scrollStateContent, componentsList, itemContent)
        }
    }

    @Composable
    private fun GridList(
        componentsList: ImmutableList<ComponentData>,
        width: Float,
        onScrollChanged: ((Int) -> Unit)?,
        scrollStateContent: (@Composable (ListScrollState) -> Unit)?,
        itemContent: @Composable (Int, ComponentData) -> Unit,
    ) {
        // The grid reads its spacing from the theme's grid entry, not from the entry used by the
        // column.
        val spacing = itemSpacingConfiguration.gridSpacing()
        val gridState = rememberLazyGridState()
        scrollStateContent?.invoke(remember(gridState) { ListScrollState.GridScrollState(gridState) })
        // The provider is created once per composition slot, and update is called on every
        // recomposition with the current state wrapper.
        val scrollStateProvider = remember { ScrollStateProvider() }
        scrollStateProvider.update(remember(gridState) { ListScrollState.GridScrollState(gridState) })
        // viewportWidth is used directly as the fixed number of columns.
        val columns = GridCells.Fixed(listFactoryConfiguration.layoutConfiguration.viewportWidth)
        // This is the only branch that adds the top bar height to its content padding.
        val adjustedPadding = adjustGridContentPaddingWithTopBar(spacing.contentPadding)
        val verticalArrangement = Arrangement.spacedBy(spacing.itemSpacing)
        val horizontalArrangement = Arrangement.spacedBy(spacing.itemSpacing)
        LazyVerticalGrid(
            columns = columns,
            modifier = Modifier
                .testTag(LAZY_VERTICAL_GRID)
                .fillMaxWidth()
                .nestedScroll(nestedScrollConnection())
                .semantics(mergeDescendants = false) {
                    testTagsAsResourceId = true
                },
            state = gridState,
            contentPadding = adjustedPadding,
            verticalArrangement = verticalArrangement,
            horizontalArrangement = horizontalArrangement,
        ) {
            // Keys come from componentKey, so items keep their state when the list is reordered.
            // Each item's span, in columns, comes from resolveFloatBound, which is given the
            // configuration, the width, the component and the full-span lookup.
            itemsIndexed(
                items = componentsList,
                key = ::componentKey,
                span = { _, component ->
                    GridItemSpan(
                        SizeBoundsKt.resolveFloatBound(
                            listFactoryConfiguration,
                            width,
                            component,
                            fullSpanListComponentLookup,
                        ),
                    )
                },
            ) { index, component ->
                CompositionLocalScrollStateProvider(scrollStateProvider) {
                    itemContent(index, component)
                }
            }
        }
        // This is the grid overload, chosen by the LazyGridState argument type.
        LaunchedScrollProgressEffect(gridState, onScrollChanged)
    }

    /**
     * Non-displayable components are dropped before layout. The indices given to the decorator and
     * item slot are therefore positions in the filtered list. For example, [hidden A, B, C] gives
     * B index 0 and a last index of 1.
     */
    @Composable
    private fun VerticalList(
        componentsList: ImmutableList<ComponentData>,
        onScrollChanged: ((Int) -> Unit)?,
        startIndex: Int,
        scrollStateContent: (@Composable (ListScrollState) -> Unit)?,
        itemContent: @Composable (Int, ComponentData) -> Unit,
    ) {
        val spacing = itemSpacingConfiguration.verticalListSpacing()
        // startIndex is only the initial scroll position. Later changes to it do not move a list
        // that is already remembered.
        val lazyColumnState = rememberLazyListState(initialFirstVisibleItemIndex = startIndex)
        val scrollState = remember(lazyColumnState) { ListScrollState.LazyScrollState(lazyColumnState) }
        scrollStateContent?.invoke(scrollState)
        val scrollStateProvider = remember { ScrollStateProvider() }
        scrollStateProvider.update(scrollState)
        // The filtering is repeated only when componentsList changes.
        val visibleComponentsList = remember(componentsList) {
            componentsList.filter { component -> component.isDisplayable() }
        }
        // Null on an empty list, which then takes the spacing's own padding. It reads the unfiltered
        // list, so padding follows the first component even when that one is not displayable.
        val firstDetail = componentsList.firstOrNull()?.detail()
        // Accessibility sees one column with one row per displayable component, so hidden ones are
        // not counted.
        val scrollableSemanticsCollectionInfo = remember(visibleComponentsList.size) {
            CollectionInfo(visibleComponentsList.size, 1)
        }
        // When the list has a first component, the provider derives padding from that component's
        // detail and the spacing. When the list is empty, the spacing's content padding is used
        // unchanged.
        val paddingValues =
            firstDetail?.let { verticalListPaddingProvider.getPadding(it, spacing) } ?: spacing.contentPadding

        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .nestedScroll(nestedScrollConnection())
                .let {
                    // The initial-focus modifier is attached only when focus is both enabled and
                    // active. Otherwise the modifier chain passes through untouched.
                    if (isInitialFocusEnabled()) {
                        it.focusOnInitialVisibility(listFactoryConfiguration.focusConfiguration.focusRequester)
                    } else it
                }
                .semantics(mergeDescendants = false) {
                    testTagsAsResourceId = true
                    collectionInfo = scrollableSemanticsCollectionInfo
                }
                .testTag(LAZY_COLUMN),
            state = lazyColumnState,
            contentPadding = paddingValues,
        ) {
            // contentType is the component's class, so the lazy column reuses item compositions
            // only between components of the same class.
            itemsIndexed(
                items = visibleComponentsList,
                key = ::componentKey,
                contentType = { _, component -> component::class },
            ) { index, component ->
                CompositionLocalScrollStateProvider(scrollStateProvider) {
                    // With text selection on, the Column stacks whatever the decorator emits
                    // vertically inside one SelectionContainer per item.
                    if (listFactoryConfiguration.supportTextSelection) {
                        SelectionContainer(
                            modifier = Modifier.testTag("selectionContainer"),
                            content = {
                                Column {
                                    // The decorator receives the component, its filtered index and
                                    // the filtered last index, plus the item slot it wraps.
                                    contentDecorator.invoke(
                                        component,
                                        index,
                                        visibleComponentsList.lastIndex,
                                        itemContent,
                                    )
                                }
                            },
                        )
                    } else {
                        contentDecorator.invoke(
                            component,
                            index,
                            visibleComponentsList.lastIndex,
                            itemContent,
                        )
                    }
                }
            }
        }
        // This is the list overload of the progress effect.
        LaunchedScrollProgressEffect(lazyColumnState, onScrollChanged)
    }

    /**
     * Every component becomes one full-height page, including non-displayable ones, because this
     * path does not filter. Pages receive no scroll-state provider, and no progress is reported.
     */
    @Composable
    private fun PageList(
        startIndex: Int,
        scrollStateContent: (@Composable (ListScrollState) -> Unit)?,
        componentsList: ImmutableList<ComponentData>,
        itemContent: @Composable (Int, ComponentData) -> Unit,
    ) {
        val layoutDirection = LocalLayoutDirection.current
        // Only the start and end of the pager padding are applied. Its top and bottom are not
        // used.
        val paddingValues = itemSpacingConfiguration.pagerSpacing().contentPadding
        val spacingFromDp = LocalSpacingLocals.current
        // Start and end are resolved against the layout direction, so in right-to-left layouts
        // they come from the mirrored sides. Each is then combined with the spacing local.
        val paddingStart = combinedPadding(paddingValues.calculateStartPadding(layoutDirection), spacingFromDp)
        val paddingEnd = combinedPadding(paddingValues.calculateEndPadding(layoutDirection), spacingFromDp)
        // The page count is read through a lambda, so it follows componentsList.size. An index
        // beyond the count at startIndex is left to the pager state.
        val pagerState = rememberPagerState(initialPage = startIndex, pageCount = { componentsList.size })
        scrollStateContent?.invoke(remember(pagerState) { ListScrollState.PagerScrollState(pagerState) })

        VerticalPager(
            state = pagerState,
            modifier = Modifier
                .fillMaxHeight()
                .testTag(VERTICAL_PAGER_TEST_TAG),
            beyondViewportPageCount = 1,
            key = { pageIndex -> componentsList[pageIndex].detail().itemKey() },
        ) { pageIndex ->
            val isPageSettled = remember(pageIndex) { derivedStateOf { pagerState.settledPage == pageIndex } }

            // Page content reads isScrollable to learn whether it is the settled page.
            CompositionLocalProvider(isScrollable provides isPageSettled) {
                Box(
                    modifier = Modifier
                        .padding(start = paddingStart, end = paddingEnd)
                        .fillMaxHeight()
                        .testTag("VerticalPage$pageIndex"),
                    contentAlignment = Alignment.Center,
                ) {
                    contentDecorator.invoke(
                        componentsList[pageIndex],
                        pageIndex,
                        componentsList.lastIndex,
                        itemContent,
                    )
                }
            }
        }
    }

    /**
     * For example, a content top of 8.dp and a top bar height of 56.dp give a top padding of
     * 64.dp.
     */
    @Composable
    private fun adjustGridContentPaddingWithTopBar(contentPadding: PaddingValues): PaddingValues {
        val layoutDirection = LocalLayoutDirection.current
        val topBarPaddingDp = ListPaddingLocals.current.topBarHeight.value
        return remember(contentPadding, topBarPaddingDp, layoutDirection) {
            // Only the top edge changes, by the top bar height. Remembered until the padding, that
            // height or the layout direction changes.
            PaddingValues(
                start = contentPadding.calculateStartPadding(layoutDirection),
                top = contentPadding.calculateTopPadding() + topBarPaddingDp,
                end = contentPadding.calculateEndPadding(layoutDirection),
                bottom = contentPadding.calculateBottomPadding(),
            )
        }
    }

    // Falls back to the view interop connection when no specific connection is provided.
    @Composable
    private fun nestedScrollConnection(): NestedScrollConnection =
        if (DefaultNestedScrollConnection === LocalNestedScrollConnection.current) {
            // This uses reference identity, so only the exact default instance falls back to the
            // interop connection.
            rememberNestedScrollInteropConnection()
        } else {
            LocalNestedScrollConnection.current
        }

    @Composable
    private fun LaunchedScrollProgressEffect(
        lazyListState: LazyListState,
        onScrollChanged: ((Int) -> Unit)?,
    ) {
        // With a null callback, no effect is launched. If the callback later becomes null, the
        // effect leaves composition and its collection is cancelled.
        if (onScrollChanged != null) {
            val currentOnScrollChanged by rememberUpdatedState(onScrollChanged)
            LaunchedEffect(lazyListState) {
                // snapshotFlow emits the current first visible index straight away, and then emits
                // again only when that index changes. Scrolling within the same first item
                // therefore sends no update.
                snapshotFlow { lazyListState.firstVisibleItemIndex }
                    .collect {
                        // The layout info is read at the moment of each emission, so the last
                        // visible item reflects the same layout pass.
                        val lastVisibleItem = lazyListState.layoutInfo.visibleItemsInfo.lastOrNull()
                        val percentage = scrollProgressPercent(
                            lastVisibleItem?.index,
                            lazyListState.layoutInfo.totalItemsCount,
                            lazyListState.layoutInfo.visibleItemsInfo.size,
                        )
                        currentOnScrollChanged(percentage)
                    }
            }
        }
    }

    @Composable
    private fun LaunchedScrollProgressEffect(
        gridState: LazyGridState,
        onScrollChanged: ((Int) -> Unit)?,
    ) {
        if (onScrollChanged != null) {
            // Keyed only on gridState, so this keeps the newest callback in use without restarting
            // the collection.
            val currentOnScrollChanged by rememberUpdatedState(onScrollChanged)
            LaunchedEffect(gridState) {
                // As in the list overload, progress is recomputed only when the first visible
                // index changes.
                snapshotFlow { gridState.firstVisibleItemIndex }
                    .collect {
                        // In a grid, the visible items include every cell of the visible rows, so
                        // the visible count is counted in items, not rows.
                        val lastVisibleItem = gridState.layoutInfo.visibleItemsInfo.lastOrNull()
                        val percentage = scrollProgressPercent(
                            lastVisibleItem?.index,
                            gridState.layoutInfo.totalItemsCount,
                            gridState.layoutInfo.visibleItemsInfo.size,
                        )
                        currentOnScrollChanged(percentage)
                    }
            }
        }
    }

    // Percentage of the last visible index relative to the number of items that are not visible at once.
    private fun scrollProgressPercent(lastVisibleIndex: Int?, totalItemsCount: Int, visibleItemsCount: Int): Int {
        // An empty viewport counts as index 0.
        val index = lastVisibleIndex ?: 0
        // For example, 20 items with 5 visible give 15 scrollable items, and a last visible index
        // of 9 gives 9 * 100 / 15 = 60, using integer division.
        val scrollableItemsCount = totalItemsCount - visibleItemsCount
        if (scrollableItemsCount > 0) {
            return index * 100 / scrollableItemsCount
        }
        // When every item fits on screen, or the list is empty, progress is reported as 0.
        return 0
    }

    /**
     * The focus configuration must be both enabled and active.
     */
    private fun isInitialFocusEnabled(): Boolean =
        listFactoryConfiguration.focusConfiguration.isEnabled &&
            listFactoryConfiguration.focusConfiguration.isActive

    private companion object {
        /**
         * These tags, together with testTagsAsResourceId, let UI tests find the grid, pager and
         * column.
         */
        private const val LAZY_VERTICAL_GRID = "lazyVerticalGrid"
        private const val VERTICAL_PAGER_TEST_TAG = "verticalViewPager"
        private const val LAZY_COLUMN = "lazyColumn"
    }
}
