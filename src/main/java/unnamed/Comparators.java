/*
 * Builds comparators that order two objects by a chain of selector functions. The first selector
 * whose results differ decides the order, and a null result ranks before any non-null one.
 */
package unnamed;

import java.util.Comparator;

import kotlin.jvm.functions.Function1;

public abstract class Comparators {

   public static final Comparator comparing(Function1... selectors) {
      selectors.getClass();
      // At least one selector is required. An empty array goes to Preconditions6.fail, and null is
      // returned after that call.
      if (selectors.length <= 0) {
         Preconditions6.fail("Failed requirement.");
         return null;
      }

      return (a, b) -> compareWithSelectors(selectors, a, b);
   }

   public static final int compareByAll(Object v1, Object v2, Function1[] selectors) {
      for (Function1 selector : selectors) {
         int result = compareNullable((Comparable)selector.invoke(v1), (Comparable)selector.invoke(v2));
         if (result != 0) {
            return result;
         }
      }

      return 0;
   }

   /**
    * The same reference, including two nulls, gives 0. For example, (null, 5) gives -1 and (5,
    * null) gives 1.
    */
   public static int compareNullable(Comparable first, Comparable second) {
      if (first == second) {
         return 0;
      } else if (first == null) {
         return -1;
      } else if (second == null) {
         return 1;
      } else {
         return first.compareTo(second);
      }
   }

   public static final int compareWithSelectors(Function1[] selectors, Object v1, Object v2) {
      return compareByAll(v1, v2, selectors);
   }

   public static final Comparator naturalOrder() {
      return NaturalComparator.INSTANCE;
   }
}
