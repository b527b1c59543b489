package unnamed;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.atomic.AtomicReference;

public final class DisposableRef extends AtomicReference implements Disposable {

  /**
   * Wraps the given initial Disposable.
   *
   * @param value the Disposable instance to wrap
   */
  public DisposableRef(Disposable value) {
    lazySet(value);
  }

  /**
   * Replaces the contained Disposable with the given next Disposable.
   *
   * @param next the Disposable to put in place
   * @return the result reported by {@link DisposableHelper#replace}
   */
  public boolean replace(Disposable next) {
    return DisposableHelper.replace(this, next);
  }

  /**
   * Sets the contained Disposable to the given next Disposable.
   *
   * @param next the Disposable to put in place
   * @return the result reported by {@link DisposableHelper#set}
   */
  public boolean set(Disposable next) {
    return DisposableHelper.set(this, next);
  }

  @Override
  public void dispose() {
    DisposableHelper.dispose(this);
  }

  @Override
  public boolean isDisposed() {
    return DisposableHelper.isDisposed((Disposable) get());
  }

  public DisposableRef() {}
}
