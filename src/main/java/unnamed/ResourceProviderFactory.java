/*
 * Returns the weather module's location store on each get, passed through
 * Preconditions3.checkNotNull and cast; the static provide does the same work without a factory
 * instance.
 */
package unnamed;

public final class ResourceProviderFactory implements Factory2 {
  public final WeatherModule source;

  public ResourceProviderFactory(WeatherModule source) {
    this.source = source;
  }

  public static ResourceProviderFactory create(WeatherModule source) {
    return new ResourceProviderFactory(source);
  }

  public static WeatherLocationStore provide(WeatherModule source) {
    return (WeatherLocationStore) Preconditions3.checkNotNull(source.provideWeatherLocationStore());
  }

  @Override
  public WeatherLocationStore get() {
    return provide(source);
  }
}
