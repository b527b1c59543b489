/*
 * Holds eleven nullable Long slots and converts between them and a HashMap keyed by the Integers 0
 * to 10. The constructor fills the slots from the superclass's decodeMap applied to a serialized
 * string, and buildMap produces such a map from the slots.
 */
package unnamed;

import java.util.HashMap;

public final class IndexedLongMap extends HashMapStringCodec {

    public Long slot0;
    public Long slot1;
    public Long slot2;
    public Long slot3;
    public Long slot4;
    public Long slot5;
    public Long slot6;
    public Long slot7;
    public Long slot8;
    public Long slot9;
    public Long slot10;

    public IndexedLongMap(final String serialized) {
        final HashMap hashMap = decodeMap(serialized);
        // When decodeMap returns null, every slot stays null. Otherwise get(0) autoboxes to
        // Integer, so only Integer keys match, and a value that is not a Long fails the cast with
        // ClassCastException.
        if (hashMap != null) {
            this.slot0 = (Long) hashMap.get(0);
            this.slot1 = (Long) hashMap.get(1);
            this.slot2 = (Long) hashMap.get(2);
            this.slot3 = (Long) hashMap.get(3);
            this.slot4 = (Long) hashMap.get(4);
            this.slot5 = (Long) hashMap.get(5);
            this.slot6 = (Long) hashMap.get(6);
            this.slot7 = (Long) hashMap.get(7);
            this.slot8 = (Long) hashMap.get(8);
            this.slot9 = (Long) hashMap.get(9);
            this.slot10 = (Long) hashMap.get(10);
        }
    }

    /**
     * Maps every slot value to an integer index.
     */
    @Override
    public final HashMap buildMap() {
        // Null slots are still put as values, so the returned map always holds all eleven keys,
        // even when nothing was set.
        final HashMap<Integer, Long> hashMap = new HashMap<>();
        hashMap.put(0, slot0);
        hashMap.put(1, slot1);
        hashMap.put(2, slot2);
        hashMap.put(3, slot3);
        hashMap.put(4, slot4);
        hashMap.put(5, slot5);
        hashMap.put(6, slot6);
        hashMap.put(7, slot7);
        hashMap.put(8, slot8);
        hashMap.put(9, slot9);
        hashMap.put(10, slot10);
        return hashMap;
    }
}
