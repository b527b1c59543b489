/*
 * Renders the items of a list section through the CardDataSource renderList entry point, choosing
 * a Compose layout from the content configuration's layout type and direction. The choices are a
 * vertical column that can start collapsed behind a show-more button, a horizontal LazyRow or
 * snapping HorizontalPager, a grid that packs items into rows by span, and a horizontal paged grid
 * with a chevron-and-dots footer. Items are drawn through the caller's renderItem callback with
 * their index. Spacing and padding come from itemSpacingConfigurationProvider for each layout
 * kind. Horizontal lists publish their scroll state to their items through
 * LocalScrollStateProviders, and the LazyRow also takes part in focus handling when the factory's
 * focus configuration enables it.
 */
package unnamed
import kotlinx.collections.immutable.ImmutableList

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyHorizontalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedIconButton
import androidx.compose.material3.Text
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.CollectionInfo
import androidx.compose.ui.semantics.collectionInfo
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import kotlin.math.ceil
import kotlinx.coroutines.launch

/**
 * Being a data class, two factories are equal when all four constructor properties are equal.
 * renderList dispatches to a private composable per layout, and each of those reads spacing from
 * itemSpacingConfigurationProvider at composition time. fullSpanListComponentLookup is used only
 * by the grid layout, where it goes into gridItemSpan.
 */
public data class DefaultInnerListFactory(
    private val listFactoryConfiguration: ListFactoryConfiguration,
    private val itemSpacingConfigurationProvider: ConfigurationProvider2,
    private val contentDecorator: ComposableContent3,
    private val fullSpanListComponentLookup: FullSpanListComponentLookup = DefaultFullSpanListComponentLookup()
) : CardDataSource {
    /**
     * Convenience constructor that wraps containerThemes in a SpacingDefault and uses it as the
     * spacing provider, so callers with themes alone need not build a ConfigurationProvider2
     * themselves.
     */
    public constructor(
        listFactoryConfiguration: ListFactoryConfiguration,
        containerThemes: ContainerThemes,
        contentDecorator: ComposableContent3,
        fullSpanListComponentLookup: FullSpanListComponentLookup = DefaultFullSpanListComponentLookup()
    ) : this(
        listFactoryConfiguration,
        SpacingDefault(containerThemes),
        contentDecorator,
        fullSpanListComponentLookup
    )

    /**
     * Picks the fling for the LazyRow from the list's metadata tags; the result is remembered
     * inside the snap branch, so the same behavior object is reused across recompositions.
     */
    @Composable
    private fun resolveFlingBehavior(
        lazyListState: LazyListState,
        metadata: List<String>
    ): FlingBehavior = if (metadata.contains("decoration:snapping")) {
        // Snapping aligns the settled item's start edge with the start of the viewport.
        rememberSnapFlingBehavior(lazyListState = lazyListState, snapPosition = SnapPosition.Start)
    } else {
        ScrollableDefaults.flingBehavior()
    }

    /**
     * Child focus wiring is active only when the focus configuration is enabled and child focus is
     * also enabled; if either flag is false, the focus modifiers below leave the chain unchanged.
     */
    @Composable
    private fun shouldEnableChildFocus(): Boolean = with(listFactoryConfiguration.focusConfiguration) {
        isEnabled && isChildFocusEnabled
    }

    /**
     * Attaches the row's shared FocusRequester to at most one item, so a focus request aimed at
     * the row lands on a single child.
     */
    @Composable
    private fun Modifier.wrapWithFocusableChild(focusRequester: FocusRequester, index: Int): Modifier {
        val shouldEnableChildFocus = shouldEnableChildFocus()
        // Only the item at index 0 receives the requester; for example, with five items, indexes 1
        // to 4 return the modifier as it was.
        val shouldUseRequester = index == 0
        return if (!shouldEnableChildFocus || !shouldUseRequester) {
            this
        } else {
            this.focusRequester(focusRequester)
        }
    }

    /**
     * Adds the focus restorer's parent modifier to the list container. Without it the restorer
     * would have no node to restore focus from when focus re-enters the row.
     */
    @Composable
    private fun Modifier.wrapWithFocusableParent(focusParentModifier: Modifier): Modifier {
        val shouldEnableChildFocus = shouldEnableChildFocus()
        return if (!shouldEnableChildFocus) this else this.then(focusParentModifier)
    }

    /**
     * Circular 32dp outlined icon button used by the paged grid footer. It has no content
     * description, and it shows its enabled state only through the tint.
     */
    @Composable
    private fun RoundedButton(
        modifier: Modifier = Modifier,
        @DrawableRes icon: Int,
        enabled: Boolean,
        onClick: () -> Unit
    ) {
        val scrimColors = AppTheme.colors.scrimColors
        // The tint follows the enabled flag, so a disabled chevron at the first or last page draws
        // in the inactive scrim color.
        val tint = when (enabled) {
            true -> scrimColors.active
            else -> scrimColors.inactive
        }
        val borderColor = scrimColors.border
        OutlinedIconButton(
            onClick = onClick,
            modifier = modifier.size(size = 32.dp),
            enabled = enabled,
            border = BorderStroke(
                width = 1.dp,
                color = borderColor
            )
        ) {
            Icon(
                imageVector = ImageVector.vectorResource(id = icon),
                contentDescription = null,
                modifier = Modifier.size(size = 16.dp),
                tint = tint
            )
        }
    }

    /**
     * Row of page indicator dots with 8dp gaps. The current page is drawn larger and in the active
     * color so the reader can find it.
     */
    @Composable
    private fun DotPagePosition(
        modifier: Modifier = Modifier,
        page: Int,
        pageCount: Int
    ) {
        val scrimColors = AppTheme.colors.scrimColors
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(space = 8.dp),
            verticalAlignment = Alignment.Top
        ) {
            // One dot per page. For page 1 of 3, dots 0 and 2 are 6dp and inactive, and dot 1 is
            // 8dp and active. A pageCount of zero draws no dots.
            repeat(pageCount) { index ->
                val size = when (index) {
                    page -> 8
                    else -> 6
                }

                val tint = when (index) {
                    page -> scrimColors.active
                    else -> scrimColors.inactive
                }
                Icon(
                    imageVector = ImageVector.vectorResource(id = DrawableResourceIds.icon_dot),
                    contentDescription = null,
                    modifier = Modifier
                        .size(size = size.dp),
                    tint = tint
                )
            }
        }
    }

    /**
     * Packs items into rows whose spans add up to at most viewportWidth. Widths are set by
     * weights, so each row's total weight equals viewportWidth and cells keep their spans in
     * proportion. Fixed-width spacers of the grid spacing sit between cells.
     */
    @Composable
    private fun GridList(
        items: ImmutableList<AzItem>,
        columns: Float,
        listFactoryConfiguration: ListFactoryConfiguration,
        fullSpanListComponentLookup: FullSpanListComponentLookup,
        renderItem: @Composable (Int, AzItem) -> Unit
    ) {
        // Gap and outer padding for grids come from the grid-specific spacing configuration.
        val cardSpacing = itemSpacingConfigurationProvider.provideConfiguration().gridSpacing()
        val viewportWidth = listFactoryConfiguration.layoutConfiguration.viewportWidth
        // Number of columns that fit the viewport. For example, a viewportWidth of 12 with
        // widthForColumns returning 4 gives 3 columns, and so 2 gaps per row.
        val columnCount = (viewportWidth / listFactoryConfiguration.layoutConfiguration.widthForColumns(columns)).toInt()
        val spacerCount = columnCount - 1
        // A fallback of one column keeps the divisions below from dividing by zero when the
        // viewport is narrower than one column.
        val actualColumns = columnCount.takeIf { it > 0 } ?: 1

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(cardSpacing.padding)
                .semantics {
                    // Accessibility row count is the ceiling of items divided by columns. For
                    // example, 7 items in 3 columns reports 3 rows.
                    collectionInfo = CollectionInfo(
                        rowCount = (items.size + actualColumns - 1) / actualColumns,
                        columnCount = actualColumns
                    )
                }
                .testTag("grid")
        ) {
            // index walks the whole list across rows, while row counts the rows emitted so far.
            // Both are read by gridItemFocus for each cell.
            var index = 0
            var row = 0
            while (index < items.size) {
                // The vertical gap goes only between rows, never above the first one.
                if (index > 0) {
                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(height = cardSpacing.spacing)
                    )
                }
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                ) {
                    // Each row starts with a fresh budget of gaps. Whatever is left when the row
                    // ends is emitted as padding so the cells keep their positions.
                    var remainingSpacers = spacerCount
                    var usedWidth = 0
                    while (index < items.size) {
                        val item = items[index]
                        // The span is measured in the same units as viewportWidth.
                        // fullSpanListComponentLookup lets a component take more of the row.
                        val span = gridItemSpan(listFactoryConfiguration, columns, item.component, fullSpanListComponentLookup)
                        val rowWidth = usedWidth + span
                        // Trace with viewport 12 and spans 4,4,4,4,8. Row 0 takes three items,
                        // with rowWidth 4, 8 and 12. The fourth item would make 16, so the row
                        // breaks. Row 1 takes the items with rowWidth 4 and 12.
                        if (viewportWidth < rowWidth) {
                            // The item does not fit: fill the rest of this row and move it to the next one
                            if (usedWidth < viewportWidth) {
                                while (remainingSpacers-- > 0) {
                                    Spacer(modifier = Modifier.width(cardSpacing.spacing))
                                }
                                // This trailing weight equals the unused width. The row's weights
                                // then still add up to viewportWidth, so earlier cells keep their
                                // proportional size.
                                Spacer(modifier = Modifier.weight((viewportWidth - usedWidth).toFloat()))
                            }
                            break
                        }
                        // Keying by itemKey keeps each cell's composition state with its item when
                        // items shift between rows.
                        key(itemKey(index, item.component)) {
                            Box(
                                modifier = Modifier
                                    .weight(span.toFloat())
                                    .gridItemFocus(index % actualColumns, row)
                            ) {
                                renderItem(index, item)
                            }
                        }
                        // The item is counted as placed here. A break in the next iteration leaves
                        // the index pointing at the first item of the next row.
                        index++
                        if (rowWidth != viewportWidth) {
                            // A gap follows each item unless it exactly filled the row. The
                            // decrement also runs when no gaps remain, so the spacer count never
                            // exceeds spacerCount.
                            if (remainingSpacers-- > 0) {
                                Spacer(modifier = Modifier.width(cardSpacing.spacing))
                            }
                        }
                        if (items.size == index && rowWidth < viewportWidth) {
                            // Last row: keep the remaining cells empty
                            while (remainingSpacers-- > 0) {
                                Spacer(modifier = Modifier.width(cardSpacing.spacing))
                            }
                            // For example, a final row holding one span-4 item in a viewport of 12
                            // gets weight 8 of empty space, so that item stays one third wide
                            // instead of stretching.
                            Spacer(modifier = Modifier.weight((viewportWidth - rowWidth).toFloat()))
                        }
                        // Carries the running width into the next iteration, which decides whether
                        // the next item still fits in this row.
                        usedWidth = rowWidth
                    }
                }
                // The row counter moves on once the inner loop breaks or the items run out.
                row++
            }
        }
    }

    /**
     * Horizontally scrolling grid with a fixed number of rows, in which every cell is as wide as
     * the layout. It forms pages of rows items each, and shows a footer to move between pages when
     * there is more than one.
     */
    @Composable
    private fun HorizontalGridList(
        items: ImmutableList<AzItem>,
        listFactoryConfiguration: ListFactoryConfiguration,
        renderItem: @Composable (Int, AzItem) -> Unit
    ) {
        // At least one row, which also keeps pageCount and the footer's page division away from
        // zero.
        val rows = listFactoryConfiguration.pagerRowCount.coerceAtLeast(1)
        // Pages are the ceiling of items divided by rows. For example, 7 items in 2 rows gives 4
        // pages, the last holding one item.
        val pageCount = ceil(items.size.toDouble() / rows).toInt()
        val state = rememberLazyGridState()
        val cardSpacing = itemSpacingConfigurationProvider.provideConfiguration().horizontalGridSpacing()
        val itemSpacing = cardSpacing.spacing
        val density = LocalDensity.current
        Column(
            modifier = Modifier
                .fillContainerWidth()
                .padding(cardSpacing.padding)
        ) {
            // Subcomposition is used so the first item can be measured before the grid's height is
            // fixed, because a lazy horizontal grid needs a definite height for its rows.
            SubcomposeLayout(modifier = Modifier.fillMaxWidth()) { constraints ->
                val maxWidth = constraints.maxWidth
                // Each cell gets the full available width converted to dp, so one column fills the
                // viewport at a time.
                val itemWidth = with(density) { maxWidth.toDp() }
                val itemSpacingPx = with(density) { itemSpacing.toPx() }
                // Measure the first item to size the grid rows
                val itemHeight = if (items.isNotEmpty()) {
                    // The measure pass renders item 0 at exactly maxWidth. Its height then stands
                    // for the height of every row, so taller later items are bounded by it. An
                    // empty list gives a height of 0.
                    subcompose("horizontal_pager_grid_measure") {
                        Box(
                            modifier = Modifier
                                .width(itemWidth)
                        ) {
                            renderItem(0, items[0])
                        }
                    }.first().measure(
                        Constraints(
                            minWidth = maxWidth,
                            maxWidth = maxWidth
                        )
                    ).height
                } else {
                    0
                }
                // Height for rows cells plus the gaps between them. For example, items 200px tall
                // in 2 rows with a 16px gap give 416px, converted back to dp.
                val gridHeight = with(density) {
                    (itemHeight * rows + (rows - 1).coerceAtLeast(minimumValue = 0) * itemSpacingPx).toDp()
                }
                // The grid is subcomposed under its own slot id, separate from the measuring slot,
                // so the measuring copy of item 0 is never placed.
                val gridPlaceable = subcompose("horizontal_pager_grid") {
                    LazyHorizontalGrid(
                        rows = GridCells.Fixed(count = rows),
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(height = gridHeight)
                            .testTag("horizontalPager")
                            .padding(bottom = itemSpacing),
                        state = state,
                        horizontalArrangement = Arrangement.spacedBy(itemSpacing)
                    ) {
                        itemsIndexed(
                            items = items,
                            key = { index, item -> itemKey(index, item.component) }
                        ) { index, item ->
                            Box(
                                modifier = Modifier
                                    .width(itemWidth)
                            ) {
                                renderItem(index, item)
                            }
                        }
                    }
                }.first().measure(constraints)
                // The layout takes the grid's measured size and places it at the origin. The
                // footer below is outside this SubcomposeLayout.
                layout(gridPlaceable.width, gridPlaceable.height) {
                    gridPlaceable.placeRelative(x = 0, y = 0)
                }
            }
            // With a single page, or none, the footer and its chevrons are left out entirely.
            if (pageCount > 1) {
                HorizontalPagerFooter(
                    modifier = Modifier
                        .padding(
                            top = itemSpacing
                        ),
                    state = state,
                    pageCount = pageCount,
                    rows = rows
                )
            }
        }
    }

    /**
     * Plain scrolling row. Each item's width is a fraction of the parent derived from the column
     * sizing. The row's scroll state is exposed to nested content, and focus is wired to the first
     * item when the focus configuration allows.
     */
    @Composable
    private fun HorizontalList(
        items: ImmutableList<AzItem>,
        width: Float?,
        metadata: List<String>,
        renderItem: @Composable (Int, AzItem) -> Unit
    ) {
        // Card styles from the metadata go into the spacing lookup, so the row's gap and padding
        // can differ by style.
        val cardSpacing = itemSpacingConfigurationProvider.provideConfiguration(cardStyles = metadata).horizontalListSpacing()
        // For example, a widthForColumns of 300 in a viewportWidth of 1200 gives 0.25, so each
        // item takes a quarter of the row's width.
        val itemWidthFraction = listFactoryConfiguration.layoutConfiguration.widthForColumns(width) /
            listFactoryConfiguration.layoutConfiguration.viewportWidth
        val state = rememberLazyListState()

        // Manage focus
        val focusRestorer = rememberFocusRestorer()
        // The parent modifier goes on the LazyRow, and the child requester goes on item 0 through
        // wrapWithFocusableChild. Both are attached only when child focus is enabled.
        val focusParentModifier = focusRestorer.parentModifier
        val focusRequester = focusRestorer.childFocusRequester

        // The provider is remembered once per composition, while the observed source is re-created
        // only when the list state changes.
        val scrollStateProvider = remember { LazyScrollStateProvider() }
        scrollStateProvider.Observe(source = remember(state) { ScrollSource.LazyList(state) })
        TrackListItems(metadata, items, state)
        val contentPadding = rememberPaddingValues(cardSpacing.padding)
        // The semantics report one row whose column count equals the item count, so accessibility
        // services see the row as a single line of items.
        LazyRow(
            modifier = Modifier
                .fillListWidth()
                .focusGroup()
                .wrapWithFocusableParent(focusParentModifier)
                .semantics {
                    collectionInfo = CollectionInfo(rowCount = 1, columnCount = items.size)
                }
                .testTag("lazyRow"),
            state = state,
            contentPadding = contentPadding,
            horizontalArrangement = Arrangement.spacedBy(cardSpacing.spacing),
            flingBehavior = resolveFlingBehavior(lazyListState = state, metadata = metadata)
        ) {
            // Each item sees the enclosing LocalScrollStateProviders value combined, through add,
            // with this row's provider, so content inside an item can reach the scroll state of
            // every list it sits in.
            itemsIndexed(
                items = items,
                key = { index, item -> itemKey(index, item.component) }
            ) { index, item ->
                CompositionLocalProvider(
                    LocalScrollStateProviders provides LocalScrollStateProviders.current.add(scrollStateProvider)
                ) {
                    // fillParentMaxWidth applies the fraction to the LazyRow's viewport width
                    // rather than the item's own constraints.
                    Box(
                        modifier = Modifier
                            .fillParentMaxWidth(itemWidthFraction)
                            .wrapWithFocusableChild(focusRequester, index)
                    ) {
                        renderItem(index, item)
                    }
                }
            }
        }
    }

    /**
     * Snapping variant of the horizontal list, used when the metadata carries the snapping
     * decoration. It uses a HorizontalPager in which each page is one item, sized by the same
     * width fraction as the plain row.
     */
    @Composable
    private fun HorizontalPagerList(
        items: ImmutableList<AzItem>,
        width: Float?,
        metadata: List<String>,
        renderItem: @Composable (Int, AzItem) -> Unit
    ) {
        val size = items.size
        // The page count lambda captures the item count at composition. A new item list recomposes
        // this function and updates the count.
        val pagerState = rememberPagerState(
            pageCount = { size }
        )
        val cardSpacing = itemSpacingConfigurationProvider.provideConfiguration(cardStyles = metadata).horizontalListSpacing()
        val itemWidthFraction = listFactoryConfiguration.layoutConfiguration.widthForColumns(width) /
            listFactoryConfiguration.layoutConfiguration.viewportWidth
        val scrollStateProvider = remember { LazyScrollStateProvider() }
        // As in the plain row, the pager's scroll state is observed and handed to each page
        // through LocalScrollStateProviders.
        scrollStateProvider.Observe(source = remember(pagerState) { ScrollSource.Pager(pagerState) })
        TrackPagerItems(metadata, items, pagerState)
        val contentPadding = rememberPaddingValues(cardSpacing.padding)
        // Pages are keyed by the same itemKey scheme as the other layouts, so page state follows
        // its item when the list changes.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .fillListWidth()
                .focusGroup()
                .semantics {
                    collectionInfo = CollectionInfo(rowCount = 1, columnCount = items.size)
                }
                .testTag("horizontalPager"),
            contentPadding = contentPadding,
            pageSize = rememberFractionPageSize(itemWidthFraction),
            pageSpacing = cardSpacing.spacing,
            verticalAlignment = Alignment.Top,
            key = { index -> itemKey(index, items[index].component) }
        ) { page ->
            CompositionLocalProvider(
                LocalScrollStateProviders provides LocalScrollStateProviders.current.add(scrollStateProvider)
            ) {
                renderItem(page, items[page])
            }
        }
    }

    /**
     * Footer for the horizontal paged grid. It derives the current page from the first visible
     * item, and its chevrons scroll one page back or forward.
     */
    @Composable
    private fun HorizontalPagerFooter(
        modifier: Modifier = Modifier,
        state: LazyGridState,
        pageCount: Int,
        rows: Int
    ) {
        val coroutineScope = rememberCoroutineScope()
        // The index of the last page, clamped at 0, so an empty grid still gives a valid range for
        // coerceIn.
        val lastPage = (pageCount - 1).coerceAtLeast(minimumValue = 0)
        // derivedStateOf recomposes the footer only when the page number changes, not on every
        // scroll offset. For example, with 2 rows, first visible index 5 gives page 2.
        val currentPage by remember(state, rows, lastPage) {
            derivedStateOf {
                (state.firstVisibleItemIndex / rows).coerceIn(0, lastPage)
            }
        }
        Box(
            modifier = modifier
                .fillMaxWidth()
                .testTag("horizontalPagerFooter")
        ) {
            RoundedButton(
                modifier = Modifier
                    .align(alignment = Alignment.CenterStart),
                icon = DrawableResourceIds.icon_chevron_left_rounded,
                enabled = currentPage > 0,
                onClick = {
                    coroutineScope.launch {
                        // Scrolls to the first item of the previous page. With rows 2 on page 3,
                        // that is item 4.
                        state.animateScrollToItem((currentPage - 1) * rows)
                    }
                }
            )
            DotPagePosition(
                modifier = Modifier
                    .align(Alignment.Center),
                page = currentPage,
                pageCount = pageCount
            )
            // Disabled on the last page, so the target index never passes the last page's first
            // item.
            RoundedButton(
                modifier = Modifier
                    .align(alignment = Alignment.CenterEnd),
                icon = DrawableResourceIds.icon_chevron_right_rounded,
                enabled = currentPage < lastPage,
                onClick = {
                    coroutineScope.launch {
                        // Scrolls to the first item of the next page. With rows 2 on page 1, that
                        // is item 4.
                        state.animateScrollToItem((currentPage + 1) * rows)
                    }
                }
            )
        }
    }

    /**
     * Vertical column that can start collapsed. The first item tagged with the show-more style for
     * the current screen width ends the visible part. A fade and a show-more button then appear
     * until the user expands the column.
     */
    @Composable
    private fun VerticalList(
        items: ImmutableList<AzItem>,
        metadata: List<String>,
        renderItem: @Composable ((Int, AzItem) -> Unit)
    ) {
        // Available keys are: behavior:show-more-less-compact and behavior:show-more-less-regular
        val expandAndContractKey = when {
            // Medium and expanded widths both count as regular here, because only the Compact
            // width class picks the compact key.
            isRegularScreen() -> "behavior:show-more-less-regular"
            else -> "behavior:show-more-less-compact"
        }
        // Remembered without a key, so the marker item is chosen on first composition and kept
        // even if items later change.
        val defaultSelectedItem by remember {
            mutableStateOf(items.firstOrNull { it.component.metadata.styles.contains(expandAndContractKey) })
        }
        // Initial expand/collapse state
        var isCollapsed by rememberSaveable { mutableStateOf(defaultSelectedItem != null) }
        // Items below learn whether this list carries the vertical video carousel style through
        // LocalIsVerticalVideoCarousel.
        CompositionLocalProvider(
            LocalIsVerticalVideoCarousel provides metadata.contains("style:carousel:vertical-video")
        ) {
            Column(
                modifier = Modifier
                    .padding(itemSpacingConfigurationProvider.provideConfiguration().verticalListSpacing().padding)
                    .testTag("column")
            ) {
                Box {
                    // While collapsed, the count runs through the marker item. For example, a
                    // marker at index 2 shows 3 items. Expanded, or with no marker, every item is
                    // shown.
                    ShowComponentList(
                        items = items,
                        count = if (isCollapsed && defaultSelectedItem != null) {
                            items.indexOf(defaultSelectedItem) + 1
                        } else {
                            items.size
                        },
                        renderItem = renderItem
                    )
                    // The gradient is drawn in the same Box after the list, so it overlaps the
                    // bottom of the last visible items.
                    if (isCollapsed) {
                        ShowMoreGradient(color = listBackgroundColor(metadata))
                    }
                }
                // The button only expands. Once isCollapsed is false, it and the gradient
                // disappear, and nothing in this list collapses the column again.
                if (isCollapsed) {
                    ShowMoreButton(
                        onClick = {
                            isCollapsed = !isCollapsed
                        }
                    )
                }
            }
        }
    }

    /**
     * Draws the first count items in a centered column. Each item passes through contentDecorator
     * with its index and the list's last index.
     */
    @Composable
    private fun ShowComponentList(
        items: ImmutableList<AzItem>,
        count: Int,
        renderItem: @Composable ((Int, AzItem) -> Unit)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .focusGroup(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // take clamps to the list size, so a count larger than the list draws every item.
            items
                .take(n = count)
                .forEachIndexed { index, item ->
                    key(itemKey(index, item.component)) {
                        val styles = item.component.metadata.styles
                        // Indented items are narrowed by the theme's fraction and stay centered by
                        // the column's horizontal alignment.
                        val widthFraction = if (styles.contains("style:indented")) {
                            AppTheme.typography.list.indentedWidthFraction
                        } else {
                            1.0f
                        }
                        var modifier = Modifier.fillMaxWidth(fraction = widthFraction)
                        // The comparison is with the last index of the whole list, not of the
                        // visible part, so in a collapsed list the last visible item still gets
                        // its padding.
                        if (index < items.lastIndex) {
                            // Padding has to be dispatched to items because components display different deviations of the same style.
                            val bottomPadding = bottomItemPadding(
                                styles,
                                itemSpacingConfigurationProvider.provideConfiguration(nav = item.component)
                                    .verticalListSpacing().spacing
                            )
                            modifier = modifier.padding(
                                top = topItemPadding(styles, 0.dp),
                                bottom = bottomPadding
                            )
                        }
                        Box(modifier = modifier.testTag("component")) {
                            // The decorator receives the component, its index and the last index
                            // of the full list. The two values its content lambda is given back
                            // are ignored, and the item is rendered with its own index.
                            contentDecorator.render(
                                item.component,
                                index,
                                items.lastIndex
                            ) { _, _ ->
                                renderItem(index, item)
                            }
                        }
                    }
                }
        }
    }

    /**
     * Text and chevron pair that expands the vertical list. It has no ripple indication, and the
     * text is repeated as the icon's content description.
     */
    @Composable
    private fun ColumnScope.ShowMoreButton(onClick: () -> Unit) {
        // The interaction source is remembered so clickable keeps one source across
        // recompositions.
        val interactionSource = remember { MutableInteractionSource() }
        Row(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = { onClick() }
                )
        ) {
            val text = stringResource(StringResourceIds.expandable_node_show_more)
            val style = AppTheme.typography.list.showMore.style
            Text(
                text = text,
                color = AppTheme.colors.text.interactive,
                style = style
            )
            Icon(
                imageVector = ImageVector.vectorResource(id = DrawableResourceIds.icon_chevron_down_show_more),
                contentDescription = stringResource(StringResourceIds.expandable_node_show_more),
                modifier = Modifier.padding(4.dp),
                tint = AppTheme.colors.text.interactive
            )
        }
    }

    /**
     * An 80dp fade at the bottom of the collapsed column, going from nearly transparent to the
     * list's background color, so the clipped items appear to fade into the background.
     */
    @Composable
    private fun BoxScope.ShowMoreGradient(color: Color) {
        Box(
            modifier = Modifier
                .align(alignment = Alignment.BottomCenter)
                .fillMaxWidth()
                .height(height = 80.dp)
                .background(
                    brush = Brush.verticalGradient(
                        colors = listOf(
                            color.copy(alpha = 0.049f),
                            color
                        )
                    )
                )
                .testTag("gradient")
        )
    }

    /**
     * True for any window width class other than Compact. The result is recomputed only when the
     * class changes.
     */
    @Composable
    private fun isRegularScreen(): Boolean {
        val windowWidthSizeClass = LocalWindowWidthSizeClass.current
        return remember(windowWidthSizeClass) {
            WindowWidthSizeClass.Compact != windowWidthSizeClass
        }
    }

    /**
     * Entry point. It selects a layout from the type of contentConfiguration.layout. The grid and
     * paged branches use the listFactoryConfiguration argument, while the horizontal lists and the
     * focus checks read the constructor property of the same name.
     */
    @Composable
    override fun renderList(
        items: ImmutableList<AzItem>,
        contentConfiguration: PrismContentConfiguration,
        listFactoryConfiguration: ListFactoryConfiguration,
        metadata: List<String>,
        renderItem: @Composable ((Int, AzItem) -> Unit)
    ) {
        when (contentConfiguration.layout) {
            is ListLayout.LayoutRow -> {
                LinearList(items, contentConfiguration, metadata, renderItem)
            }
            is ListLayout.LayoutGrid -> {
                // A grid needs sizing columns. A null value makes requireNotNull throw
                // IllegalArgumentException before anything is drawn.
                val columns = requireNotNull(contentConfiguration.sizing?.columns)
                GridList(
                    items = items,
                    columns = columns,
                    listFactoryConfiguration = listFactoryConfiguration,
                    fullSpanListComponentLookup = fullSpanListComponentLookup,
                    renderItem = renderItem
                )
            }
            is ListLayout.LayoutPager -> {
                // Paged layouts go through PagedList, which only supports the horizontal
                // direction.
                PagedList(items, contentConfiguration, listFactoryConfiguration, renderItem)
            }
        }
    }

    /**
     * Row layouts branch on direction, and horizontal rows branch again on the snapping decoration
     * tag.
     */
    @Composable
    private fun LinearList(
        items: ImmutableList<AzItem>,
        contentConfiguration: PrismContentConfiguration,
        metadata: List<String>,
        renderItem: @Composable ((Int, AzItem) -> Unit)
    ) {
        when (contentConfiguration.layout.direction) {
            ListLayout.Direction.VERTICAL -> {
                VerticalList(
                    items = items,
                    metadata = metadata,
                    renderItem = renderItem
                )
            }
            ListLayout.Direction.HORIZONTAL -> {
                // Snapping metadata sends the row to the pager, so HorizontalList only receives
                // metadata without the snapping tag.
                if (metadata.contains("decoration:snapping")) {
                    HorizontalPagerList(
                        items,
                        contentConfiguration.sizing?.columns,
                        metadata,
                        renderItem
                    )
                } else {
                    HorizontalList(
                        items,
                        contentConfiguration.sizing?.columns,
                        metadata,
                        renderItem
                    )
                }
            }
        }
    }

    /**
     * Only horizontal paging exists, as the grid with a page footer. A vertical direction fails at
     * composition.
     */
    @Composable
    private fun PagedList(
        items: ImmutableList<AzItem>,
        contentConfiguration: PrismContentConfiguration,
        listFactoryConfiguration: ListFactoryConfiguration,
        renderItem: @Composable ((Int, AzItem) -> Unit)
    ) {
        when (contentConfiguration.layout.direction) {
            // error throws IllegalStateException, so a vertical pager configuration stops the
            // composition of this list.
            ListLayout.Direction.VERTICAL -> error("Vertical pager is not supported for inner lists.")
            ListLayout.Direction.HORIZONTAL -> HorizontalGridList(items, listFactoryConfiguration, renderItem)
        }
    }
}
