package unnamed;

/**
 * The module ProvideRequestFactory calls: provideDataSource.
 */
public interface RequestModule {
    SearchDataSource provideDataSource(ConfigurationLoader input);
}
