/*
 * Builds Transition2 screens from a ScreenConfig and a navigator, under a cache key built from the
 * config id and, when any exist, its namespaces.
 */
package unnamed;

import android.content.Context;

public final class ScreenFactory extends BaseScreen {
    public final ScreenConfig config;
    public final ScreenNavigator navigator;

    public ScreenFactory(Context context, ScreenConfig config, ScreenNavigator navigator) {
        // The key is computed before super runs, so it can use only the constructor arguments and
        // not this object's fields.
        super(context, config.getNamespaces().isEmpty()
                ? CacheKeys.buildKey(config.getId())
                : CacheKeys.buildKeyWithNamespaces(config.getId(), config.getNamespaces()));

        this.config = config;
        this.navigator = navigator;
    }

    @Override
    public final boolean isEnabled() {
        return this.config.isEnabled();
    }

    @Override
    public final Screen createScreen(String route) {
        Object transitionCompanion = Transition2.Companion;
        Context context = getContext();
        String routeKey = getKey();
        Object binderCompanion = NavigationBinder.Companion;
        Context binderContext = getContext();
        ScreenConfig config = this.config;
        ScreenNavigator navigator = this.navigator;
        // Each createScreen call makes a fresh NavigationBinder with the same config and
        // navigator; the route is passed only to Transition2.
        NavigationBinder binder = new NavigationBinder(binderContext, config, navigator);
        return new Transition2(context, routeKey, route, config, navigator, binder);
    }
}
