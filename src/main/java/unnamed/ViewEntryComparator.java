/*
 * Comparator over Map.Entry objects whose compare begins by requiring the first entry's value to
 * be non-null.
 */
package unnamed;

import java.util.Comparator;
import java.util.Map;

public final class ViewEntryComparator implements Comparator {
   @Override
   public final int compare(Object first, Object second) {
      kotlin.jvm.internal.Intrinsics.checkNotNull(((Map.Entry) first).getValue());
      throw null;
   }
}
