/*
 * Wraps an iterator of map entries, delegating hasNext and remove and casting each element to
 * Map.Entry in next.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class EntryIterator implements Iterator {
   public final Iterator iterator;

   public EntryIterator(Iterator iterator) {
      this.iterator = iterator;
   }

   @Override
   public final boolean hasNext() {
      return this.iterator.hasNext();
   }

   @Override
   public final Object next() {
      // An element that is not a Map.Entry throws ClassCastException here.
      Map.Entry entry = (Map.Entry)this.iterator.next();
      entry.getValue();
      return entry;
   }

   @Override
   public final void remove() {
      this.iterator.remove();
   }
}
