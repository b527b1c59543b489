/*
 * Holds five optional Long values that are decoded from, and encoded to, an integer-keyed map.
 */
package unnamed;

import java.util.HashMap;

public final class ParsedLongMap extends HashMapStringCodec {
    public Long firstValue;
    public Long secondValue;
    public Long thirdValue;
    public Long fourthValue;
    public Long fifthValue;

    /**
     * Values go by map key: key 0 fills firstValue and so on up to key 4. A null decode leaves all
     * five fields null. A value that is not a Long throws ClassCastException.
     */
    public ParsedLongMap(String encoded) {
        super();
        HashMap map = HashMapStringCodec.decodeMap(encoded);
        if (map != null) {
            this.firstValue = (Long) map.get(0);
            this.secondValue = (Long) map.get(1);
            this.thirdValue = (Long) map.get(2);
            this.fourthValue = (Long) map.get(3);
            this.fifthValue = (Long) map.get(4);
        }
    }

    @Override
    public final HashMap buildMap() {
        HashMap map = new HashMap();
        map.put(0, this.firstValue);
        map.put(1, this.secondValue);
        map.put(2, this.thirdValue);
        map.put(3, this.fourthValue);
        map.put(4, this.fifthValue);
        return map;
    }
}
