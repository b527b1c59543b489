package unnamed;

/**
 * The handle NullProviders.empty returns (null); written from it with no members, as no file calls
 * any.
 */
public interface ProviderHandle {
}
