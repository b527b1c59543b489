package unnamed;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

/** Provides access to a storage of feed media items. */
public interface ItemStore2 {

  /**
   * Save the media in the store.
   *
   * @param item to be saved
   * @return [Completable] reporting success
   */
  Completable save(FeedLead item);

  /**
   * Delete the media from the store.
   *
   * @param item to be removed
   * @return [Completable] reporting success
   */
  Completable delete(FeedLead item);

  /**
   * Load the media from the store.
   *
   * @param item to be loaded
   * @return [Single] of [FeedLead] containing results
   */
  Single load(FeedLead item);

  /**
   * Retrieve the notification of changes in the storage.
   *
   * @return [Observable] that notifies of changes in storage
   */
  Observable observeChanges();
}
