/*
 * Caches lists keyed by a triple of classes in a synchronized ArrayMap, reusing one lookup key
 * between get calls instead of allocating one per lookup.
 */
package unnamed;

import androidx.collection.ArrayMap;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class ArrayMapCache {
    public final ArrayMap cache = new ArrayMap();
    public final AtomicReference keyRef = new AtomicReference();

    public List get(Class cls, Class cls2, Class cls3) {
        // getAndSet(null) hands the spare key to one caller only; a concurrent caller sees null
        // and allocates its own, so no key is changed while another thread looks up with it.
        MultiClassKey multiClassKey = (MultiClassKey) this.keyRef.getAndSet(null);
        if (multiClassKey == null) {
            multiClassKey = new MultiClassKey(cls, cls2, cls3);
        } else {
            multiClassKey.setClasses(cls, cls2, cls3);
        }
        List list;
        synchronized (this.cache) {
            list = (List) this.cache.get(multiClassKey);
        }
        this.keyRef.set(multiClassKey);
        return list;
    }

    public void put(Class cls, Class cls2, Class cls3, List list) {
        synchronized (this.cache) {
            // A fresh key is stored here because a stored key must not be the reusable one that
            // get later changes.
            this.cache.put(new MultiClassKey(cls, cls2, cls3), list);
        }
    }
}
