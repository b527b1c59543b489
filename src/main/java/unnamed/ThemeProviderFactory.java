/*
 * Supplies a ThemeProvider for injection: each get takes a Typography and a SurfaceColorSet from
 * their providers, asks the module to combine them and rejects a null result.
 */
package unnamed;

import dagger.internal.Provider;

public final class ThemeProviderFactory implements Factory2<ThemeProvider> {
  public final ThemeModule module;

  /**
   * This provider yields Typography, which is passed as the first argument to
   * provideThemeProvider.
   */
  public final Provider<Typography> shapeSetProvider;

  public final Provider<SurfaceColorSet> colorSetProvider;

  public ThemeProviderFactory(ThemeModule module, Provider<Typography> shapeSetProvider,
      Provider<SurfaceColorSet> colorSetProvider) {
    this.module = module;
    this.shapeSetProvider = shapeSetProvider;
    this.colorSetProvider = colorSetProvider;
  }

  @Override
  public ThemeProvider get() {
    // Both providers are queried on every call, typography first and then colors.
    return provideThemeProvider(module, shapeSetProvider.get(), colorSetProvider.get());
  }

  public static ThemeProviderFactory create(ThemeModule module, Provider<Typography> shapeSetProvider,
      Provider<SurfaceColorSet> colorSetProvider) {
    return new ThemeProviderFactory(module, shapeSetProvider, colorSetProvider);
  }

  public static ThemeProvider provideThemeProvider(ThemeModule instance, Typography shapeSet, SurfaceColorSet colorSet) {
    return Preconditions3.checkNotNullFromProvides(instance.provideThemeProvider(shapeSet, colorSet));
  }
}
