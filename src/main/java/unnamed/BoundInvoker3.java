/*
 * Function0 whose invoke hands the stored BindingOwner.RequestBuilder to an execute call and
 * returns that call's result.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public class BoundInvoker3 implements Function0 {
    public final BindingOwner.RequestBuilder builder;

    public BoundInvoker3(BindingOwner.RequestBuilder builder) {
        this.builder = builder;
    }

    @Override
    public Object invoke() {
        return ((BindingOwner.RequestBuilder) null).execute(this.builder);
    }
}
