/*
 * Combines QueueFuseable with RxJava's Disposable into one type and declares no members of its
 * own.
 */
package unnamed;

import io.reactivex.disposables.Disposable;

public interface DisposableSubscription extends QueueFuseable, Disposable {
}
