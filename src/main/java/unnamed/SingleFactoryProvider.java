/*
 * A factory that returns the SingleFactory exposed by a ProviderSource, passed through jgi.e. Each
 * get call fetches it again instead of caching it.
 */
package unnamed;

public final class SingleFactoryProvider implements Factory2 {
  public final ProviderSource component;

  public SingleFactoryProvider(ProviderSource component) {
    this.component = component;
  }

  public static SingleFactoryProvider create(ProviderSource component) {
    return new SingleFactoryProvider(component);
  }

  public static SingleFactory provideSingleFactory(ProviderSource component) {
    return (SingleFactory) jgi.e(component.singleFactory());
  }

  @Override
  public SingleFactory get() {
    return provideSingleFactory(this.component);
  }
}
