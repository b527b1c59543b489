/*
 * Builds a FeedComponent for the HomeFeedScreen that the parent provider yields, using a
 * ComponentFactory. create() only wraps the two inputs; get() resolves the screen and calls
 * module.build on every call.
 */
package unnamed;

import dagger.internal.Provider;

public final class ComponentProvider implements Factory2 {
    public final ComponentFactory module;
    public final Provider parentProvider;

    public ComponentProvider(ComponentFactory module, Provider parentProvider) {
        this.module = module;
        this.parentProvider = parentProvider;
    }

    public static FeedComponent provideComponent(ComponentFactory module, HomeFeedScreen screen) {
        FeedComponent component = module.build(screen);
        return (FeedComponent) Preconditions3.checkNotNull(component);
    }

    public static ComponentProvider create(ComponentFactory module, Provider parentProvider) {
        return new ComponentProvider(module, parentProvider);
    }

    @Override
    public FeedComponent get() {
        // The parent provider's value is cast to HomeFeedScreen, so a provider that yields any
        // other type fails here with ClassCastException.
        return provideComponent(this.module, (HomeFeedScreen) this.parentProvider.get());
    }
}
