package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * The module FunctionLookup calls: provide.
 */
public interface FunctionProvider {
    Function0 provide(Cache2 builder);
}
