/*
 * Completable that passes every subscriber straight to the wrapped CompletableSource and adds no
 * logic of its own, so each subscription subscribes to the source again.
 */
package unnamed;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;

public final class CompletableFilter extends Completable {
  public final CompletableSource source;

  public CompletableFilter(CompletableSource source) {
    this.source = source;
  }

  @Override
  public void subscribeActual(CompletableObserver observer) {
    source.subscribe(observer);
  }
}
