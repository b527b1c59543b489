/*
 * Makes IllegalArgumentException failures carrying a given message. fail throws the exception at
 * once; the other methods wrap it as an error Completable, Maybe, Observable or Single that
 * signals it to subscribers.
 */
package unnamed;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

public abstract class RxErrors {
  /**
   * Declared to return Void but never returns, since it always throws.
   */
  public static final Void fail(String message) {
    throw new IllegalArgumentException(message);
  }

  public static final Completable completableError(String message) {
    return Completable.error(new IllegalArgumentException(message));
  }

  public static final Maybe maybeError(String message) {
    return Maybe.error(new IllegalArgumentException(message));
  }

  public static final Observable observableError(String message) {
    return Observable.error(new IllegalArgumentException(message));
  }

  // Default-argument bridge: bit 0 of the mask means the message was omitted.
  public static Observable observableError$default(String message, int mask, Object marker) {
    // With mask 1 the message becomes null, giving an exception with no message.
    return observableError((mask & 1) != 0 ? null : message);
  }

  public static final Single singleError(String message) {
    return Single.error(new IllegalArgumentException(message));
  }
}
