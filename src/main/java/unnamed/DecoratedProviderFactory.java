/*
 * Dagger-style factory that, on each get, pulls fresh values from its three providers, casts them
 * to Courier, Observable and DialogConfigProvider, and hands them to the module's bindEventSource.
 */
package unnamed;

import dagger.internal.Provider;

import io.reactivex.Observable;

public final class DecoratedProviderFactory implements Factory2 {
  public final PlaybackTelemetryHelper module;
  public final Provider qb6Provider;
  public final Provider observableProvider;
  public final Provider oymProvider;

  public DecoratedProviderFactory(PlaybackTelemetryHelper module, Provider qb6Provider, Provider observableProvider, Provider oymProvider) {
    this.module = module;
    this.qb6Provider = qb6Provider;
    this.observableProvider = observableProvider;
    this.oymProvider = oymProvider;
  }

  @Override
  public Courier get() {
    return provideDecorated(module, (Courier) qb6Provider.get(), (Observable) observableProvider.get(), (DialogConfigProvider) oymProvider.get());
  }

  public static DecoratedProviderFactory create(PlaybackTelemetryHelper module, Provider qb6Provider, Provider observableProvider, Provider oymProvider) {
    return new DecoratedProviderFactory(module, qb6Provider, observableProvider, oymProvider);
  }

  public static Courier provideDecorated(PlaybackTelemetryHelper module, Courier qb6, Observable observable, DialogConfigProvider dialogConfigProvider) {
    // Static so the binding can run without a factory instance; the module's result goes through
    // Preconditions3.checkNotNull before the Courier cast.
    return (Courier) Preconditions3.checkNotNull(
        module.bindEventSource(qb6, observable, dialogConfigProvider));
  }
}
