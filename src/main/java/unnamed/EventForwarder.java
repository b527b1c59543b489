/*
 * Adapts ViewStateStore.handleResolver to Kotlin's Function1: invoke casts its argument to
 * ClassifierResolver, passes it along with the stored owner, and returns the result; an argument
 * of any other type fails the cast.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public class EventForwarder implements Function1 {
    public final ViewStateStore owner;

    public EventForwarder(ViewStateStore owner) {
        this.owner = owner;
    }

    @Override
    public Object invoke(Object p1) {
        return ViewStateStore.handleResolver(owner, (ClassifierResolver) p1);
    }
}
