/*
 * Iterable helpers that take a fast path for List, RandomAccess or Collection inputs and otherwise
 * delegate to IteratorUtils on a new iterator. removeAllIf compacts random-access lists in place,
 * and falls back to index removals when the list refuses set.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.RandomAccess;

public abstract class CollectionUtils2 {
  public static boolean removeIf(final Iterable iterable, final ItemPredicate itemPredicate) {
    return IteratorUtils.removeIf(iterable.iterator(), itemPredicate);
  }

  public static Collection toCollection(final Iterable iterable) {
    return iterable instanceof Collection ? (Collection) iterable : IterableUtils.toCollection(iterable.iterator());
  }

  public static Object getNextOrDefault(final Iterable iterable, final Object obj) {
    return IteratorUtils.getNextOrDefault(iterable.iterator(), obj);
  }

  public static Object getLast(final Iterable iterable) {
    if (iterable instanceof List) {
      final List list = (List) iterable;
      if (!list.isEmpty()) {
        return lastOf(list);
      }
      // An empty List goes to Failures.onEmpty, and null is returned only once that call comes
      // back.
      Failures.onEmpty();
      return null;
    }
    return IteratorUtils.getLast(iterable.iterator());
  }

  public static Object getLastOrDefault(final Iterable iterable, final Object obj) {
    return iterable instanceof Collection && ((Collection) iterable).isEmpty() ? obj : iterable instanceof List ? lastOf(IterableUtils.asList(iterable)) : IteratorUtils.getLastOrDefault(iterable.iterator(), obj);
  }

  public static Object lastOf(final List list) {
    return list.get(list.size() - 1);
  }

  public static Object getNextOrNull(final Iterable iterable) {
    return IteratorUtils.getNextOrNull(iterable.iterator());
  }

  public static boolean removeAllIf(final Iterable iterable, final ItemPredicate itemPredicate) {
    return iterable instanceof RandomAccess && iterable instanceof List ? removeAllIfList((List) iterable, (ItemPredicate) Guards.checkNotNull(itemPredicate)) : IteratorUtils.removeAllIf(iterable.iterator(), itemPredicate);
  }

  public static boolean removeAllIfList(final List list, final ItemPredicate itemPredicate) {
    // i scans every element and i2 is the next write slot for kept elements, so indices below i2
    // hold the survivors in their original order.
    int i = 0;
    int i2 = 0;
    while (i < list.size()) {
      final Object obj = list.get(i);
      if (!itemPredicate.apply(obj)) {
        if (i > i2) {
          try {
            list.set(i2, obj);
          } catch (UnsupportedOperationException e) {
            // If set is refused, every kept element before i is already packed below i2, so the
            // work finishes through index removals instead.
            removeIfOutsideRange(list, itemPredicate, i2, i);
            return true;
          } catch (IllegalArgumentException e) {
            removeIfOutsideRange(list, itemPredicate, i2, i);
            return true;
          }
        }
        i2++;
      }
      i++;
    }
    // Example: removing b from [a,b,c,d] copies c to slot 1 and d to slot 2, leaving i2=3. The
    // tail from 3 is cleared to give [a,c,d], and 4 != 3 returns true.
    list.subList(i2, list.size()).clear();
    return i != i2;
  }

  public static void removeIfOutsideRange(final List list, final ItemPredicate itemPredicate, final int i, final int i2) {
    // Matches above the caller's scan index i2 are removed from the end backwards, so lower
    // indices stay valid.
    for (int size = list.size() - 1; size > i2; size--) {
      if (itemPredicate.apply(list.get(size))) {
        list.remove(size);
      }
    }
    // Slots i to i2-1 hold only matching elements or copies already packed below i, so every one
    // of them is removed, highest first.
    for (int i3 = i2 - 1; i3 >= i; i3--) {
      list.remove(i3);
    }
  }

  public static Object[] toArray(final Iterable iterable) {
    return toCollection(iterable).toArray();
  }
}
