/*
 * Supplies a set of at most one ListenerExecutorPair. When jsonSupplier yields null the result is
 * the empty set. Otherwise it is a single pair of the supplied RequestBuilder and
 * Defaults2.registry.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;

import org.json.JSONObject;

public final class SingletonSetProvider2 implements KeySetProvider {
    public final Provider2 requestSupplier;
    public final Provider2 nameSupplier;
    public final Provider2 jsonSupplier;

    public SingletonSetProvider2(Provider2 requestSupplier, Provider2 nameSupplier, Provider2 jsonSupplier) {
        this.requestSupplier = requestSupplier;
        this.nameSupplier = nameSupplier;
        this.jsonSupplier = jsonSupplier;
    }

    @Override
    public final Object get() {
        Set mutableSetOf;
        // requestSupplier is called even when the set ends up empty, so any effect of that call
        // happens on every get.
        RequestBuilder builder = (RequestBuilder) this.requestSupplier.get();
        CallbackRegistry approvedRequestBuilder = Defaults2.registry;
        NullChecks.checkNotNull(approvedRequestBuilder);
        // The JSON object is fetched only to test it for null; its contents are never read.
        if (((JSONObject) this.jsonSupplier.get()) == null) {
            mutableSetOf = Collections.EMPTY_SET;
        } else {
            mutableSetOf = Collections.singleton(new ListenerExecutorPair(builder, approvedRequestBuilder));
        }
        NullChecks.checkNotNull(mutableSetOf);
        return mutableSetOf;
    }
}
