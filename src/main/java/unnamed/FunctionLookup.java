/*
 * Returns a non-null Function0 obtained by passing a Cache2 to a FunctionProvider.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public abstract class FunctionLookup implements Factory2 {
    public static Function0 lookupFunction(FunctionProvider source, Cache2 builder) {
        return Preconditions3.checkNotNull(source.provide(builder));
    }
}
