/*
 * A Maybe that hands each subscriber an empty disposable and then signals the stored error.
 */
package unnamed;

import io.reactivex.Maybe;

public final class ErrorMaybe extends Maybe {
  public final Throwable error;

  public ErrorMaybe(Throwable throwable) {
    this.error = throwable;
  }

  @Override
  public void R(MaybeEmitter2 observer) {
    observer.onSubscribe(DisposableFactory.empty());
    observer.onError(error);
  }
}
