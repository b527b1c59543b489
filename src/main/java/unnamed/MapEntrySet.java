/*
 * Presents a HashTrieMap's entries as a set: size and iteration come straight from the map, and
 * membership asks EntryUtils whether the map holds the entry.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

/** An implementation of entry-set for an {@link HashTrieMap}. */
public final class MapEntrySet extends AbstractEntrySet implements MutableSetMarker {

  public final HashTrieMap map;

  public MapEntrySet(HashTrieMap map) {
    this.map = map;
  }

  @Override
  public final boolean contains(Object o) {
    // Anything that is not a Map.Entry is never a member.
    if (!(o instanceof Map.Entry)) {
      return false;
    }
    return contains((Map.Entry) o);
  }

  @Override
  public int getSize() {
    return map.size();
  }

  @Override
  public Iterator iterator() {
    return new MapEntryIterator(map);
  }

  public boolean contains(Map.Entry entry) {
    return EntryUtils.INSTANCE.containsEntry(map, entry);
  }
}
