/*
 * Function0 wrapper that holds a request builder and, when invoked, passes it to the resolve
 * method and returns its result.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public class DeferredCall implements Function0 {
    public final BindingOwner.RequestBuilder builder;

    public DeferredCall(BindingOwner.RequestBuilder builder) {
        this.builder = builder;
    }

    @Override
    public Object invoke() {
        return ((BindingOwner.RequestBuilder)null).resolve(builder);
    }
}
