/*
 * Stateless predicate, shared through instance, that matches DefaultFeatureContext values;
 * trackSortInteraction uses it to find the page for page_name.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class SortPageFilter implements Function1 {

   public static final SortPageFilter instance = new SortPageFilter();

   @Override
   public final Boolean invoke(Object value) {
      boolean matches;
      if (value instanceof DefaultFeatureContext) {
         matches = true;
      } else {
         matches = false;
      }

      return matches;
   }
}
