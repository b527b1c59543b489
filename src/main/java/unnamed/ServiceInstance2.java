package unnamed;

import io.reactivex.Maybe;

/**
 * Fetches the content of one reference (EntityLayoutDependencies.fetchContentRepository); empty
 * when it has none.
 */
public interface ServiceInstance2 {
    Maybe lookup(ComponentContent.CacheKeyPair accountContext);
}
