/*
 * Renders a horizontally paging carousel of feed items with Compose's HorizontalPager.
 * renderCarousel reads the theme and the item descriptor from the feed lead, creates pager state
 * sized to the item list, and hands everything to carouselContent inside a BoxWithConstraints so
 * the available width is known. carouselContent turns the descriptor's item width into a fixed or
 * filling page size, picks content padding from the carousel alignment, and reports each newly
 * settled page to onSrr. pagerItem wraps each rendered item and can shrink pages that are away
 * from the current one.
 */
package unnamed
import kotlinx.collections.immutable.ImmutableList

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ScaleFactor
import androidx.compose.ui.layout.lerp
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.drop
import kotlin.math.abs

/**
 * Default [CarouselFactory], backed by Compose [HorizontalPager].
 */
data class DefaultCarouselFactory(
  private val layoutConfiguration: RateProvider,
  private val itemSpacingConfiguration: ContainerThemes,
) : CarouselFactory {

  @Composable
  override fun renderCarousel(
    feedLead: FeedLead,
    items: ImmutableList<ItemWrapper>,
    animationRate: Float?,
    onSrr: ((Int) -> Unit)?,
    renderItem: @Composable (Int, ItemWrapper) -> Unit,
  ) {
    val theme = AppTheme.instance.theme(AppTheme.AppThemeInstance)
    val carouselTheme = theme.carouselStyle()
    // The cast throws ClassCastException unless feedLead.detail is an ItemDescriptor; itemKey
    // makes the same cast for every page.
    val element = feedLead.detail as AdaptiveCardModel.AdaptiveCardElement.ItemDescriptor
    val spacingValues = itemSpacingConfiguration.spacingValues()

    // The page-count lambda reads items.size, so the pager's count follows the list passed in.
    val pagerState = rememberPagerState { itemCount(items) }
    // BoxWithConstraints supplies maxWidth, the reference width for column and percentage item
    // widths and for the centre and end padding.
    BoxWithConstraints(
      modifier = CarouselBackgrounds.background(
        modifier = Modifier.fillMaxWidth(),
        background = carouselTheme.background,
      ).testTag("horizontalPagerContainer"),
      contentAlignment = Alignment.Center,
    ) {
      carouselContent(
        pagerState,
        onSrr,
        spacingValues,
        feedLead,
        items,
        element,
        carouselTheme,
        renderItem,
        this,
      )
    }
  }

  @Composable
  private fun carouselContent(
    pagerState: PagerState,
    onSrr: ((Int) -> Unit)?,
    spacingValues: ContainerThemes.SpacingValues,
    feedLead: FeedLead,
    items: ImmutableList<ItemWrapper>,
    element: AdaptiveCardModel.AdaptiveCardElement.ItemDescriptor,
    carouselTheme: CarouselStyle,
    renderItem: @Composable (Int, ItemWrapper) -> Unit,
    scope: BoxWithConstraintsScope,
  ) {
    // snapshotFlow emits the current settled page as soon as collection starts, and drop(1)
    // discards it. As a result, onSrr fires only when a different page settles later.
    LaunchedEffect(pagerState) { snapshotFlow { pagerState.settledPage }.drop(1).collect { page -> onSrr?.invoke(page) } }

    // Keyed on maxWidth and the item width, so changes to either are picked up here and in the
    // page size and padding below.
    val itemWidthPixels = remember(scope.maxWidth, element.itemWidth()) { resolveItemSpacing(layoutConfiguration, scope.maxWidth.value, element.itemWidth()) }
    /**
     * Respect no-specified-width variant.
     */
    val pageSize = remember(itemWidthPixels) {
      // The width is Unspecified when the descriptor has no width or its unit matches no known
      // branch; each page then fills the viewport.
      if (itemWidthPixels != Dp.Unspecified) {
        PageSize.Fixed(itemWidthPixels)
      } else {
        PageSize.Fill
      }
    }
    /**
     * Determine the content padding based on the carousel alignment, maxWidth and itemWidth.
     */
    val horizontalPadding = remember(carouselTheme, spacingValues, itemWidthPixels, scope.maxWidth, element.itemWidth()) {
      // Both widths are dp values taken via .value, so the padding arithmetic stays in dp.
      contentPadding(
        carouselTheme,
        spacingValues,
        itemWidthPixels.value,
        scope.maxWidth.value,
        element.itemWidth(),
      )
    }

    // Pages are keyed by ids rather than by index. Duplicate descriptor ids within one list would
    // produce duplicate keys, which HorizontalPager rejects.
    HorizontalPager(
      state = pagerState,
      modifier = Modifier
        .fillMaxWidth()
        .testTag("horizontalPager"),
      contentPadding = horizontalPadding,
      pageSize = pageSize,
      pageSpacing = spacingValues.spacing(),
      flingBehavior = PagerDefaults.flingBehavior(state = pagerState),
      key = { itemKey(feedLead, items, it) },
    ) { page ->
      pagerItem(
        element,
        pagerState,
        renderItem,
        items,
        this,
        page,
      )
    }
  }

  @Composable
  private fun pagerItem(
    element: AdaptiveCardModel.AdaptiveCardElement.ItemDescriptor,
    pagerState: PagerState,
    renderItem: @Composable (Int, ItemWrapper) -> Unit,
    items: ImmutableList<ItemWrapper>,
    scope: PagerScope,
    page: Int,
  ) {
    val modifier = Modifier.fillMaxWidth()
    // The transform goes on the wrapping Box, so scaling covers whatever renderItem draws.
    val transformModifier = applyPageTransform(modifier, element.peripheralScale(), pagerState, page)
    Box(
      modifier = transformModifier,
      contentAlignment = Alignment.TopStart,
    ) {
      // page always lies in 0 until items.size because the pager's count comes from the same list.
      val item = items.get(page)
      renderItem(page, item)
    }
  }

  private fun itemCount(items: ImmutableList<ItemWrapper>): Int = items.size

  /**
   * Stable key for a page: the carousel's id followed by the page item's descriptor id.
   */
  private fun itemKey(feedLead: FeedLead, items: ImmutableList<ItemWrapper>, page: Int): Any {
    val containerId = (feedLead.detail as AdaptiveCardModel.AdaptiveCardElement.ItemDescriptor).id
    // The key combines the carousel's id with the page item's descriptor id using +.
    return containerId + (items.get(page) as ItemWrapper).item().descriptor().id
  }

  private fun centerPadding(
    spacingValues: ContainerThemes.SpacingValues,
    itemWidthPixels: Float,
    maxWidth: Float,
    itemWidth: PrismItemWidth?,
  ): PaddingValues {
    return if (itemWidth != null) {
      // The slack is split evenly between both sides. For example, maxWidth 360 and item width 300
      // gives 30 dp on each side, which centres the current page.
      val padding = (maxWidth - itemWidthPixels) / 2f
      PaddingValues(horizontal = padding.dp)
    } else {
      spacingValues.padding()
    }
  }

  private fun endPadding(
    spacingValues: ContainerThemes.SpacingValues,
    itemWidthPixels: Float,
    maxWidth: Float,
    itemWidth: PrismItemWidth?,
  ): PaddingValues {
    return if (itemWidth != null) {
      val top = spacingValues.padding().calculateTopPadding()
      val bottom = spacingValues.padding().calculateBottomPadding()
      val end = spacingValues.padding().calculateEndPadding(LayoutDirection.Ltr)
      // The start padding absorbs all slack except the theme's end inset. For example, maxWidth
      // 360, item 300 and end 16 give start 44 and end 16, so 44 + 300 + 16 = 360 and the page
      // hugs the end inset. The end inset is always read as if the layout were left-to-right.
      PaddingValues((maxWidth - itemWidthPixels).dp - end, top, end, bottom)
    } else {
      spacingValues.padding()
    }
  }

  private fun contentPadding(
    carouselTheme: CarouselStyle,
    spacingValues: ContainerThemes.SpacingValues,
    itemWidthPixels: Float,
    maxWidth: Float,
    itemWidth: PrismItemWidth?,
  ): PaddingValues = when (carouselTheme.alignment) {
    // START ignores the item width and uses the theme padding unchanged.
    CarouselStyle.Alignment.START -> spacingValues.padding()
    CarouselStyle.Alignment.CENTER -> centerPadding(spacingValues, itemWidthPixels, maxWidth, itemWidth)
    CarouselStyle.Alignment.END -> endPadding(spacingValues, itemWidthPixels, maxWidth, itemWidth)
    else -> Unreachable.fail()
  }

  private fun resolveItemSpacing(
    layoutConfiguration: RateProvider,
    maxWidth: Float,
    itemWidth: PrismItemWidth?,
  ): Dp {
    // Returning early from inside the if skips the unit handling entirely when no width is given.
    val itemWidthPixels = if (itemWidth == null) {
      return Dp.Unspecified
    } else {
      when (itemWidth.unit()) {
        PrismItemWidth.SpacingUnit.DP -> itemWidth.amount().dp
        PrismItemWidth.SpacingUnit.COLUMNS -> {
          ((layoutConfiguration.scaleValue(itemWidth.amount()) / layoutConfiguration.index) * maxWidth).dp
        }

        // The amount is treated as a fraction of 1, so 0.8 × 360 gives 288 dp.
        PrismItemWidth.SpacingUnit.PERCENTAGE -> (itemWidth.amount() * maxWidth).dp
        else -> Dp.Unspecified
      }
    }
    return itemWidthPixels
  }

  private fun Modifier.pageScaleModifier(
    page: Int,
    scale: Float,
    pagerState: PagerState,
  ): Modifier = then(
    Modifier.graphicsLayer {
      // pageOffset is this page's distance from the scroll position, measured in pages. For
      // example, with currentPage 2, an offset fraction of 0.25 and page 3, the result is |2 − 3 +
      // 0.25| = 0.75. The fraction is then 0.25, so a peripheral scale of 0.8 becomes 0.8 + 0.25 ×
      // 0.2 = 0.85. Pages one or more pages away stay at the full peripheral scale.
      val pageOffset = abs(pagerState.currentPage - page + pagerState.currentPageOffsetFraction)
      val scaleFactor = lerp(
        start = scale.toScaleFactor(),
        stop = 1f.toScaleFactor(),
        fraction = 1f - pageOffset.coerceIn(0f, 1f),
      )
      scaleX = scaleFactor.scaleX
      scaleY = scaleFactor.scaleY
    }
  )

  private fun Float.toScaleFactor(): ScaleFactor {
    val fl = this
    // Zero, negative, infinite and NaN scales all fall back to 1. The abs check fails for NaN and
    // for infinity, so none of these can collapse or invert the page.
    return if (abs(x = fl) <= Float.MAX_VALUE && fl > 0) {
      ScaleFactor(fl, fl)
    } else {
      ScaleFactor(1f, 1f)
    }
  }

  private fun applyPageTransform(
    modifier: Modifier,
    scale: PeripheralScale?,
    pagerState: PagerState,
    it: Int,
  ) =
    when (scale) {
      // NoneInstance leaves pages unscaled. A null scale, or any other subtype, reaches the else
      // branch.
      PeripheralScale.NoneScale.NoneInstance -> {
        modifier
      }

      is PeripheralScale.LinearScale -> {
        modifier.pageScaleModifier(it, scale.peripheralScale, pagerState)
      }

      else -> {
        Unreachable.fail()
      }
    }
}
