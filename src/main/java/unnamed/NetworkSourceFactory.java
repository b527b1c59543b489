/*
 * Supplies a CacheStore3 by asking a PhotoGalleryUtils module to create a network source from four
 * dependencies held as providers. get() resolves each provider when it is called and delegates to
 * the static provideNetworkSource. That method passes the module's result through
 * Preconditions3.checkNotNull before returning it.
 */
package unnamed;

import dagger.internal.Provider;

public final class NetworkSourceFactory implements Factory2
{

  public final PhotoGalleryUtils module;
  
  /**
   * The four providers are read in constructor order, and their values are cast to MessageStream,
   * MessageStream, SettingsRepository2 and DependencyFour.
   */
  public final Provider firstDependency;

  public final Provider secondDependency;

  public final Provider thirdDependency;

  public final Provider fourthDependency;

  public NetworkSourceFactory(final PhotoGalleryUtils module, final Provider firstDependency, final Provider secondDependency, final Provider thirdDependency, final Provider fourthDependency)
  {
    this.module = module;
    this.firstDependency = firstDependency;
    this.secondDependency = secondDependency;
    this.thirdDependency = thirdDependency;
    this.fourthDependency = fourthDependency;
  }

  public static NetworkSourceFactory create(final PhotoGalleryUtils module, final Provider firstDependency, final Provider secondDependency, final Provider thirdDependency, final Provider fourthDependency)
  {
    return new NetworkSourceFactory(
            module,
            firstDependency,
            secondDependency,
            thirdDependency,
            fourthDependency);
  }

  /**
   * Builds from dependencies that are already resolved, so it needs no providers.
   */
  public static CacheStore3 provideNetworkSource(final PhotoGalleryUtils module, final MessageStream firstDependency, final MessageStream secondDependency, final SettingsRepository2 thirdDependency, final DependencyFour fourthDependency)
  {
    return (CacheStore3) Preconditions3.checkNotNull(module.createNetworkSource(firstDependency, secondDependency, thirdDependency, fourthDependency));
  }

  @Override
  public CacheStore3 get()
  {
    // Each call reads every provider again and asks the module for a source; whether instances
    // repeat depends on the providers and the module.
    return provideNetworkSource(
            module,
            (MessageStream)firstDependency.get(),
            (MessageStream)secondDependency.get(),
            (SettingsRepository2)thirdDependency.get(),
            (DependencyFour)fourthDependency.get())
                 ;
  }

}
