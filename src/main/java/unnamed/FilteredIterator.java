/*
 * Lazily yields only the source elements that predicate.matches accepts, pulling from source until
 * a match is found. When source runs out, endOfData marks the iterator finished and the returned
 * null is ignored.
 */
package unnamed;

import com.google.common.collect.AbstractIterator;

import java.util.Iterator;

public final class FilteredIterator<T> extends AbstractIterator<T> {
   public final Iterator<T> source;
   public final ObjectMatcher predicate;

   public FilteredIterator(Iterator<T> source, ObjectMatcher predicate) {
      this.source = source;
      this.predicate = predicate;
   }

   @Override
   public final T computeNext() {
      while (source.hasNext()) {
         T next = source.next();
         if (predicate.matches(next)) {
            return next;
         }
      }
      this.endOfData();
      return null;
   }
}
