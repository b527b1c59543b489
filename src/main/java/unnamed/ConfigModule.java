package unnamed;

/**
 * The layout configuration module its factories read.
 */
public interface ConfigModule {
    LayoutThemeConfiguration provideConfiguration(LayoutThemeConfiguration configuration);

    EntityLayoutConfiguration provideLayoutConfiguration();
}
