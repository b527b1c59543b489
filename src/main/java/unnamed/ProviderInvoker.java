/*
 * A Function0 adapter whose every invoke returns ComponentOwner.resolve for the stored owner, with
 * no caching.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public class ProviderInvoker implements Function0 {
    public final ComponentOwner owner;

    public ProviderInvoker(ComponentOwner componentOwner) {
        this.owner = componentOwner;
    }

    @Override
    public Object invoke() {
        return ComponentOwner.resolve(this.owner);
    }
}
