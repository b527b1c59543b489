/*
 * Keeps an ordered array of entries with their keys, plus running start offsets built from each
 * entry's field and byte counts. This lets a global field or byte position be mapped to the entry
 * that holds it, and lets an entry index be mapped back to its first position. The constructor
 * makes one pass over the entries, recording each start offset before adding that entry's counts,
 * and it fills a map from key to index. withOwner rebuilds the set under another registry, with
 * every entry wrapped and the same keys.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public final class IndexedFieldSet extends AbstractFieldSet {
  public static final int DEFAULT_INDEX = 0;

  public final int[] byteOffsets;
  public final int[] fieldOffsets;
  public final TaskHandle[] entries;
  public final Object[] keys;
  public final HashMap<Object, Integer> indexMap;

  public final int fieldCount;
  public final int byteCount;

  public IndexedFieldSet(TaskHandle[] entries, Object[] keys, FieldRegistry owner) {
    super(false, owner);
    this.entries = entries;
    byteOffsets = new int[entries.length];
    fieldOffsets = new int[entries.length];
    this.keys = keys;
    indexMap = new HashMap<Object, Integer>();
    int fieldCount = 0;
    int byteCount = 0;
    for (int i = 0, insertionIndex = 0; i < entries.length; i++, insertionIndex++) {
      TaskHandle entry = entries[i];
      this.entries[insertionIndex] = entry;
      // Offsets are recorded before the counts are added, so they are exclusive prefix sums. For
      // example, field counts 2, 3 and 4 give offsets 0, 2 and 5 and a total of 9.
      fieldOffsets[insertionIndex] = fieldCount;
      byteOffsets[insertionIndex] = byteCount;
      fieldCount += this.entries[insertionIndex].getFieldCount();
      byteCount += this.entries[insertionIndex].getByteCount();
      // If a key appears twice, the map keeps the later index.
      indexMap.put(keys[insertionIndex], insertionIndex);
    }
    this.fieldCount = fieldCount;
    this.byteCount = byteCount;
  }

  @Override
  public final int getByteCount() {
    return byteCount;
  }

  @Override
  public final int getFieldCount() {
    return fieldCount;
  }

  @Override
  public final int getIndexOfKey(Object key) {
    Integer index = indexMap.get(key);
    // An unknown key returns -1, not an exception.
    return index == null ? -1 : index;
  }

  @Override
  public final int getIndexForByte(int pos) {
    return ObjectsUtil.searchFloor(byteOffsets, pos + 1, false, false);
  }

  @Override
  public final int getIndexForField(int pos) {
    return ObjectsUtil.searchFloor(fieldOffsets, pos + 1, false, false);
  }

  @Override public final int getFirstByteIndex(int pos) {
    return byteOffsets[pos];
  }

  @Override public final int getFirstFieldIndex(int pos) {
    return fieldOffsets[pos];
  }

  @Override public final TaskHandle getEntry(int pos) {
    return entries[pos];
  }

  @Override public final Object getKey(int pos) {
    return keys[pos];
  }

  public final List getEntries() {
    // Arrays.asList returns a fixed-size view backed by the entries array, so set on the list
    // writes into this set's array.
    return Arrays.asList(entries);
  }

  public final IndexedFieldSet withOwner(FieldRegistry newOwner) {
    // wrap each entry and rebuild with the new owner.
    TaskHandle[] newEntries = new TaskHandle[entries.length];
    for (int i = 0; i < entries.length; i++) {
      // Each wrapper is given this set and the original entry; the new set then works out its
      // offsets again from the wrappers' own counts.
      newEntries[i] = new EntryWrapper(this, entries[i]);
    }
    return new IndexedFieldSet(newEntries, keys, newOwner);
  }

  // Builds the entries and keys from the given field descriptors.
  public IndexedFieldSet(Collection descriptors, FieldRegistry owner) {
    this(buildEntries(descriptors), buildKeys(descriptors), owner);
  }

  /**
   * buildEntries and buildKeys each iterate the collection separately, so entry i and key i come
   * from the same descriptor only if the iteration order is the same both times. Any element that
   * is not a FieldDescriptor throws ClassCastException.
   */
  private static TaskHandle[] buildEntries(Collection descriptors) {
    TaskHandle[] descriptorArray = new TaskHandle[descriptors.size()];
    int i = 0;
    for (Object d : descriptors ) {
      descriptorArray[i++] = ((FieldDescriptor) d).getEntry();
    }

    return descriptorArray;
  }

  private static Object[] buildKeys(Collection descriptors) {
    Object[] keyArray = new Object[descriptors.size()];
    int i = 0;
    for (Object d : descriptors ) {
      keyArray[i++] = ((FieldDescriptor) d).getKey();
    }

    return keyArray;
  }

}
