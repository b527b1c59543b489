/*
 * Creates a new ServiceHolder on each get() from a Context and a RequestHandlerFactory pulled from
 * two providers. The third provider is cast to ConfigProvider3 and asked for its snapshot
 * directly, so it must implement that type.
 */
package unnamed;

import android.content.Context;

public final class ServiceFactory8 implements KeySetProvider {
    public final Provider2 contextSupplier;
    public final Provider2 configSupplier;
    public final Provider2 snapshotSupplier;
    public ServiceFactory8(Provider2 contextSupplier, Provider2 configSupplier, Provider2 snapshotSupplier) { this.contextSupplier = contextSupplier; this.configSupplier = configSupplier; this.snapshotSupplier = snapshotSupplier; }
    @Override
    public final ServiceHolder get() {
        return new ServiceHolder((Context) contextSupplier.get(), (RequestHandlerFactory) configSupplier.get(), ((ConfigProvider3) snapshotSupplier).getSnapshot());
    }
}
