/*
 * A Factory2 that builds an action Observable from a module, a view-model store owner and two
 * ActionEvents. An instance holds providers for the three inputs. On each get it pulls fresh
 * values from them and passes them to the static provideObservable. That method calls
 * module.observeActions and checks that a result was provided.
 */
package unnamed;

import androidx.lifecycle.ViewModelStoreOwner;

import dagger.internal.Provider;

import io.reactivex.Observable;

public final class ObservableFactory implements Factory2 {
  public final ObservableModule module;
  public final Provider firstRequestProvider;
  public final Provider secondRequestProvider;
  public final Provider viewModelStoreOwnerProvider;

  /**
   * The parameter order differs from the field order: the owner provider comes second, before the
   * two request providers.
   */
  public ObservableFactory(ObservableModule module, Provider viewModelStoreOwnerProvider, Provider firstRequestProvider, Provider secondRequestProvider) {
    this.module = module;
    this.viewModelStoreOwnerProvider = viewModelStoreOwnerProvider;
    this.firstRequestProvider = firstRequestProvider;
    this.secondRequestProvider = secondRequestProvider;
  }

  public static ObservableFactory create(ObservableModule module, Provider viewModelStoreOwnerProvider, Provider firstRequestProvider, Provider secondRequestProvider) {
    return new ObservableFactory(module, viewModelStoreOwnerProvider, firstRequestProvider, secondRequestProvider);
  }

  public static Observable provideObservable(ObservableModule module, ViewModelStoreOwner viewModelStoreOwner, ActionEvent firstRequest, ActionEvent secondRequest) {
    return Preconditions3.checkProvided(module.observeActions(viewModelStoreOwner, firstRequest, secondRequest));
  }

  @Override
  public Observable get() {
    // All three providers are read again on every get; a provider that yields the wrong type fails
    // the cast with a ClassCastException.
    return provideObservable(module, (ViewModelStoreOwner) viewModelStoreOwnerProvider.get(), (ActionEvent) firstRequestProvider.get(), (ActionEvent) secondRequestProvider.get());
  }
}
