/*
 * Builds a new PlatformComponents on each get from four providers. The scheduler and the signals
 * factory come from their get() results. The store handle and the context are read through casts
 * to StoreHandleProvider and ContextProvider.
 */
package unnamed;

import android.content.Context;

// A factory for PlatformComponents.
public final class PlatformComponentsFactory implements Factory2 {

    public final Provider2 first;

    public final Provider2 second;

    public final Provider2 x;

    public final Provider2 y;

    public PlatformComponentsFactory(Provider2 first, Provider2 second, Provider2 x, Provider2 y) {
        this.first = first;
        this.second = second;
        this.x = x;
        this.y = y;
    }

    @Override
    public final PlatformComponents get() {
        TaskScheduler scheduler = (TaskScheduler) this.first.get();
        // second and x must be of those concrete provider types, or the casts throw
        // ClassCastException.
        StoreHandle2 storeHandle = ((StoreHandleProvider) this.second).getStoreHandle();
        Context context = ((ContextProvider) this.x).getContext();
        SignalsFactory signalsFactory = (SignalsFactory) this.y.get();
        return new PlatformComponents(scheduler, storeHandle, context, signalsFactory);
    }
}
