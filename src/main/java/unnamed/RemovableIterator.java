/*
 * Iterator over a LinkedSetBuilder that supports remove and fails fast. Each next compares the
 * builder's modification count with the count it last recorded. remove deletes through the set and
 * then records the new count, so its own removal is not treated as a concurrent change.
 */
package unnamed;

import java.util.Iterator;

public final class RemovableIterator extends PersistentSetIterator implements Iterator, PlayerEventSink {

   public final LinkedSetBuilder source;
   public int expectedModCount;
   public boolean canRemove;
   public Object lastReturned;

   public RemovableIterator(LinkedSetBuilder source) {
      super(source.getFirst(), source.getBuilder());
      this.source = source;
      this.expectedModCount = source.getBuilder().getModCount();
   }

   private final void checkCanRemove() {
      if (!this.canRemove) {
         StateErrors.illegalState();
      }
   }

   private final void checkModCount() {
      if (this.source.getBuilder().getModCount() != this.expectedModCount) {
         IteratorErrors.concurrentModification();
      }
   }

   @Override
   public Object next() {
      this.checkModCount();
      Object value = super.next();
      this.lastReturned = value;
      this.canRemove = true;
      return value;
   }

   @Override
   public void remove() {
      // remove is allowed once per next. canRemove is cleared afterwards, so a second call in a
      // row fails.
      this.checkCanRemove();
      FunctionHelper.asMutableSet(this.source).remove(this.lastReturned);
      this.lastReturned = null;
      this.canRemove = false;
      this.expectedModCount = this.source.getBuilder().getModCount();
      // The index drops by one to match the single element just removed.
      this.setIndex(this.getIndex() - 1);
   }
}
