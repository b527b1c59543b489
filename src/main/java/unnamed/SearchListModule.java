package unnamed;

/**
 * The module ProvidesSearchScreenFactory calls: provideSearchScreen.
 */
public interface SearchListModule {
    ComposableRenderer2 provideSearchScreen(ListFactoryConfiguration configuration);
}
