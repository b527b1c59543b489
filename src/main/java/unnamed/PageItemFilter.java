/*
 * Stateless predicate, shared through instance, that matches DefaultFeatureContext values;
 * trackFilter uses it to find the page entry in a context.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class PageItemFilter implements Function1 {

   public static final PageItemFilter instance = new PageItemFilter();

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
