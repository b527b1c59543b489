/*
 * Gets the server details loader from the layout provider for the given API and client, with
 * Preconditions3 rejecting a null result.
 */
package unnamed;

public abstract class ServiceModule3 implements Factory2 {
  public static ServerDetailsLoader provideService(
      LayoutProvider curationAggregatorModule,
      ContentApi imageFeedNetworkModule,
      RetrofitClient moshiModule4) {
    return 
        Preconditions3.checkNotNull(
            curationAggregatorModule.provideServerDetailsLoader(imageFeedNetworkModule, moshiModule4));
  }
}
