/*
 * A zero-argument function that returns OwnerHost.resolveOwner for the captured target, evaluated
 * again on each invoke.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public class ProxyFunction0 implements Function0 {

    public final OwnerHost target;

    public ProxyFunction0(OwnerHost target) {
        this.target = target;
    }

    @Override public Object invoke() {
        return OwnerHost.resolveOwner(target);
    }
}
