/*
 * Record of three Long values, stored in a map under the integer keys 0, 1 and 2. The constructor
 * parses the map from a string, and toMap rebuilds it in the same layout.
 */
package unnamed;

import java.util.HashMap;

public final class LongTriple extends MapBackedRecord {
    public Long first;
    public Long second;
    public Long third;

    public LongTriple(String str) {
        HashMap map = MapBackedRecord.parseMap(str);
        // If parsing yields no map, all three fields stay null; a present value of another type
        // throws ClassCastException.
        if (map != null) {
            this.first = (Long) map.get(0);
            this.second = (Long) map.get(1);
            this.third = (Long) map.get(2);
        }
    }

    @Override
    public final HashMap toMap() {
        HashMap hashMap = new HashMap();
        hashMap.put(0, this.first);
        hashMap.put(1, this.second);
        hashMap.put(2, this.third);
        return hashMap;
    }
}
