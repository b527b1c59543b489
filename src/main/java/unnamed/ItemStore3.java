/*
 * Declares a reactive store for feed leads and cache key pairs: writes and removals complete,
 * loads emit once, and observeAll streams entries.
 */
package unnamed;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

public interface ItemStore3 {

  Completable save(FeedLead lead);

  Single load(FeedLead lead);

  Completable addOrUpdate(ComponentContent.CacheKeyPair lead);

  Completable remove(FeedLead lead);

  Observable observeAll();

  Completable removeEntry(ComponentContent.CacheKeyPair entry);
}
