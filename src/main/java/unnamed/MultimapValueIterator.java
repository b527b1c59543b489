/*
 * Walks every value of a multimap: first its map entries, then each entry's value collection. It
 * starts from an empty inner iterator so the first next() loads the first entry. Removal goes
 * through the inner iterator, drops an entry whose collection became empty, and lowers the
 * multimap's stored total size by one.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public abstract class MultimapValueIterator implements Iterator {
   public final Iterator entries;
   public Object currentKey;
   public Collection currentValues;
   public final Multimap multimap;
   public Iterator currentIterator;

   public MultimapValueIterator(final Multimap multimap) {
      this.multimap = multimap;
      this.entries = Multimap.getMap(multimap).entrySet().iterator();
      this.currentKey = null;
      this.currentValues = null;
      this.currentIterator = EmptyIterator.INSTANCE;
   }

   @Override
   public final boolean hasNext() {
      // Any remaining entry counts as a next value, so this relies on stored collections being
      // non-empty. remove() keeps that rule by deleting emptied entries.
      return this.entries.hasNext() || this.currentIterator.hasNext();
   }

   @Override
   public final Object next() {
      // Moves to the next entry only when the current collection is exhausted. currentKey and
      // currentValues then describe that entry, and remove() needs currentValues.
      if (!this.currentIterator.hasNext()) {
         Map.Entry entry = (Map.Entry)this.entries.next();
         this.currentKey = entry.getKey();
         this.currentValues = (Collection)entry.getValue();
         this.currentIterator = this.currentValues.iterator();
      }

      return this.currentIterator.next();
   }

   @Override
   public final void remove() {
      this.currentIterator.remove();
      Objects.requireNonNull(this.currentValues);
      if (this.currentValues.isEmpty()) {
         this.entries.remove();
      }

      Multimap.setTotalSize(this.multimap, Multimap.getTotalSize(this.multimap) - 1);
   }
}
