/*
 * Supplies a set of listener-executor pairs, empty or with one element depending on a config
 * value.
 */
package unnamed;

import dagger.internal.Preconditions;
import java.util.Collections;
import java.util.Set;

import org.json.JSONObject;

public final class ServiceSetProvider implements KeySetProvider {

    public final Provider2 first;
    public final Provider2 second;
    public final Provider2 third;

    public ServiceSetProvider(Provider2 first, Provider2 second, Provider2 third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object get() {
        // Uses the cast RequestConfig and the static default registry, which must not be null.
        RequestConfig arg = (RequestConfig) first.get();
        CallbackRegistry registry = Defaults2.callbackRegistry;
        Preconditions.checkNotNullFromProvides(registry);
        Object config = third.get();
        Set set;
        // The value from third must be a JSONObject or null, or the cast throws. Null gives
        // EMPTY_SET, and any object gives a one-element set.
        if (((JSONObject)config) == null) {
            set = Collections.EMPTY_SET;
        } else {
            set = Collections.singleton(new ListenerExecutorPair(arg, registry));
        }
        Preconditions.checkNotNullFromProvides(set);
        return set;
    }
}
