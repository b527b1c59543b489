/*
 * List view over a backing list paired with a FunctionMapper. size and isEmpty come from the
 * backing list, iteration wraps its list iterator in TransformingListIterator, and removeRange
 * clears a sub-list of the backing list, so removals change it.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractSequentialList;
import java.util.List;
import java.util.ListIterator;

public final class TransformingList extends AbstractSequentialList implements Serializable {

  public final List items;

  public final FunctionMapper transformer;

  public TransformingList(List list, FunctionMapper functionMapper) {
    // Calling getClass makes a null list fail at construction with NullPointerException.
    list.getClass();
    items = list;
    transformer = functionMapper;
  }

  @Override
  public final boolean isEmpty() {
    return items.isEmpty();
  }

  @Override
  public final ListIterator listIterator(int index) {
    List items = this.items;
    return new TransformingListIterator(this, items.listIterator(index));
  }

  @Override
  public final void removeRange(int fromIndex, int toIndex) {
    items.subList(fromIndex, toIndex).clear();
  }

  @Override
  public final int size() {
    return items.size();
  }
}
