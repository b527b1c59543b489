/*
 * Wraps an endpoint as a Kotlin Function0, deferring Endpoint.Companion.resolve until invoke is
 * called.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public class DeferredEndpointCall implements Function0 {

    public final Endpoint endpoint;

    public DeferredEndpointCall(Endpoint endpoint) {
        this.endpoint = endpoint;
    }

    @Override
    public Object invoke() {
        return Endpoint.Companion.resolve(endpoint);
    }

}
