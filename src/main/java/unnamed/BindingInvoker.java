/*
 * Wraps a request builder as a no-argument function, and each invoke passes the stored builder to
 * RequestBuilder.resolve and returns the result.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public class BindingInvoker implements Function0 {
    public final BindingOwner.RequestBuilder binding;

    public BindingInvoker(BindingOwner.RequestBuilder binding) {
            super();
            this.binding = binding;
        }

        @Override
        public Object invoke() {
            return ((BindingOwner.RequestBuilder) null).resolve(this.binding);
        }
}
