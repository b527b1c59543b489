/*
 * Produces a PlaybackFactory from PlayerModule.provideServiceFactory, using a ScreenDependencies2
 * from dataProvider and a ContentSource3.Builder from optionsProvider, both fetched fresh on each
 * get().
 */
package unnamed;

import dagger.internal.Provider;

public final class ProvidePlaybackFactoryFactory implements Factory2<PlaybackFactory> {
  public final PlayerModule module;

  public final Provider dataProvider;

  public final Provider optionsProvider;

  public ProvidePlaybackFactoryFactory(PlayerModule module, Provider dataProvider, Provider optionsProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
    this.optionsProvider = optionsProvider;
  }

  @Override
  public PlaybackFactory get() {
    // The raw providers are cast here, so a provider bound to the wrong type fails at this line
    // with ClassCastException.
    return providePlaybackFactory(module, (ScreenDependencies2) dataProvider.get(), (ContentSource3.Builder) optionsProvider.get());
  }

  public static ProvidePlaybackFactoryFactory create(PlayerModule module, Provider dataProvider,
      Provider optionsProvider) {
    return new ProvidePlaybackFactoryFactory(module, dataProvider, optionsProvider);
  }

  public static PlaybackFactory providePlaybackFactory(PlayerModule module,
      ScreenDependencies2 data, ContentSource3.Builder options) {
    return Preconditions3.checkNotNull(module.provideServiceFactory(data, options));
  }
}
