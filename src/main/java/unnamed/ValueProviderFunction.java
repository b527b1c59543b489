/*
 * Function0 adapter that defers ValueProvider.resolveValue for its stored owner until invoke is
 * called, repeating the call on every invocation.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public class ValueProviderFunction implements Function0 {
    public final ValueProvider owner;
    public ValueProviderFunction(ValueProvider owner) {
        this.owner = owner;
    }
    @Override
    public Object invoke() {
        return ValueProvider.resolveValue(owner);
    }
}
