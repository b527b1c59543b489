/*
 * Injection factory that pulls a SingleSupplier from its source on each get, passing it through
 * requireNonNull.
 */
package unnamed;

public final class FmgProvider implements Factory2 {
  public final ProviderHolder3 source;

  public FmgProvider(ProviderHolder3 source) {
    this.source = source;
  }

  public static FmgProvider create(ProviderHolder3 source) {
    return new FmgProvider(source);
  }

  public static SingleSupplier fromSource(ProviderHolder3 source) {
    // Nothing is cached, so each call queries the source again.
    return Preconditions3.requireNonNull(source.provideSingleSupplier());
  }

  @Override
  public SingleSupplier get() {
    return fromSource(source);
  }
}
