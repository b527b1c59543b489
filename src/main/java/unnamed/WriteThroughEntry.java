/*
 * Map entry whose setValue also writes the new value back to the entry's owner.
 */
package unnamed;

import java.util.Map;

public final class WriteThroughEntry extends SimpleEntryBase implements Map.Entry, CollectionMarkers.MutableEntry {
    public final EntryOwner owner;
    public Object value;

    public WriteThroughEntry(EntryOwner entryOwner, Object obj, Object obj2) {
        super(obj, obj2);
        this.owner = entryOwner;
        this.value = obj2;
    }

    public void updateValue(Object obj) {
        this.value = obj;
    }

    @Override
    public Object getValue() {
        return this.value;
    }

    @Override
    public Object setValue(Object obj) {
        // Returns the old value, updates the local value and then passes the key and new value to
        // owner.writeBack; calling updateValue alone changes only this entry.
        Object value = getValue();
        updateValue(obj);
        Object key = getKey();
        this.owner.writeBack(key, obj);
        return value;
    }
}
