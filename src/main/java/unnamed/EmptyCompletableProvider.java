package unnamed;

import io.reactivex.Completable;
import io.reactivex.Maybe;

/** A Loader that returns empty results. */
public final class EmptyCompletableProvider implements Loader2 {

  /**
   * Returns a completed completable.
   *
   * <p>The filter is ignored.
   */
  @Override
  public Completable emptyCompletable(SortOption2 filter) {
    // Completes at once for any filter, null included.
    Completable empty = Completable.complete();
    return empty;
  }

  @Override
  public Maybe emptyMaybe() {
    Maybe empty = Maybe.empty();
    return empty;
  }
}
