/*
 * Stateless predicate, shared through instance, that keeps only FilterItem.Option values; anything
 * else, including null, gives false.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class EventItemFilter implements Function1 {

   public static final EventItemFilter instance = new EventItemFilter();

   @Override
   public final Boolean invoke(Object value) {
      boolean matches;
      if (value instanceof FilterItem.Option) {
         matches = true;
      } else {
         matches = false;
      }

      return matches;
   }
}
