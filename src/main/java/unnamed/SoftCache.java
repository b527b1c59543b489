package unnamed;

import java.lang.ref.SoftReference;

import kotlin.jvm.functions.Function0;

/**
 * Lazily creates a value and keeps it behind a soft reference.
 */
public final class SoftCache {
    public volatile SoftReference<Object> cache =
            new SoftReference<>(null);

    public final synchronized Object getOrCreate(Function0 block) {
        Object r = null;
        Object cached = cache.get();
        if (cached != null) return cached;
        r = block.invoke();
        cache = new SoftReference<>(r);
        return r;
    }
}
