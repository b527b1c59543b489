/*
 * Dagger-style factory whose get pulls a Bundle from bundleProvider and passes it, with the
 * module, to provideList. provideList asks the module to read sort options from that Bundle. The
 * result goes through Preconditions3.checkNotNull before it is returned, and each get call reads
 * the Bundle again.
 */
package unnamed;

import android.os.Bundle;

import dagger.internal.Provider;

import java.util.List;

public final class BundleListFactory implements Factory2 {

  public final SortMenuFragment module;
  public final Provider bundleProvider;

  public BundleListFactory(SortMenuFragment module, Provider bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  public static BundleListFactory create(SortMenuFragment module,
                                        Provider bundleProvider) {
    return new BundleListFactory(module,
      bundleProvider);
  }

  public static List provideList(SortMenuFragment module,
                                 Bundle bundle) {
    return Preconditions3.checkNotNull(module.readSortOptions(bundle));
  }

  @Override
  public List get() {
    // The provider's value is cast to Bundle, so a provider of another type fails here with
    // ClassCastException.
    return provideList(module, (Bundle) bundleProvider.get());
  }
}
