/*
 * Casts any object to SegmentFinder; a wrong type throws ClassCastException, and null passes
 * through as null.
 */
package unnamed;

import android.text.SegmentFinder;

public abstract class SegmentFinderCast {
   public static SegmentFinder cast(Object o) {
      return (SegmentFinder)o;
   }
}
