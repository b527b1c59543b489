package unnamed;

/**
 * The module ComponentProviderFactory2 calls: provideItemStore.
 */
public interface ItemStoreModule {
    ItemStore3 provideItemStore();
}
