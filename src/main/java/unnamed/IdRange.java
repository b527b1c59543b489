/*
 * Holds a start and an end value as longs and carries them through a HashMap whose Integer keys 0
 * and 1 map to boxed Longs: buildMap writes that layout and the constructor reads it back after
 * HashMapStringCodec.decodeMap.
 */
package unnamed;

import java.util.HashMap;

public final class IdRange extends HashMapStringCodec {
    private static final int END_KEY = 1;
    private static final int RANGE_START_KEY = 0;
    public long rangeEnd;
    public long rangeStart;

    public IdRange(String data) {
        HashMap hashMap;
        this.rangeStart = -1L;
        this.rangeEnd = -1L;
        hashMap = HashMapStringCodec.decodeMap(data);
        // When decoding gives null, both fields keep the -1 set above.
        if (hashMap != null) {
            this.rangeStart = ((Long) hashMap.get(RANGE_START_KEY)).longValue();
            this.rangeEnd = ((Long) hashMap.get(END_KEY)).longValue();
        }
    }

    @Override
    public final HashMap buildMap() {
        HashMap range;
        range = new HashMap();
        range.put(RANGE_START_KEY, Long.valueOf(this.rangeStart));
        range.put(END_KEY, Long.valueOf(this.rangeEnd));
        return range;
    }
}
