/*
 * Shared stateless predicate used by trackPlaybackFailure to keep the MediaPlayerContext items of
 * an event context.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class SequencePlaybackInfoMatcher implements Function1 {
   public static final SequencePlaybackInfoMatcher INSTANCE = new SequencePlaybackInfoMatcher();

   @Override
   public final Boolean invoke(Object it) {
      return it instanceof MediaPlayerContext;
   }
}
