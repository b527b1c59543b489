/*
 * Factory that produces a DateRangeDialogFactory from the module's createFactory. It feeds that
 * call a ResourceStrings and a FragmentManager pulled from their providers. Each get queries both
 * providers and calls the module again, so whether results are shared depends on those
 * collaborators.
 */
package unnamed;

import androidx.fragment.app.FragmentManager;

import dagger.internal.Provider;

public final class FragmentProviderFactory implements Factory2 {
  public final FragmentModule module;
  public final Provider<ResourceStrings> firstProvider;
  public final Provider<FragmentManager> secondProvider;

  public FragmentProviderFactory(final FragmentModule module,
                                 final Provider<ResourceStrings> firstProvider,
                                 final Provider<FragmentManager> secondProvider) {
    this.module = module;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  public static FragmentProviderFactory create(final FragmentModule module,
                                               final Provider<ResourceStrings> firstProvider,
                                               final Provider<FragmentManager> secondProvider) {
    return new FragmentProviderFactory(module, firstProvider, secondProvider);
  }

  /**
   * Performs the same provision as get but takes the dependencies directly; the cast assumes the
   * module returns a DateRangeDialogFactory.
   */
  public static DateRangeDialogFactory provideHelper(final FragmentModule module,
                                              final ResourceStrings firstArg,
                                              final FragmentManager secondArg) {
    return (DateRangeDialogFactory) Preconditions3.checkNotNull(module.createFactory(firstArg, secondArg));
  }

  @Override
  public DateRangeDialogFactory get() {
    // The ResourceStrings provider is queried before the FragmentManager provider, because Java
    // evaluates arguments left to right.
    return provideHelper(module, firstProvider.get(), secondProvider.get());
  }
}
