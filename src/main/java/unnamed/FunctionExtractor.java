/*
 * Gets the uri resolver from the module, passes it through Preconditions3.checkNotNull and casts
 * it to Function2.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public abstract class FunctionExtractor implements Factory2 {
    public static Function2 getFunction(DisplayUtils discoveryModule) {
        return (Function2)Preconditions3.checkNotNull(discoveryModule.createUriResolver());
    }
}
