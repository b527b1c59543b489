/*
 * Holds an iterable of items together with the state scope read once from the given factory at
 * construction; both arguments must be non-null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class IterableSource implements FeatureFlags2 {
    public final Iterable items;
    public final StateScope scope;

    public IterableSource(StateHolderFactory viewScope, Iterable items) {
        Intrinsics.checkNotNullParameter(viewScope, "viewScope");
        Intrinsics.checkNotNullParameter(items, "items");
        this.items = items;
        this.scope = viewScope.getScope();
    }
}
