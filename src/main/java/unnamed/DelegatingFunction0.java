/*
 * A zero-argument function that returns DelegateHost.resolve for the owner captured at
 * construction, each time it is invoked.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public class DelegatingFunction0 implements Function0 {

    public final DelegateHost owner;

    public DelegatingFunction0(DelegateHost owner) {
        this.owner = owner;
    }

    @Override public Object invoke() {
        return DelegateHost.resolve(owner);
    }
}
