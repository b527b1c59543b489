package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Shared stateless predicate that keeps the DefaultFeatureContext items, used by trackPlaybackFailure.
 */
public final class SequenceMediaItemMatcher implements Function1 {
   public static final SequenceMediaItemMatcher INSTANCE = new SequenceMediaItemMatcher();

   @Override
   public final Boolean invoke(Object it) {
      return it instanceof DefaultFeatureContext;
   }
}
