/*
 * Creates a new TypeArgumentsCache on every invoke, serving as a lazy holder factory.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class CacheHolderFactory implements Function0 {
    @Override
    public final Object invoke() {
        return new TypeArgumentsCache();
    }
}
