/*
 * Supplies a NymRequest by asking the provider for a fresh key on each get and handing it to the
 * module's provideNymRequest. The static provide does the same work without an instance and passes
 * the module's result through Preconditions3.checkNotNull before returning it.
 */
package unnamed;

import dagger.internal.Provider;

public final class ProvidedValueFactory2 implements ValueSupplier {
  public final NymModule module;
  public final Provider<NymRequest.Key> provider;

  public ProvidedValueFactory2(NymModule module, Provider<NymRequest.Key> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public NymRequest get() {
    return provide(module, provider.get());
  }

  public static ProvidedValueFactory2 create(NymModule module, Provider<NymRequest.Key> provider) {
    return new ProvidedValueFactory2(module, provider);
  }

  public static NymRequest provide(NymModule module, NymRequest.Key key) {
    return Preconditions3.checkNotNull(module.provideNymRequest(key));
  }
}
