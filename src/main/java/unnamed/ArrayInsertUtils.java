/*
 * Builds new Object arrays from flat arrays of adjacent key/value slots and TrieNode slots,
 * allocating a resized copy for each insert, removal or entry-to-node swap; the short-named
 * methods delegate to the *AtIndex ones.
 */
package unnamed;

public abstract class ArrayInsertUtils {
    public static final Object[] addEntry(Object[] array, int index, Object key, Object value) {
        return insertEntryAtIndex(array, index, key, value);
    }

    public static final Object[] dropEntry(Object[] array, int index) {
        return removeEntryAtIndex(array, index);
    }

    public static final Object[] dropNode(Object[] array, int index) {
        return removeNodeAtIndex(array, index);
    }

    public static final Object[] swapEntryForNode(Object[] array, int entryIndex, int nodeIndex, TrieNode node) {
        return replaceEntryWithNode(array, entryIndex, nodeIndex, node);
    }

    // Five bits of the hash starting at the given shift.
    public static final int indexSegment(int hash, int shift) {
        // The shift happens before the mask, so results are always 0..31; e.g. hash 69 with shift
        // 5 gives 69 >> 5 = 2, then 2 & 31 = 2.
        return hash >> shift & 0x1f;
    }

    /**
     * The result is two slots longer: key at index, value at index + 1, and the old tail from
     * index onward shifted up by two, e.g. length 4 with index 2 moves slots 2..3 to 4..5.
     */
    public static final Object[] insertEntryAtIndex(Object[] array, int index, Object key, Object value) {
        Object[] result = new Object[array.length + 2];
        ArrayCopy.copyIntoDefault(array, result, 0, 0, index, 6, null);
        ArrayCopy.copyInto(array, result, index + 2, index, array.length);
        result[index] = key;
        result[index + 1] = value;
        return result;
    }

    public static final Object[] removeEntryAtIndex(Object[] array, int index) {
        Object[] result = new Object[array.length - 2];
        ArrayCopy.copyIntoDefault(array, result, 0, 0, index, 6, null);
        ArrayCopy.copyInto(array, result, index, index + 2, array.length);
        return result;
    }

    public static final Object[] removeNodeAtIndex(Object[] array, int index) {
        Object[] result = new Object[array.length - 1];
        ArrayCopy.copyIntoDefault(array, result, 0, 0, index, 6, null);
        ArrayCopy.copyInto(array, result, index, index + 1, array.length);
        return result;
    }

    // Drops the key/value pair at entryIndex and places the node just before nodeIndex.
    public static final Object[] replaceEntryWithNode(Object[] array, int entryIndex, int nodeIndex, TrieNode node) {
        // Example: [k0,v0,k1,v1,n0] with entryIndex 0 and nodeIndex 4 gives [k1,v1,node,n0];
        // entryIndex + 2 must not exceed nodeIndex.
        Object[] result = new Object[array.length - 1];
        ArrayCopy.copyIntoDefault(array, result, 0, 0, entryIndex, 6, null);
        ArrayCopy.copyInto(array, result, entryIndex, entryIndex + 2, nodeIndex);
        result[nodeIndex - 2] = node;
        ArrayCopy.copyInto(array, result, nodeIndex - 1, nodeIndex, array.length);
        return result;
    }
}
