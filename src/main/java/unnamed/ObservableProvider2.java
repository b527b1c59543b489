/*
 * A Factory2 that obtains EntityLayoutViewDependencies from a SessionModule, using a page skin and
 * three theme configurations. On each get the four providers are read in order and cast to their
 * types. The values go to the static provideChildNavigator, which calls
 * module.provideChildNavigator and checks that a result was provided.
 */
package unnamed;

import dagger.internal.Provider;

public final class ObservableProvider2 implements Factory2 {
  public final SessionModule module;
  public final Provider firstProvider;
  public final Provider secondProvider;
  public final Provider thirdProvider;
  public final Provider fourthProvider;

  public ObservableProvider2(SessionModule module, Provider firstProvider, Provider secondProvider, Provider thirdProvider, Provider fourthProvider) {
    this.module = module;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
  }

  public static ObservableProvider2 create(SessionModule module, Provider firstProvider, Provider secondProvider, Provider thirdProvider, Provider fourthProvider) {
    return new ObservableProvider2(module, firstProvider, secondProvider, thirdProvider, fourthProvider);
  }

  public static EntityLayoutViewDependencies provideChildNavigator(SessionModule module, PageSkin pageSkin, CuentoApplicationThemeConfiguration theme, LayoutThemeConfiguration layoutTheme, CustomThemeConfiguration customTheme) {
    return Preconditions3.checkProvided(module.provideChildNavigator(pageSkin, theme, layoutTheme, customTheme));
  }

  @Override
  public EntityLayoutViewDependencies get() {
    // Provider order matters: first the page skin, second the application theme, third the layout
    // theme and fourth the custom theme. A provider in the wrong position fails its cast at
    // runtime.
    return provideChildNavigator(module, (PageSkin) firstProvider.get(), (CuentoApplicationThemeConfiguration) secondProvider.get(), (LayoutThemeConfiguration) thirdProvider.get(), (CustomThemeConfiguration) fourthProvider.get());
  }
}
