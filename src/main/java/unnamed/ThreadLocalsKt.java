/*
 * Pairs the value with the ThreadLocal in a new ThreadLocalHolderImpl.
 */
package unnamed;

public abstract class ThreadLocalsKt {
    public static final b7n createHolder(ThreadLocal threadLocal, Object obj) {
        return new ThreadLocalHolderImpl(obj, threadLocal);
    }
}
