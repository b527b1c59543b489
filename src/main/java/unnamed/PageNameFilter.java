/*
 * Stateless predicate, shared through instance, that matches DefaultFeatureContext values;
 * trackFacet uses it to find the page whose name goes into the tag.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class PageNameFilter implements Function1 {

   public static final PageNameFilter instance = new PageNameFilter();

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
