/*
 * Reaches the sealed-class and record methods of java.lang.Class through reflection, so the code
 * also runs on runtimes that lack them. The four Method handles are looked up once into a
 * MethodCache and reused after that. If any lookup fails, all four handles are null and every
 * query returns null. Each query null-checks its argument, invokes the cached method on the class
 * and rethrows any failure unchecked.
 */
package unnamed;

import java.lang.reflect.Method;

public final class RecordReflection {
    public static final RecordReflection INSTANCE = new RecordReflection();
    /**
     * Neither synchronized nor volatile: two threads may each build a cache from the same lookups,
     * and the last write stays.
     */
    public static MethodCache cache;

    public static final class MethodCache {
        public final Method sealedMethod;
        public final Method permittedSubclassesMethod;
        public final Method recordMethod;
        public final Method recordComponentsMethod;

        public MethodCache(Method method, Method method2, Method method3, Method method4) {
            this.sealedMethod = method;
            this.permittedSubclassesMethod = method2;
            this.recordMethod = method3;
            this.recordComponentsMethod = method4;
        }

        public final Method getPermittedSubclassesMethod() {
            return this.permittedSubclassesMethod;
        }

        public final Method getRecordComponentsMethod() {
            return this.recordComponentsMethod;
        }

        public final Method getRecordMethod() {
            return this.recordMethod;
        }

        public final Method getSealedMethod() {
            return this.sealedMethod;
        }
    }

    // rethrows checked reflection exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is not checked at run time, so the original throwable, checked or not,
        // propagates unchanged. Callers put throw in front only to satisfy the compiler.
        throw (T) thrown;
    }

    public final MethodCache loadCache() {
        try {
            // All four lookups are in one expression, so a single missing method leaves all four
            // handles null, even those that exist.
            return new MethodCache(Class.class.getMethod("isSealed", new Class[0]), Class.class.getMethod("getPermittedSubclasses", new Class[0]), Class.class.getMethod("isRecord", new Class[0]), Class.class.getMethod("getRecordComponents", new Class[0]));
        } catch (NoSuchMethodException unused) {
            return new MethodCache(null, null, null, null);
        }
    }

    public final Class[] getPermittedSubclasses(Class clazz) {
        try {
            // getClass only forces a NullPointerException for a null class, and the catch below
            // rethrows it.
            clazz.getClass();
            Method permittedSubclassesMethod = getCache().getPermittedSubclassesMethod();
            if (permittedSubclassesMethod == null) {
                return null;
            }
            Object invoke = permittedSubclassesMethod.invoke(clazz, new Object[0]);
            // This result, and those of isRecord and isSealed, must be non-null.
            // getRecordComponents returns its raw result, which Class gives as null for a
            // non-record class.
            invoke.getClass();
            return (Class[]) invoke;
        } catch (Throwable thrown) {
            // Reflection errors such as InvocationTargetException are rethrown as they are,
            // without being unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    public final MethodCache getCache() {
        MethodCache methodCache = cache;
        // Loads the cache on first use and stores it for later calls.
        return methodCache == null ? (cache = loadCache()) : methodCache;
    }

    public final Object[] getRecordComponents(Class clazz) {
        try {
            clazz.getClass();
            Method recordComponentsMethod = getCache().getRecordComponentsMethod();
            if (recordComponentsMethod == null) {
                return null;
            }
            return (Object[]) recordComponentsMethod.invoke(clazz, new Object[0]);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final Boolean isRecord(Class clazz) {
        try {
            clazz.getClass();
            Method recordMethod = getCache().getRecordMethod();
            if (recordMethod == null) {
                return null;
            }
            Object invoke = recordMethod.invoke(clazz, new Object[0]);
            invoke.getClass();
            return (Boolean) invoke;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final Boolean isSealed(Class clazz) {
        try {
            clazz.getClass();
            Method sealedMethod = getCache().getSealedMethod();
            if (sealedMethod == null) {
                return null;
            }
            Object invoke = sealedMethod.invoke(clazz, new Object[0]);
            invoke.getClass();
            return (Boolean) invoke;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
}
