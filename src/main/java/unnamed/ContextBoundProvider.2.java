/*
 * On each get call, builds a new ContextBoundComponent from the callback registry held in
 * AdDefaults and a Context taken from the second provider.
 */
package unnamed;

import android.content.Context;

public final class ContextBoundProvider
        implements KeySetProvider
{
    public final ValueProvider contextSource;
    public final ValueProvider contextProvider;
    public ContextBoundProvider(ValueProvider paramProvider1, ValueProvider paramProvider2)
    {
        contextSource = paramProvider1;
        contextProvider = paramProvider2;
    }

    @Override
    public final ContextBoundComponent get()
    {
        CallbackRegistry localCallbackRegistry = AdDefaults.callbackRegistry;
        ProviderChecks.checkNotNull(localCallbackRegistry);
        // The second provider must be a ContextHolder at runtime, or this cast throws
        // ClassCastException.
        Context localContext = ((ContextHolder)contextProvider).getContext();
        return new ContextBoundComponent(localCallbackRegistry, localContext);
    }
}
