/*
 * Caches one serializer per Java class, created by the factory on the first lookup.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

public final class ProviderCache implements ProviderLookup {

    public final Function1 factory;
    public final ConcurrentHashMap cache;

    public ProviderCache(Function1 factory) {
        Intrinsics.checkNotNullParameter(factory, "factory");
        this.factory = factory;
        this.cache = new ConcurrentHashMap();
    }

    @Override
    public TypeSerializer get(KClass kClass) {
        Intrinsics.checkNotNullParameter(kClass, "kClass");
        // KClass keys are reduced to their Java class, so equal classes share an entry.
        Class<?> javaClass = JvmClasses.toJavaClass(kClass);

        CachedSerializer cached = (CachedSerializer) this.cache.get(javaClass);
        if (cached == null) {
            // Two threads may both create a serializer; putIfAbsent keeps the first stored one,
            // and the other is discarded, so the factory can run more than once per class.
            CachedSerializer created =
                new CachedSerializer((TypeSerializer) this.factory.invoke(kClass));
            Object existing = this.cache.putIfAbsent(javaClass, created);
            cached = existing != null ? (CachedSerializer) existing : created;
        }

        return cached.value;
    }
}
