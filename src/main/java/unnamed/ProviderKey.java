package unnamed;

/**
 * The key FeedModule.provideSelector picks a weighted page selector by. Written from its one
 * user, ProviderLookup, which reads no member of it.
 */
public interface ProviderKey {
}
