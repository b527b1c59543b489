/*
 * Immutable hash set whose static factories deduplicate their inputs into an open-addressed hash
 * table. The of, copyOf and constructFrom entry points end in construct, except for the empty and
 * single-element shortcuts. construct returns the shared empty set, a SingletonSet, or a
 * RegularSet holding the compacted elements, their summed hash codes and a power-of-two table.
 * chooseTableSize and isUnderThreeQuarterLoad size the table and the element array. asList lazily
 * builds a list view over toArray and caches it.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Objects;
import java.util.Set;
import java.util.SortedSet;

public abstract class ImmutableSet extends ImmutableCollectionBase implements Set {
    public transient ListView asListCache;

    public static ImmutableSet of() {
        return RegularSet.EMPTY;
    }

    public static ImmutableSet of(Object obj) {
        return new SingletonSet(obj);
    }

    public static ImmutableSet of(Object obj, Object obj2) {
        return construct(2, obj, obj2);
    }

    public static ImmutableSet of(Object obj, Object obj2, Object obj3) {
        return construct(3, obj, obj2, obj3);
    }

    public static ImmutableSet of(Object e1, Object e2, Object e3, Object e4, Object e5) {
        return construct(5, e1, e2, e3, e4, e5);
    }

    /**
     * Copies the six fixed arguments and the varargs into one fresh array, so construct's in-place
     * compaction never rewrites the caller's rest array.
     */
    public static ImmutableSet of(Object e1, Object e2, Object e3, Object e4, Object e5, Object e6, Object... rest) {
        Object[] objArr = new Object[6 + rest.length];
        objArr[0] = e1;
        objArr[1] = e2;
        objArr[2] = e3;
        objArr[3] = e4;
        objArr[4] = e5;
        objArr[5] = e6;
        System.arraycopy(rest, 0, objArr, 6, rest.length);
        return construct(objArr.length, objArr);
    }

    public static boolean shouldTrim(int i, int i2) {
        return isUnderThreeQuarterLoad(i, i2);
    }

    /**
     * Returns the smallest power of two that keeps iMax at or below 70 percent of it, treating
     * anything under 2 as 2. For example, 5 gives 8 because 8 * 0.7 = 5.6 is at least 5, while 6
     * gives 16 because 5.6 is below 6. Inputs at or above 751619276 skip the loop and get the cap
     * of 1073741824 after a size check.
     */
    public static int chooseTableSize(int i) {
        int iMax = Math.max(i, 2);
        if (iMax < 751619276) {
            int iHighestOneBit = Integer.highestOneBit(iMax - 1) << 1;
            while (iHighestOneBit * 0.7d < iMax) {
                iHighestOneBit <<= 1;
            }
            return iHighestOneBit;
        }
        Conditions.check(iMax < 1073741824, "collection too large");
        return 1073741824;
    }

    public static SetBuilder newBuilder(int i) {
        return new SetBuilder(i);
    }

    public static ImmutableSet constructFrom(int i, Object[] objArr) {
        return construct(i, objArr);
    }

    /**
     * Returns the argument unchanged only for a non-sorted ImmutableSet that is not partial. Every
     * other collection is copied to an array and rebuilt.
     */
    public static ImmutableSet copyOf(Collection collection) {
        if ((collection instanceof ImmutableSet) && !(collection instanceof SortedSet)) {
            ImmutableSet immutableSet = (ImmutableSet) collection;
            if (!immutableSet.isPartial()) {
                return immutableSet;
            }
        }
        Object[] array = collection.toArray();
        return construct(array.length, array);
    }

    public static ImmutableSet copyOf(Object[] objArr) {
        int length = objArr.length;
        if (length == 0) {
            return of();
        }
        if (length != 1) {
            // The array is cloned because construct compacts unique elements into the front of its
            // array and nulls the rest.
            return construct(length, (Object[]) objArr.clone());
        }
        Object obj = objArr[0];
        return new SingletonSet(obj);
    }

    /**
     * Deduplicates the first i entries of objArr in place and returns the smallest representation:
     * i of 0 gives the shared empty set and 1 gives a SingletonSet. Entries past i are ignored.
     * Each of the first i entries goes through ElementChecks.requireElement before hashing.
     */
    public static ImmutableSet construct(int i, Object... objArr) {
        if (i != 0) {
            int i2 = 0;
            if (i != 1) {
                int iChooseTableSize = chooseTableSize(i);
                Object[] objArr2 = new Object[iChooseTableSize];
                int i3 = iChooseTableSize - 1;
                int i4 = 0;
                for (int i5 = 0; i5 < i; i5++) {
                    Object obj = objArr[i5];
                    ElementChecks.requireElement(obj, i5);
                    int iHashCode = obj.hashCode();
                    int iA = HashMixer.mix(iHashCode);
                    while (true) {
                        // Linear probing masks the mixed hash with tableSize - 1 and steps one
                        // slot at a time. An empty slot means a new element: it is moved to index
                        // i4 of objArr and its raw hash is added to the set hash. An equal element
                        // means a duplicate, which is dropped. The loop ends because
                        // chooseTableSize keeps the table at most 70 percent full.
                        int i6 = iA & i3;
                        Object obj2 = objArr2[i6];
                        if (obj2 == null) {
                            objArr[i4] = obj;
                            objArr2[i6] = obj;
                            i4++;
                            i2 += iHashCode;
                            break;
                        }
                        if (obj2.equals(obj)) {
                            break;
                        }
                        iA++;
                    }
                }
                // Clears the slots vacated by duplicates, so objArr holds only the i4 unique
                // elements.
                Arrays.fill(objArr, i4, i, (Object) null);
                if (i4 == 1) {
                    Object obj3 = objArr[0];
                    Objects.requireNonNull(obj3);
                    return new SingletonSet(obj3);
                }
                // Rebuilds with a smaller table when duplicates shrank the needed size below half.
                // Example: six inputs with two distinct values use a 16-slot table, but
                // chooseTableSize(2) is 4, under 8, so construct runs again with i4 = 2.
                if (chooseTableSize(i4) < (iChooseTableSize >> 1)) {
                    return construct(i4, objArr);
                }
                // Trims the element array when under three quarters of it is used. For example, 2
                // unique elements in 8 slots is under 6, so a copy of length 2 is kept.
                if (isUnderThreeQuarterLoad(i4, objArr.length)) {
                    objArr = Arrays.copyOf(objArr, i4);
                }
                return new RegularSet(objArr, i2, objArr2, i3, i4);
            }
            Object obj4 = objArr[0];
            Objects.requireNonNull(obj4);
            return new SingletonSet(obj4);
        }
        return RegularSet.EMPTY;
    }

    /**
     * True when i is below floor(i2 / 2) + floor(i2 / 4); for i2 = 8 the bound is 6.
     */
    public static boolean isUnderThreeQuarterLoad(int i, int i2) {
        return i < (i2 >> 1) + (i2 >> 2);
    }

    public boolean isHashCodeFast() {
        return false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Unequal hash codes prove the sets differ only when both compute hashCode cheaply. The
        // base isHashCodeFast returns false, so this shortcut applies only to subclasses that
        // override it; all other comparisons go to SetMethods.equalsImpl.
        if ((obj instanceof ImmutableSet) && isHashCodeFast() && ((ImmutableSet) obj).isHashCodeFast() && hashCode() != obj.hashCode()) {
            return false;
        }
        return SetMethods.equalsImpl(this, obj);
    }

    @Override
    public int hashCode() {
        return SetMethods.hashCodeImpl(this);
    }

    /**
     * Builds the list view on the first call and keeps it in the transient cache field, so later
     * calls return the same view.
     */
    @Override
    public ListView asList() {
        ListView listView = this.asListCache;
        if (listView != null) {
            return listView;
        }
        ListView createdList = createAsList();
        this.asListCache = createdList;
        return createdList;
    }

    public ListView createAsList() {
        Object[] array = toArray();
        ListIteratorBase emptyIterator = ListView.EMPTY_ITERATOR;
        return ListView.fromArray(array, array.length);
    }

    @Override
    public abstract ReadOnlyIterator readOnlyIterator();
}
