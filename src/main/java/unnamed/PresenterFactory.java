/*
 * Injection factory that builds a LoadListener from the module, resolving a presenter, a
 * controller and a behavior subject from three providers on each get and rejecting a null result.
 */
package unnamed;

import dagger.internal.Provider;

import io.reactivex.subjects.BehaviorSubject;

public final class PresenterFactory implements Factory2 {
  public final Provider stateProvider;
  public final PlayerModule3 module;
  public final Provider subjectProvider;
  public final Provider configProvider;

  /**
   * Constructor parameters come in the order module, state, config, subject. The state provider
   * supplies the presenter and the config provider supplies the controller.
   */
  public PresenterFactory(PlayerModule3 module, Provider stateProvider, Provider configProvider, Provider subjectProvider) {
    this.module = module;
    this.stateProvider = stateProvider;
    this.configProvider = configProvider;
    this.subjectProvider = subjectProvider;
  }

  public static PresenterFactory create(PlayerModule3 module, Provider stateProvider, Provider configProvider, Provider subjectProvider) {
    return new PresenterFactory(module, stateProvider, configProvider, subjectProvider);
  }

  public static LoadListener provide(PlayerModule3 module, PlayerPresenter presenter, PlayerController controller, BehaviorSubject subject) {
    return (LoadListener) Preconditions3.requireNonNull(module.provideSubjectBacked(presenter, controller, subject));
  }

  @Override
  public LoadListener get() {
    // Providers are read afresh on each call, so a new listener is built every time. A
    // ClassCastException is thrown if a provider supplies the wrong type.
    return provide(module, (PlayerPresenter) stateProvider.get(), (PlayerController) configProvider.get(), (BehaviorSubject) subjectProvider.get());
  }
}
