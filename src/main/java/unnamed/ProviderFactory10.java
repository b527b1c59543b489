/*
 * Builds a ProviderManager from the location and a DefaultRoutes, then registers an
 * AppContextProvider for the context. clock must be assigned before manager, because the manager's
 * constructor receives it.
 */
package unnamed;

import android.content.Context;

public final class ProviderFactory10 implements ServiceComponent {
    public final ContextSource provider;
    public final Routes clock;
    public final ProviderManager manager;

    public ProviderFactory10(Context context, UriParser location) {
        AppContextProvider appContextProvider = new AppContextProvider(context);
        this.provider = appContextProvider;
        this.clock = new DefaultRoutes();
        this.manager = new ProviderManager(location, this.clock);
        this.manager.addProvider(this.provider);
    }
}
