/*
 * On each get, reads a FragmentManager from its provider and has the settings module turn it into
 * a FragmentFinderAdapter. A null result fails the not-null check. create and the constructor only
 * store the module and provider.
 */
package unnamed;

import androidx.fragment.app.FragmentManager;

import dagger.internal.Provider;

public final class FragmentManagerProviderFactory implements Factory2 {
  public final SettingsModule module;

  public final Provider fragmentManagerProvider;

  public FragmentManagerProviderFactory(SettingsModule module,
      Provider fragmentManagerProvider) {
    this.module = module;
    this.fragmentManagerProvider = fragmentManagerProvider;
  }

  @Override
  public FragmentFinderAdapter get() {
    // The provider's result is cast, so a provider yielding another type fails here with
    // ClassCastException.
    return provideFragmentFinderAdapter(module, (FragmentManager) fragmentManagerProvider.get());
  }

  public static FragmentManagerProviderFactory create(SettingsModule module,
      Provider fragmentManagerProvider) {
    return new FragmentManagerProviderFactory(module, fragmentManagerProvider);
  }

  public static FragmentFinderAdapter provideFragmentFinderAdapter(SettingsModule instance,
      FragmentManager fragmentManager) {
    return Preconditions3.checkNotNull(instance.provideFragmentFilter(fragmentManager));
  }
}
