/*
 * Returns a new list of the elements of a collection for which a Kotlin predicate returns true,
 * kept in iteration order; for example [1, 2, 3] with an odd-number test gives [1, 3].
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;

public abstract class CollectionFilters {
   public static final Collection filter(Collection collection, Function1 predicate) {
      return filterCollection(collection, predicate);
   }

   public static final Collection filterCollection(Collection collection, final Function1 predicate) {
      final List result = new ArrayList();
      // removeAll runs over a throwaway copy, so the caller's collection is left unchanged. The
      // lambda visits each element once and copies matches into result, and the removals from the
      // copy are discarded.
      CollectionsKt.removeAll(new ArrayList(collection), new Function1() {
         public final Boolean invoke(Object element) {
            boolean matched;
            if ((Boolean)predicate.invoke(element)) {
               result.add(element);
               matched = true;
            } else {
               matched = false;
            }

            return matched;
         }
      });
      return result;
   }
}
