/*
 * Mutable holder that pairs a fixed ExtensionRegistry2 with a timestamp, an index and a value,
 * starting at zero, zero and null.
 */
package unnamed;

public final class StateHolder2 {

    public final ExtensionRegistry2 store;
    public long timestamp = 0;
    public int index = 0;
    public Object value = null;

    public StateHolder2(ExtensionRegistry2 extensionRegistry) {
        this.store = extensionRegistry;
    }
}
