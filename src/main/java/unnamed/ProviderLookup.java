/*
 * Provides a WeightedSelector for a key from a FeedModule and passes the result through
 * Preconditions3.checkNotNull before returning it.
 */
package unnamed;

public abstract class ProviderLookup implements Factory2 {
    public static CachedPageSource.WeightedSelector provide(FeedModule module, ProviderKey key) {
        CachedPageSource.WeightedSelector weightedSelector = module.provideSelector(key);
        return Preconditions3.checkNotNull(weightedSelector);
    }
}
