/*
 * Factory that builds a ComponentFeedConfiguration. On each get it fetches a ViewVisibilityTracker
 * from its provider and passes it to the module's provideAppBarConfig. The static create and
 * provideClient methods give the same construction and provision step without an existing
 * instance.
 */
package unnamed;

import dagger.internal.Provider;

public final class ClientFactory4 implements Factory2 {
  public final ArticleFeedModule module;
  public final Provider<ViewVisibilityTracker> provider;

  public ClientFactory4(final ArticleFeedModule module,
                        final Provider<ViewVisibilityTracker> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ClientFactory4 create(final ArticleFeedModule module,
                                                   final Provider<ViewVisibilityTracker> provider) {
    return new ClientFactory4(module, provider);
  }

  public static ComponentFeedConfiguration provideClient(final ArticleFeedModule module,
                                                         final ViewVisibilityTracker tracker) {
    return (ComponentFeedConfiguration) Preconditions3.checkNotNull(module.provideAppBarConfig(tracker));
  }

  @Override
  public ComponentFeedConfiguration get() {
    // A new tracker lookup happens on every call.
    return provideClient(module, provider.get());
  }
}
