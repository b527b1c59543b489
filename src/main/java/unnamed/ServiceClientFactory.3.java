/*
 * Builds a BundleLoader from the shared default callback registry and the context taken from the
 * held context provider.
 */
package unnamed;

import dagger.internal.Preconditions;
import android.content.Context;

public final class ServiceClientFactory implements KeySetProvider {
    public final Provider2 contextProvider;
    public final Provider2 serviceDescriptor;

    public ServiceClientFactory(Provider2 serviceDescriptor, Provider2 contextProvider) {
        this.serviceDescriptor = serviceDescriptor;
        this.contextProvider = contextProvider;
    }

    @Override
    public final BundleLoader create() {
        CallbackRegistry callbackRegistry = Defaults2.REGISTRY;
        // Dagger's check throws a NullPointerException if the registry is null, before the context
        // is fetched.
        Preconditions.checkNotNullFromProvides(callbackRegistry);
        // The provider is cast to ContextHolder2, so any other provider type fails here with a
        // ClassCastException.
        Context context = ((ContextHolder2) this.contextProvider).getContext();
        return new BundleLoader(callbackRegistry, context);
    }
}
