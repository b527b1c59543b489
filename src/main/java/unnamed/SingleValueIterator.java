package unnamed;

public final class SingleValueIterator extends com.google.common.collect.UnmodifiableIterator {
   // Holds the pending value; set to this iterator once the value has been consumed.
   public Object value;

   public SingleValueIterator(Object value) {
      this.value = value;
   }

   @Override
   public final boolean hasNext() {
      // The iterator itself serves as the consumed marker, so a null value still counts as one
      // element.
      return this.value != this;
   }

   @Override
   public final Object next() {
      Object current = this.value;
      // Consumption is marked before the check, so every call after the first throws.
      this.value = this;
      if (current != this) {
         return current;
      } else {
         NoSuchElementThrower.throwNoSuchElement();
         return null;
      }
   }
}
