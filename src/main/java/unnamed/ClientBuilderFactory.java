/*
 * Injection factory that asks the client module for its click callback each time get is called,
 * passing the result through requireNonNull.
 */
package unnamed;

public final class ClientBuilderFactory implements Factory2 {
  public final ClientModule provider;

  public ClientBuilderFactory(ClientModule provider) {
    this.provider = provider;
  }

  public static ClientBuilderFactory create(ClientModule provider) {
    return new ClientBuilderFactory(provider);
  }

  public static ClickHandling.ClickCallback provideBuilder(ClientModule provider) {
    // The module is consulted on every call, and no result is cached here.
    return (ClickHandling.ClickCallback) Preconditions3.requireNonNull(provider.provideClickCallback());
  }

  @Override
  public ClickHandling.ClickCallback get() {
    return provideBuilder(provider);
  }
}
