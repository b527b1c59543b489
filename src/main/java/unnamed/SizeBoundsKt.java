package unnamed;

public abstract class SizeBoundsKt {
   public static final int clampToBound(int value, int bound, FeedLead item, LeadFilter filter) {
      int result;
      if (isWithinRange(bound, value) && !filter.accepts(item)) {
         result = bound;
      } else {
         result = value;
      }

      return result;
   }

   public static final int resolveFloatBound(ListFactoryConfiguration config, float factor, FeedLead item, LeadFilter filter) {
      return clampToBound(config.getLayoutConfiguration().getValue(), (int)config.getLayoutConfiguration().resolveBound(factor), item, filter);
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
