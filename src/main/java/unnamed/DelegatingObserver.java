/*
 * Subscriber2 that forwards each onNext, onError and onCompleted call unchanged to the wrapped
 * EventObserver and adds no logic of its own.
 */
package unnamed;

public final class DelegatingObserver extends Subscriber2 {
  public final EventObserver delegate;

  public DelegatingObserver(EventObserver observer) {
    this.delegate = observer;
  }

  @Override
  public void onCompleted() {
    this.delegate.onCompleted();
  }

  @Override
  public void onError(Throwable throwable) {
    this.delegate.onError(throwable);
  }

  @Override
  public void onNext(Object item) {
    this.delegate.onNext(item);
  }
}
