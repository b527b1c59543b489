/*
 * Looks up serializers by class and type arguments through a two-level cache: a per-class entry
 * holding a map keyed by the wrapped type-argument list. On a miss the factory builds the
 * serializer, and its success or thrown error is stored as an Outcome. Later calls with the same
 * arguments then return the stored result without calling the factory again.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function2;
import kotlin.reflect.KClass;
import kotlin.reflect.KType;

public final class ReflectiveResolver implements SerializerLookup {

    public final ClassCache classCache;
    public final Function2 factory;

    public ReflectiveResolver(Function2 factory) {
        this.factory = factory;
        this.classCache = new ClassCache();
    }

    @Override
    public Object resolve(KClass kClass, List list) {
        Object entry = this.classCache.get(JvmClasses.toJavaClass(kClass));
        SoftCache softCache = (SoftCache) entry;
        // The soft reference may be empty, and in that case getOrCreate installs a holder from
        // CacheHolderFactory.
        Object cached = softCache.reference.get();
        TypeArgumentsCache holder = (TypeArgumentsCache) (cached == null
                ? softCache.getOrCreate(new CacheHolderFactory())
                : cached);
        Iterable typeList = (Iterable) list;
        Collection keys = new ArrayList(CollectionUtils.sizeOrDefault(typeList, 10));
        for (Object item : typeList) {
            keys.add(new KTypeWrapper((KType) item));
        }

        List types = (List) keys;
        ConcurrentHashMap map = TypeArgumentsCache.getMap(holder);
        Object result;
        if ((result = map.get(types)) == null) {
            Object wrapped;
            try {
                Outcome.Companion resultFactory = Outcome.COMPANION;
                // The factory gets the original KType list, not the wrapped keys.
                wrapped = Outcome.of((TypeSerializer) this.factory.invoke(kClass, list));
            } catch (Throwable e) {
                Outcome.Companion resultFactory = Outcome.COMPANION;
                wrapped = Outcome.of(Failures.create(e));
            }

            Outcome boxed = Outcome.box(wrapped);

            // If another thread stored a value first, that value is returned and the one computed
            // here is dropped.
            if ((result = map.putIfAbsent(types, boxed)) == null) {
                result = boxed;
            }

        }

        Object kSerializer = result;
        kSerializer = ((Outcome) kSerializer).unbox();

        return kSerializer;
    }
}
