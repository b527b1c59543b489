/*
 * Function that, when invoked, resolves a type from its LazyTypeSource through the static
 * LazyTypeSource.resolveType.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public class LazyTypeResolver implements Function0 {

    public final LazyTypeSource source;

    public LazyTypeResolver(LazyTypeSource lazyTypeSource) {
        super();
        this.source = lazyTypeSource;
    }

    @Override
    public Object invoke() {
        return LazyTypeSource.resolveType(this.source);
    }
}
