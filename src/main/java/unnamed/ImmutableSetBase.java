/*
 * Base for immutable hash sets. construct removes duplicate elements using an open-addressed table
 * sized by chooseTableSize. It returns a shared empty set, a singleton, or an ImmutableArraySet
 * holding the compacted elements, the table, its mask and the sum of element hash codes. equals
 * compares by contents and uses hash codes for an early rejection only when both sides report them
 * as fast. asList builds a list view once and caches it.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Objects;
import java.util.Set;

public abstract class ImmutableSetBase extends ImmutableCollectionBase implements Set {
   /**
    * Filled lazily by asList; being transient, it is not serialized and is built again on the next
    * asList.
    */
   public transient ImmutableListBase asListCache;

   /**
    * Sizes below 2 are raised to 2. The result is the first power of two, counting up from
    * highestOneBit(setSize - 1), whose 70% is not below setSize; for 5 it starts at 4, 2.8 is too
    * small, so 8 is returned (5.6). Sizes from the threshold up to 2^30 get 2^30, and larger ones
    * reach the failure branch.
    */
   public static int chooseTableSize(int setSize) {
      setSize = Math.max(setSize, 2);
      if (setSize < 751619276) {
         int tableSize;
         for(tableSize = Integer.highestOneBit(setSize - 1); (double)tableSize * 0.7D < (double)setSize; tableSize += tableSize) {
         }

         return tableSize;
      } else {
         if (setSize < 1073741824) {
            setSize = 1073741824;
         } else {
            Checks2.fail("collection too large");
            setSize = 0;
         }

         return setSize;
      }
   }

   public static ImmutableSetBase copyOf(Collection collection) {
      // construct works over the whole array and overwrites it in place.
      Object[] outs = collection.toArray();
      return construct(outs.length, outs);
   }

   public static ImmutableSetBase of() {
      return ImmutableArraySet.EMPTY_SET;
   }

   /**
    * Only the first n elements are read, and in the default case they are compacted in place, so
    * the array passed in must be one the caller no longer needs.
    */
   public static ImmutableSetBase construct(int n, Object... elements) {
      switch(n) {
      case 0:
         return ImmutableArraySet.EMPTY_SET;
      case 1:
         Object onlyElement = elements[0];
         Objects.requireNonNull(onlyElement);
         return new SingletonImmutableList(onlyElement);
      default:
         int tableSize = chooseTableSize(n);
         Object[] table = new Object[tableSize];
         int mask = tableSize - 1;
         int hashCode = 0;
         int uniques = 0;

         for(int element = 0; element < n; ++element) {
            Object e = elements[element];
            // Each element passes ElementChecks.checkNotNull together with its index before it is
            // hashed.
            ElementChecks.checkNotNull(e, element);
            int entryHashCode = e.hashCode();
            // The mixed hash, masked with tableSize - 1, picks the starting slot; the mask works
            // because chooseTableSize returns powers of two.
            int j = HashMixer.mixHashCode(entryHashCode);

            // open addressing with linear probing
            while(true) {
               int index = j & mask;
               Object tableEntry = table[index];
               if (tableEntry == null) {
                  // First occurrences are moved to the front of elements, so for inputs a, b, a
                  // the prefix becomes a, b and uniques ends at 2.
                  elements[uniques] = e;
                  table[index] = e;
                  hashCode += entryHashCode;
                  ++uniques;
                  break;
               }

               // An equal element already in the table is a duplicate and is dropped; otherwise
               // the probe moves on to the next slot.
               if (tableEntry.equals(e)) {
                  break;
               }

               ++j;
            }
         }

         // Slots past the unique prefix are cleared.
         Arrays.fill(elements, uniques, n, (Object)null);
         if (uniques == 1) {
            Object firstElement = elements[0];
            Objects.requireNonNull(firstElement);
            return new SingletonImmutableList(firstElement);
         } else if (chooseTableSize(uniques) < tableSize / 2) {
            return construct(uniques, elements);
         } else {
            int length = elements.length;
            // The array is trimmed by a copy only when uniques is below three quarters of its
            // length; otherwise it is kept with its nulled tail.
            Object[] subset = uniques < (length >> 1) + (length >> 2) ? Arrays.copyOf(elements, uniques) : elements;

            return new ImmutableArraySet(subset, hashCode, table, mask, uniques);
         }
      }
   }

   /**
    * Two sets that both report fast hash codes and have different hashes are unequal without a
    * scan; otherwise equality needs equal sizes and this set containing every element of the
    * other.
    */
   public final boolean equals(Object object) {
      if (object == this) {
         return true;
      } else if (object instanceof ImmutableSetBase && this.isHashCodeFast() && ((ImmutableSetBase)object).isHashCodeFast() && this.hashCode() != object.hashCode()) {
         return false;
      } else {
         if (object == this) {
            return true;
         }
         if (object instanceof Set) {
            Set set = (Set)object;
            try {
               if (this.size() == set.size()) {
                  if (!this.containsAll(set)) {
                     return false;
                  }
                  return true;
               }
            } catch (NullPointerException | ClassCastException e) {
               // treated as not equal
            }
         }
         return false;
      }
   }

   public int hashCode() {
      return SetHashing.hashCodeOf(this);
   }

   @Override
   public ImmutableListBase asList() {
      ImmutableListBase cached = this.asListCache;
      ImmutableListBase result = cached;
      if (cached == null) {
         result = this.createAsList();
         this.asListCache = result;
      }

      return result;
   }

   /**
    * Returns false here, so the hash shortcut in equals applies only where a subclass overrides
    * this.
    */
   public boolean isHashCodeFast() {
      return false;
   }

   /**
    * Builds the list from a toArray snapshot, so it follows this set's iteration order.
    */
   public ImmutableListBase createAsList() {
      Object[] elements = this.toArray();
      IndexedIterator emptyIterator = ImmutableListBase.EMPTY_ITERATOR;
      return ImmutableListBase.asImmutableList(elements, elements.length);
   }
}
