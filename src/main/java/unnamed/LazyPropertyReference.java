/*
 * Forwards every ClassRegistry call to the object returned by getDelegate2(), which the superclass
 * provides from the Function0 given at construction.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public class LazyPropertyReference extends LazyCallableDelegate implements ClassRegistry {
    public LazyPropertyReference(Function0 function0) {
        super(function0);
    }

    @Override
    public Object get(Object obj) {
        // The delegate must implement ClassRegistry, or each forwarding call throws on the cast.
        return ((ClassRegistry) getDelegate2()).get(obj);
    }

    @Override
    public ClassRegistry.Getter getGetter() {
        return ((ClassRegistry) getDelegate2()).getGetter();
    }

    @Override
    public Object invoke(Object obj) {
        return ((ClassRegistry) getDelegate2()).invoke(obj);
    }

    @Override
    public Object getDelegate(Object obj) {
        return ((ClassRegistry) getDelegate2()).getDelegate(obj);
    }
}
