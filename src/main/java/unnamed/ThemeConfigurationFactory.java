/*
 * Factory that passes a ComponentFeedThemeConfiguration from its provider through the styler's
 * createTitleTheme and returns the result. get looks up the provider each time. The create and
 * static provideThemeConfiguration methods expose the same construction and provision step
 * directly.
 */
package unnamed;

import dagger.internal.Provider;

public final class ThemeConfigurationFactory implements Factory2 {
  public final ThemeStyler module;
  public final Provider<ComponentFeedThemeConfiguration> provider;

  public ThemeConfigurationFactory(final ThemeStyler module,
                           final Provider<ComponentFeedThemeConfiguration> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ThemeConfigurationFactory create(final ThemeStyler module,
                                         final Provider<ComponentFeedThemeConfiguration> provider) {
    return new ThemeConfigurationFactory(module, provider);
  }

  public static ComponentFeedThemeConfiguration provideThemeConfiguration(final ThemeStyler module,
                                                          final ComponentFeedThemeConfiguration
                                                                  configuration) {
    // Input and output share the ComponentFeedThemeConfiguration type; the cast assumes the
    // styler's result is one.
    return (ComponentFeedThemeConfiguration) Preconditions3.checkNotNull(module.createTitleTheme(configuration));
  }

  @Override
  public ComponentFeedThemeConfiguration get() {
    return provideThemeConfiguration(module, provider.get());
  }
}
