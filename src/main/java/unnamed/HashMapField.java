/*
 * Map field handler backed by HashMap. The Object overrides cast their argument and forward to
 * typed overloads, and the descriptor is built once in the constructor from the key and value
 * serializers' descriptors.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class HashMapField extends MapFieldBase {
    public final ElementDescriptor descriptor;

    public HashMapField(ElementSerializer keySerializer, ElementSerializer valueSerializer) {
        super(keySerializer, valueSerializer, null);
        this.descriptor = new MapDescriptor(keySerializer.getDescriptor(), valueSerializer.getDescriptor());
    }

    @Override
    public int getSerializedSize(Object o) {
        // getSerializedSize, writeTo and asMap cast to HashMap, while the other overrides cast to
        // Map. Any other argument type throws ClassCastException.
        return getSerializedSize((HashMap) o);
    }

    @Override
    public void writeTo(Object o, int fieldNumber) {
        writeTo((HashMap) o, fieldNumber);
    }

    @Override
    public Iterator entryIterator(Object o) {
        return entryIterator((Map) o);
    }

    @Override
    public int size(Object o) {
        return size((Map) o);
    }

    @Override
    public ElementDescriptor getDescriptor() {
        return this.descriptor;
    }

    @Override
    public Object toHashMap(Object o) {
        return toHashMap((Map) o);
    }

    @Override
    public Object asMap(Object o) {
        return asMap((HashMap) o);
    }

    @Override
    public HashMap newBuilder() {
        return new HashMap();
    }

    /**
     * A HashMap comes back as the same instance, so writes to the result show in the source. Any
     * other Map is copied, so a TreeMap of 3 entries yields a new HashMap of 3 entries.
     */
    public HashMap toHashMap(Map type) {
        HashMap instance = HashMap.class.isInstance(type) ? (HashMap)type : null;
        return instance == null ? new HashMap(type) : instance;
    }

    public Map asMap(HashMap type) {
        return type;
    }

    public Iterator entryIterator(Map type) {
        return type.entrySet().iterator();
    }

    public int size(Map type) {
        return type.size();
    }

    /**
     * Counts two per entry, so a map of 4 entries gives 8.
     */
    public int getSerializedSize(HashMap type) {
        return type.size() * 2;
    }

    public void writeTo(HashMap type, int fieldNumber) {
    }

}
