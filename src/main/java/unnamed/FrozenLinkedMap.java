/*
 * Insertion-ordered map that can be frozen: put, putAll, remove, clear and mergeFrom first call
 * checkMutable, which reports through Logger10.fail once freeze has cleared the mutable flag. Null
 * keys and values are refused by dereferencing them before insertion. equals compares byte[]
 * values by content with Arrays.equals, and hashOf hashes them with Hashing.hashBytes instead of
 * identity. getInstance hands out a shared frozen empty instance, and copy produces a new mutable
 * map.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class FrozenLinkedMap<K, V> extends LinkedHashMap<K, V> {
    // Shared empty instance; it is frozen and cannot be modified.
    public static final FrozenLinkedMap EMPTY_INSTANCE = new FrozenLinkedMap();

    /**
     * Starts true; within this class only freeze and the static initializer set it to false, and
     * nothing here sets it back.
     */
    public boolean mutable = true;

    static {
        // Runs in a static block so the shared empty map is frozen before any caller can reach it
        // through getInstance.
        EMPTY_INSTANCE.mutable = false;
    }

    public FrozenLinkedMap() {
    }

    public FrozenLinkedMap(Map<K, V> map) {
        super(map);
    }

    public static <K, V> FrozenLinkedMap<K, V> getInstance() {
        // The same frozen instance is returned for every K and V; use copy to get a map that
        // starts mutable.
        return EMPTY_INSTANCE;
    }

    public static int hashOf(Object object) {
        // A byte array is hashed over its whole range, and a result of 0 is mapped to 1, so a
        // hashBytes result of 0 becomes 1 while 37 stays 37.
        if (object instanceof byte[]) {
            byte[] bytes = (byte[]) object;
            int n2 = Hashing.hashBytes(bytes.length, bytes, 0, bytes.length);
            return n2 == 0 ? 1 : n2;
        }
        if (object instanceof LazyField) {
            // A LazyField key or value is not hashed: Logger10.fail is called, and 0 is returned
            // if control comes back.
            Logger10.fail();
            return 0;
        }
        return object.hashCode();
    }

    public final FrozenLinkedMap<K, V> copy() {
        // An empty map gets a new no-arg map instead of the copy constructor; either way the
        // result starts mutable, so copying the frozen empty instance gives a writable map.
        if (this.isEmpty()) {
            return new FrozenLinkedMap();
        }
        return new FrozenLinkedMap<K, V>(this);
    }

    @Override
    public final void clear() {
        this.checkMutable();
        super.clear();
    }

    public final void freeze() {
        this.mutable = false;
    }

    @Override
    public final Set<Map.Entry<K, V>> entrySet() {
        // An empty map returns Collections.emptySet, so equals and hashCode iterate nothing and an
        // empty map hashes to 0.
        if (this.isEmpty()) {
            return Collections.emptySet();
        }
        return super.entrySet();
    }

    @Override
    public final boolean equals(Object object) {
        if (!(object instanceof Map)) {
            return false;
        }
        Map map = (Map) object;
        if (this == map) {
            return true;
        }
        // Equal sizes, together with every entry of this map being found in the other, mean the
        // key sets match as well.
        if (this.size() != map.size()) {
            return false;
        }
        Iterator iterator = this.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            if (!map.containsKey(entry.getKey())) {
                return false;
            }
            Object object2 = entry.getValue();
            Object object3 = map.get(entry.getKey());
            // A pair of byte[] values goes to Arrays.equals, because plain equals on arrays
            // compares identity; any other pair uses the stored value's own equals.
            if (!(object2 instanceof byte[]) || !(object3 instanceof byte[])) {
                if (object2.equals(object3)) continue;
                return false;
            }
            if (Arrays.equals((byte[]) object2, (byte[]) object3)) continue;
            return false;
        }
        return true;
    }

    public final void mergeFrom(FrozenLinkedMap<K, V> frozenLinkedMap) {
        this.checkMutable();
        // An empty source skips putAll, but checkMutable has already run, so merging into a frozen
        // map is reported even when nothing would change.
        if (!frozenLinkedMap.isEmpty()) {
            this.putAll(frozenLinkedMap);
        }
    }

    public final boolean isMutable() {
        return this.mutable;
    }

    @Override
    public final int hashCode() {
        int n2 = 0;
        // Each entry adds its key hash XOR its value hash, and the sum does not depend on order;
        // entries with hashes (3,5) and (4,4) give (3^5)+(4^4) = 6+0 = 6.
        for (Map.Entry entry : this.entrySet()) {
            int n3;
            int n4 = FrozenLinkedMap.hashOf(entry.getKey());
            n2 += n4 ^ (n3 = FrozenLinkedMap.hashOf(entry.getValue()));
        }
        return n2;
    }

    public final void checkMutable() {
        if (!this.mutable) {
            Logger10.fail();
        }
    }

    @Override
    public final V put(K object, V object2) {
        this.checkMutable();
        Charset charset = Hashing.CHARSET;
        // null keys and values are rejected
        object.getClass();
        object2.getClass();
        return super.put(object, object2);
    }

    @Override
    public final void putAll(Map<? extends K, ? extends V> map) {
        this.checkMutable();
        // Every key in the source and its value are dereferenced before any insertion, so a null
        // anywhere fails before this map changes.
        for (Object object : map.keySet()) {
            Charset charset = Hashing.CHARSET;
            object.getClass();
            map.get(object).getClass();
        }
        super.putAll(map);
    }

    @Override
    public final V remove(Object object) {
        this.checkMutable();
        return super.remove(object);
    }
}
