/*
 * Column-count helpers and a list filter for a Compose inner list of watch cards.
 * adjustedColumnCountForWatchInnerList picks one of two adjustments: podcast lists shrink on
 * narrow landscape tablets, and other lists double tagged-card columns outside the compact width.
 * filterByPublishDate drops context items by a date read from the following context item.
 * containsOnlyAdaptivePodcastCards tests whether every item is a podcast card. The column helpers
 * must be called during composition with the caller's Composer.
 */
package unnamed;

import kotlin.collections.CollectionsKt;import kotlinx.collections.immutable.ImmutableList;

import android.content.res.Configuration;

import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.res.PrimitiveResources_androidKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;

import kotlin.Pair;

public abstract class WatchInnerListColumnsKt {

  /**
   * Multiplies by 0.6 only when the screen is landscape, the tablet resource is true, and
   * isNarrowScreen holds. For example, 5 columns become 3.0 then; otherwise 5 stays.
   */
  public static final float adjustedColumnCountForAdaptivePodcastLandscape(float numColumns, Composer composer, int i) {
      float adjusted = numColumns;
          if (ComposerKt.isTraceInProgress()) {
              ComposerKt.traceEventStart(-669375963, i, -1, "com.evtetec.cuento.compose.abcnews.components.lists.adjustedColumnCountForAdaptivePodcastLandscape (AbcWatchInnerListFactory.kt:181)");
          }

          Configuration configuration = composer.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration());
          // Configuration.ORIENTATION_LANDSCAPE is 2.
          boolean isLandscape = configuration.orientation == 2;
          boolean isTablet = PrimitiveResources_androidKt.booleanResource(BoolRes.tablet, composer, 0);
          boolean isNarrowScreen = isNarrowScreen(configuration);

          if (isLandscape && isTablet && isNarrowScreen) {
              adjusted *= 0.6f;
          }

          if (ComposerKt.isTraceInProgress()) {
              ComposerKt.traceEventEnd();
          }

      return adjusted;
  }

  /**
   * Doubles the count for tagged cards unless the window width class is Compact; for example, 2.5
   * becomes 5.0 on a medium or expanded width.
   */
  public static final float adjustedColumnCountForTabletTaggedCarousel(float numColumns, boolean isTaggedCard, Composer composer, int i) {
      float adjusted = numColumns;
          if (ComposerKt.isTraceInProgress()) {
              ComposerKt.traceEventStart(-107161274, i, -1, "com.evtetec.cuento.compose.abcnews.components.lists.adjustedColumnCountForTabletTaggedCarousel (AbcWatchInnerListFactory.kt:199)");
          }

          if (!WindowWidthSizeClass.equals_impl0(((WindowWidthSizeClass) composer.consume(CuentoApplicationTheme.getLocalWindowSizeClass())).unbox_impl(), WindowWidthSizeClass.Companion_2.getCompact_Y0FxcvE())) {
              if (isTaggedCard) {
                  adjusted *= 2.0f;
              }
          }

          if (ComposerKt.isTraceInProgress()) {
              ComposerKt.traceEventEnd();
          }

      return adjusted;
  }

  public static final float adjustedColumnCountForWatchInnerList(float numColumns, boolean isTaggedCard,
      boolean isAdaptivePodcast, Composer composer, int i) {
      // This replace group is ended on both branches before returning, so any new exit path must
      // also end it and its trace.
      composer.startReplaceGroup(446493493);
          if (ComposerKt.isTraceInProgress()) {
              ComposerKt.traceEventStart(446493493, i, -1, "com.evtetec.cuento.compose.abcnews.components.lists.adjustedColumnCountForWatchInnerList (AbcWatchInnerListFactory.kt:172)");
          }

          float adjustedColumns;
          // isAdaptivePodcast takes priority: when true, isTaggedCard is ignored. The caller's
          // flag bits are masked differently before being forwarded on each branch.
          if (isAdaptivePodcast) {
              composer.startReplaceGroup(-25838021);
              adjustedColumns = adjustedColumnCountForAdaptivePodcastLandscape(numColumns, composer, i & 14);
              composer.endReplaceGroup();

              if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventEnd();
              }

              composer.endReplaceGroup();
              return adjustedColumns;
          } else {
              // An empty replace group marks this branch; the tablet adjustment runs after it,
              // outside that group.
              composer.startReplaceGroup(-25759219);
              composer.endReplaceGroup();
              adjustedColumns = adjustedColumnCountForTabletTaggedCarousel(numColumns, isTaggedCard, composer, i & 126);

              if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventEnd();
              }

              composer.endReplaceGroup();
              return adjustedColumns;
          }

  }

  /**
   * Keeps every item whose model is not a ContextModel, plus at most validCount context items
   * chosen by date. Example: items A(context), B(card), C(context, future date), D(context, past
   * date) with validCount 2. A is kept because C's date is future, C is dropped because D's is
   * past, and D is kept as the last context item. The result is A, B, D.
   */
  public static final ImmutableList filterByPublishDate(ImmutableList items,
      long currentTime, int validCount) {
      // First pass: (list position, model) pairs for context items only, in list order.
      ArrayList filterIndices = new ArrayList();
      Iterator iterator = items.iterator();

      int index;
      Pair pair;
      for (index = 0; iterator.hasNext(); ++index) {
          Object item = iterator.next();
          // index goes negative only after int overflow, and throwIndexOverflow then throws.
          if (index < 0) {
              CollectionsKt.throwIndexOverflow();
          }

          // Every item must be an ItemWrapper or this cast throws.
          AdaptiveCardModel model = ((ItemWrapper) item).getItem().getModel();
          if (model instanceof ContextModel) {
              pair = PairFactory.create(index, model);
          } else {
              pair = null;
          }

          if (pair != null) {
              filterIndices.add(pair);
          }
      }

      List validIndices = new ArrayList();
      // position counts context items, while itemIndex is the position in the full list.
      int position = 0;

      Iterator pairIterator = filterIndices.iterator();

      while (pairIterator.hasNext()) {
          Object element = pairIterator.next();
          int current = position++;
          if (current < 0) {
              CollectionsKt.throwIndexOverflow();
          }

          int itemIndex = ((Number) ((Pair) element).getFirst()).intValue();
          // Once validCount indices are kept, later context items are not checked and are dropped;
          // with validCount 0 or less every context item is dropped.
          if (validIndices.size() < validCount) {
              // The last context item has no following item to read a date from, so it is kept
              // while room remains.
              if (current < filterIndices.size() - 1) {
                  // The publish date is read from the next context item in the list.
                  Object rawDate = ((ContextModel) ((Pair) filterIndices.get(current + 1)).getSecond()).getContext().get("rawDate");
                  // A missing or non-string rawDate keeps the item, as does text for which
                  // DateParser returns null.
                  if (!(rawDate instanceof String)) {
                      rawDate = null;
                  }

                  String dateText = (String) rawDate;
                  if (dateText != null) {
                      TimeZone timeZone = TimeZone.getTimeZone("UTC");
                      Date date = DateParser.parseDate$default(dateText, null, timeZone, 1, null);
                      if (date != null) {
                          // Only a date strictly after currentTime keeps the item; equal or
                          // earlier drops it. currentTime must be epoch milliseconds to match
                          // Date.getTime.
                          if (date.getTime() > currentTime) {
                              validIndices.add(Integer.valueOf(itemIndex));
                          }
                      } else {
                          validIndices.add(Integer.valueOf(itemIndex));
                      }
                  } else {
                      validIndices.add(Integer.valueOf(itemIndex));
                  }
              } else {
                  validIndices.add(Integer.valueOf(itemIndex));
              }
          }
      }

      // Third pass keeps items in their original order, removing only context items whose list
      // position was not kept.
      Collection kept = new ArrayList();
      int itemPosition = 0;
      iterator = items.iterator();

      while (iterator.hasNext()) {
          Object element = iterator.next();
          int current = itemPosition++;
          if (current < 0) {
              CollectionsKt.throwIndexOverflow();
          }

          if (((ItemWrapper) element).getItem().getModel() instanceof ContextModel && !validIndices.contains(current)) {
              continue;
          }

          kept.add(element);
      }

      return ListBuilder.build(kept);
  }

  public static final boolean isNarrowScreen(Configuration configuration) {
      // Each side is clamped to at least 1 dp so a zero size cannot divide by zero.
      int screenWidthDp = MathUtils.coerceAtLeast(configuration.screenWidthDp, 1);
      int screenHeightDp = MathUtils.coerceAtLeast(configuration.screenHeightDp, 1);
      // Compares the shorter side to the longer, inclusive of 0.78. For example, 800x1280 gives
      // 0.625, which counts as narrow, while 1000x1200 gives about 0.83, which does not.
      return (float) Math.min(screenWidthDp, screenHeightDp) / (float) Math.max(screenWidthDp, screenHeightDp) <= 0.78F;
  }

  /**
   * An empty list gives false; otherwise the result is true only when every item's model is an
   * AdaptivePodcastCard.
   */
  public static final boolean containsOnlyAdaptivePodcastCards(ImmutableList items) {
      Collection<?> collection = items;
      if (!collection.isEmpty()) {
          if (collection == null || !collection.isEmpty()) {
              Iterator iterator = items.iterator();
              // The loop stops at the first item that is not a podcast card and returns false;
              // running out of items returns true. Each item must be an ItemWrapper or the cast
              // throws.
              do {
                  if (!iterator.hasNext()) {
                      return true;
                  }
              } while (((ItemWrapper) iterator.next()).getItem().getModel() instanceof AdaptiveCardModel.Element.AdaptivePodcastCard);
              return false;
          }
          return true;
      }
      return false;
  }
}
