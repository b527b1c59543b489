/*
 * Record of eleven nullable Long buckets keyed 0 to 10. It reads them from a serialized string
 * through IndexedRecord.parse and writes them back as a map with the same integer keys.
 */
package unnamed;

import java.util.HashMap;

public final class MetricSnapshot extends IndexedRecord {
    public Long bucket0;
    public Long bucket1;
    public Long bucket10;
    public Long bucket2;
    public Long bucket3;
    public Long bucket4;
    public Long bucket5;
    public Long bucket6;
    public Long bucket7;
    public Long bucket8;
    public Long bucket9;

    public MetricSnapshot(String serialized) {
        HashMap values = IndexedRecord.parse(serialized);
        // If parsing yields null, every bucket stays null. A key missing from the map also leaves
        // its bucket null, and a value that is not a Long throws ClassCastException.
        if (values != null) {
            // The lookups use autoboxed Integer keys, so they only find entries whose keys in the
            // parsed map are Integers.
            this.bucket0 = (Long) values.get(0);
            this.bucket1 = (Long) values.get(1);
            this.bucket2 = (Long) values.get(2);
            this.bucket3 = (Long) values.get(3);
            this.bucket4 = (Long) values.get(4);
            this.bucket5 = (Long) values.get(5);
            this.bucket6 = (Long) values.get(6);
            this.bucket7 = (Long) values.get(7);
            this.bucket8 = (Long) values.get(8);
            this.bucket9 = (Long) values.get(9);
            this.bucket10 = (Long) values.get(10);
        }
    }

    @Override
    public final HashMap toMap() {
        // Always writes all eleven keys and stores null for empty buckets, so the map has size 11
        // even for an empty snapshot.
        HashMap map = new HashMap();
        map.put(0, this.bucket0);
        map.put(1, this.bucket1);
        map.put(2, this.bucket2);
        map.put(3, this.bucket3);
        map.put(4, this.bucket4);
        map.put(5, this.bucket5);
        map.put(6, this.bucket6);
        map.put(7, this.bucket7);
        map.put(8, this.bucket8);
        map.put(9, this.bucket9);
        map.put(10, this.bucket10);
        return map;
    }
}
