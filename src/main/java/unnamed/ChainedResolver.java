/*
 * Returns the result of the first resolver, in getResolvers order, whose canResolve accepts the
 * descriptor. If none accepts, including for an empty list, it returns OverlayState.Idle.INSTANCE.
 */
package unnamed;

import java.util.List;

public abstract class ChainedResolver {
    public abstract List getResolvers();

    public final OverlayState resolve(FunctionDescriptor descriptor) {
        for (Resolver resolver : (List<Resolver>) getResolvers()) {
            if (resolver.canResolve(descriptor)) {
                return resolver.resolve(descriptor);
            }
        }
        return OverlayState.Idle.INSTANCE;
    }
}
