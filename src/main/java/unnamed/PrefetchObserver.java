/*
 * Inner observer that feeds one source into a parent coordinator, using a queue that is either
 * taken over from the upstream through fusion or created locally. The parent drives progress
 * through innerNext, innerComplete, innerError and drain. The object itself is the AtomicReference
 * holding the upstream Disposable.
 */
package unnamed;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.atomic.AtomicReference;

public final class PrefetchObserver extends AtomicReference implements ItemObserver, Disposable {

  public final PrefetchParent parent;
  public final int prefetch;
  public ItemQueue queue;
  /**
   * Volatile because the parent reads it from its drain loop while this observer may set it.
   */
  public volatile boolean done;
  /**
   * Stays 0 unless upstream agreed to fusion in onSubscribe.
   */
  public int fusionMode;

  public PrefetchObserver(PrefetchParent parent, int prefetch) {
    this.parent = parent;
    this.prefetch = prefetch;
  }

  public boolean isDone() {
    return done;
  }

  public ItemQueue getQueue() {
    return queue;
  }

  public void markDone() {
    done = true;
  }

  @Override
  public void dispose() {
    // Disposes the upstream held in this reference.
    DisposableUtil.dispose(this);
  }

  @Override
  public boolean isDisposed() {
    return DisposableUtil.isDisposed((Disposable) get());
  }

  @Override
  public void onComplete() {
    parent.innerComplete(this);
  }

  @Override
  public void onError(Throwable t) {
    parent.innerError(this, t);
  }

  @Override
  public void onNext(Object t) {
    // Without fusion the item is handed to the parent; with fusion the item is already in the
    // upstream queue, so the parent only needs to drain.
    if (fusionMode == 0) {
      parent.innerNext(this, t);
    } else {
      parent.drain();
    }
  }

  @Override
  public void onSubscribe(Disposable d) {
    // setOnce accepts only the first upstream, so a repeated subscription does not replace the
    // queue.
    if (DisposableUtil.setOnce(this, d)) {
      if (d instanceof FusedQueueDisposable) {
        FusedQueue qd = (FusedQueueDisposable) d;

        // 3 requests any fusion mode; 1 is synchronous, 2 asynchronous
        int m = qd.requestFusion(3);
        // A synchronous queue already holds all items, so the observer marks itself done and
        // completes the parent at once.
        if (m == 1) {
          fusionMode = m;
          queue = qd;
          done = true;
          parent.innerComplete(this);
          return;
        }
        // In asynchronous mode the upstream queue is used and items arrive later through onNext
        // with drain signals.
        if (m == 2) {
          fusionMode = m;
          queue = qd;
          return;
        }
      }

      // Reached when upstream is not fusable or refuses fusion; a local queue is created from the
      // negated prefetch value.
      queue = QueueDrainer.createQueue(-prefetch);
    }
  }
}
