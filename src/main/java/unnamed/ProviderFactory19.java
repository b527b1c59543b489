/*
 * Calls the module's provideInstance on every get and passes the result through
 * Preconditions3.checkNotNull; the static provide does the same work without a factory instance.
 */
package unnamed;

public final class ProviderFactory19 implements Factory2 {
  public final ProviderModule source;

  public ProviderFactory19(ProviderModule source) {
    this.source = source;
  }

  public static ProviderFactory19 create(ProviderModule source) {
    return new ProviderFactory19(source);
  }

  public static ProvidedInstance provide(ProviderModule source) {
    return (ProvidedInstance) Preconditions3.checkNotNull(source.provideInstance());
  }

  @Override
  public ProvidedInstance get() {
    return provide(source);
  }
}
