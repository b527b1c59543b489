/*
 * Static helper that obtains a MediaPlayerFactory from ServiceModule2.provideStore for the source
 * info and checks it with Preconditions3.checkNotNullFromProvides.
 */
package unnamed;

public abstract class MediaPlayerFactoryResolver implements Factory2 {

  public static MediaPlayerFactory resolveMediaPlayerFactory(ServiceModule2 serviceProvider, MediaSourceInfo sourceInfo) {
     return (MediaPlayerFactory) Preconditions3.checkNotNullFromProvides(serviceProvider.provideStore(sourceInfo));
  }
}
