/*
 * A Dagger-style factory that builds a Dependency by passing the String from nameProvider to the
 * module's createFilterItem and checking the result with checkNotNullFromProvides.
 */
package unnamed;

import dagger.internal.Provider;

/**
 * A factory providing a {@link Dependency} created by a {@link SearchEntityModule}.
 */
public final class DependencyFactory2 implements Factory2 {

  public final SearchEntityModule module;
  public final Provider nameProvider;

  public DependencyFactory2(
      SearchEntityModule module, Provider nameProvider) {
    this.module = module;
    this.nameProvider = nameProvider;
  }

  @Override
  public Dependency get() {
    // Each get call reads the provider again and calls the module again. The cast fails if the
    // provider supplies anything other than a String.
    return provideDependency(module, (String) nameProvider.get());
  }

  public static DependencyFactory2 create(SearchEntityModule module, Provider nameProvider) {
    return new DependencyFactory2(module, nameProvider);
  }

  public static Dependency provideDependency(SearchEntityModule module, String name) {
    return Preconditions3.checkNotNullFromProvides(module.createFilterItem(name));
  }
}
