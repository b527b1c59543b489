package unnamed;

/**
 * The module QueryProviderFactory calls: provideQuery.
 */
public interface QueryModule {
    Courier provideQuery(Courier courier);
}
