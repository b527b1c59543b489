/*
 * Presents an EntryMultimap's entries as a set view that keeps no entries of its own: clearing,
 * removal, containment, iteration and size are all answered by the delegate, while adding is
 * refused.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class EntryView extends EntrySetBase {
  public final EntryMultimap delegate;

  public EntryView(EntryMultimap delegate) {
    this.delegate = delegate;
  }

  @Override
  public void clear() {
    delegate.clear();
  }

  /**
   * Both add overloads end here and always throw, so the view can remove entries from the delegate
   * but never add them.
   */
  public boolean add(Map.Entry entry) {
    throw new UnsupportedOperationException();
  }

  @Override
  public boolean addAll(Collection collection) {
    throw new UnsupportedOperationException();
  }

  @Override
  public boolean remove(Map.Entry entry) {
    return delegate.removeEntry(entry);
  }

  /**
   * checkMutable runs before the inherited bulk logic, so a delegate that refuses changes can
   * reject the call before any entry is touched; retainAll follows the same order.
   */
  @Override
  public boolean removeAll(Collection collection) {
    delegate.checkMutable();
    return super.removeAll(collection);
  }

  @Override
  public boolean retainAll(Collection collection) {
    delegate.checkMutable();
    return super.retainAll(collection);
  }

  @Override
  public boolean containsAll(Collection collection) {
    return delegate.containsAllEntries(collection);
  }

  @Override
  public boolean containsEntry(Map.Entry entry) {
    return delegate.containsEntry(entry);
  }

  @Override
  public Iterator iterator() {
    return delegate.entryIterator();
  }

  @Override
  public int getSize() {
    return delegate.size();
  }

  @Override
  public boolean isEmpty() {
    return delegate.isEmpty();
  }

  /**
   * The raw-typed overload casts first, so a non-entry argument throws ClassCastException rather
   * than UnsupportedOperationException.
   */
  @Override
  public boolean add(Object o) {
    return add((Map.Entry) o);
  }
}
