/*
 * Keeps three maps that register fills together: key to value, value back to key, and key to
 * integer code.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class CodeRegistry {
    public final Map<String, String> forwardMap = new HashMap();
    public final Map<String, String> reverseMap = new HashMap();
    public final Map<String, Integer> valueMap = new HashMap();

    /**
     * A key that was never registered yields 0, so a registered code of 0 looks the same as no
     * entry.
     */
    public final int getCode(String key) {
        Integer num = this.valueMap.get(key);
        return num != null ? num : 0;
    }

    public final String getForward(String key) {
        return this.forwardMap.get(key);
    }

    public final String getReverse(String key) {
        return this.reverseMap.get(key);
    }

    /**
     * A later call with the same key or value overwrites the earlier entry in that map. Returns
     * this so calls can be chained.
     */
    public final CodeRegistry register(String key, String value, int code) {
        this.forwardMap.put(key, value);
        this.reverseMap.put(value, key);
        this.valueMap.put(key, Integer.valueOf(code));
        return this;
    }
}
