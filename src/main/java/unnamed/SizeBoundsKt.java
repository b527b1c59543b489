/*
 * Chooses a layout width: resolveFloatBound passes the viewport width as value and the width for
 * factor columns as bound; clampToBound returns the bound only when it lies in 1..value and filter
 * rejects item.
 */
package unnamed;

public abstract class SizeBoundsKt {
   public static final int clampToBound(int value, int bound, FeedLead item, FullSpanLookup filter) {
      int result;
      // Example: value 400, bound 300 and a rejected item give 300; bound 0 or 500, or an accepted
      // item, give 400.
      if (isWithinRange(bound, value) && !filter.accepts(item)) {
         result = bound;
      } else {
         result = value;
      }

      return result;
   }

   public static final int resolveFloatBound(ListFactoryConfiguration config, float factor, FeedLead item, FullSpanLookup filter) {
      // The cast to int drops any fractional part of the column width, so 299.9 becomes 299.
      return clampToBound(config.getLayoutConfiguration().getViewportWidth(), (int)config.getLayoutConfiguration().widthForColumns(factor), item, filter);
   }

   public static final boolean isWithinRange(int value, int limit) {
      boolean inRange;
      if (value > 0 && value <= limit) {
         inRange = true;
      } else {
         inRange = false;
      }

      return inRange;
   }
}
