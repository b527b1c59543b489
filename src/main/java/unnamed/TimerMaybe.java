/*
 * Maybe that emits 0L once, after delay in unit, on the given scheduler. subscribeActual creates a
 * TimerDisposable and hands it to the observer before anything is scheduled. It then schedules
 * that same object as the task and stores the returned Disposable inside it. Disposing the
 * TimerDisposable therefore reaches the scheduled task too.
 */
package unnamed;

import io.reactivex.Maybe;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class TimerMaybe extends Maybe {
  public final long delay;
  public final TimeUnit unit;
  public final Scheduler2 scheduler;

  public TimerMaybe(long delay, TimeUnit unit, Scheduler2 scheduler) {
    this.delay = delay;
    this.unit = unit;
    this.scheduler = scheduler;
  }

  @Override
  public void subscribeActual(MaybeEmitter2 observer) {
    TimerDisposable disposable = new TimerDisposable(observer);
    // onSubscribe comes first so the observer holds a handle before the timer can fire.
    observer.onSubscribe(disposable);
    disposable.setDisposable(scheduler.schedule(disposable, delay, unit));
  }

  /**
   * The AtomicReference itself holds the scheduled task's Disposable, so no separate field is
   * needed.
   */
  public static final class TimerDisposable extends AtomicReference implements Disposable, Runnable {
    public final MaybeEmitter2 observer;

    public TimerDisposable(MaybeEmitter2 observer) {
      this.observer = observer;
    }

    @Override
    public void run() {
      // The timer signals success with 0L; run calls nothing else on the observer.
      observer.onSuccess(0L);
    }

    public void setDisposable(Disposable disposable) {
      DisposableHelper.replace(this, disposable);
    }

    @Override
    public void dispose() {
      DisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
      // Disposal state is read from the Disposable held in this reference.
      return DisposableHelper.isDisposed((Disposable) get());
    }
  }
}
