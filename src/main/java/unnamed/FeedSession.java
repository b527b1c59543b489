package unnamed;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;

/**
 * The downloads of a layout's content (EntityLayoutDependencies.downloadPersonalizationRepository),
 * by content reference; EmptyResultProvider is the one that has none.
 */
public interface FeedSession {
    Observable items(ComponentContent.CacheKeyPair keyPair);

    Maybe firstItem(ComponentContent.CacheKeyPair keyPair);

    Observable updates(ComponentContent.CacheKeyPair keyPair);

    Completable sync(ComponentContent.CacheKeyPair keyPair);

    Observable observeAll();

    Completable refresh(ComponentContent.CacheKeyPair keyPair);
}
