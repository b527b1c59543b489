/*
 * Holds three optional preference values decoded from a string map keyed 0, 1 and 2, and rebuilds
 * the same keyed map for encoding.
 */
package unnamed;

import java.util.HashMap;

public final class StoredPreferences extends HashMapStringCodec {
    public Long timestamp;
    public Boolean enabled;
    public Boolean visible;

    public StoredPreferences(String data) {
        HashMap<Integer, Object> m = decodeMap(data);
        // If decodeMap returns null, all three fields stay null.
        if (m != null) {
            this.timestamp = (Long) m.get(0);
            this.enabled = (Boolean) m.get(1);
            this.visible = (Boolean) m.get(2);
        }
    }

    @Override
    public final HashMap<Integer, Object> buildMap() {
        HashMap<Integer, Object> m = new HashMap<>();
        m.put(0, timestamp);
        m.put(1, enabled);
        m.put(2, visible);
        return m;
    }
}
