/*
 * Serializable map entry whose key and value are fixed at construction; setValue always throws
 * UnsupportedOperationException, so neither can be changed afterwards.
 */
package unnamed;

import java.io.Serializable;

public class KeyValuePair extends BaseMapEntry implements Serializable {
    public final Object key;
    public final Object value;

    public KeyValuePair(Object key, Object value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final Object getKey() {
        return key;
    }

    @Override
    public final Object getValue() {
        return value;
    }

    @Override
    public final Object setValue(Object newValue) {
        throw new UnsupportedOperationException();
    }
}
