/*
 * Subscription logic for a one-shot timer: after delay in unit on a scheduler worker, the
 * subscriber receives 0L and then completion.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class TimerOnSubscribe implements LegacyObservable.OnSubscribe {

    public final long delay;
    public final TimeUnit unit;
    public final TaskScheduler scheduler;

    public TimerOnSubscribe(long delay, TimeUnit unit, TaskScheduler scheduler) {
        this.delay = delay;
        this.unit = unit;
        this.scheduler = scheduler;
    }

    public void subscribe(Subscriber2 subscriber) {
        TaskScheduler.Worker worker = this.scheduler.createWorker();
        // Registers the worker with the subscriber, so the pending action belongs to that
        // subscription.
        subscriber.add(worker);
        worker.schedule(new DelayedAction() {
            @Override
            public void call() {
                try {
                    subscriber.onNext(0L);
                } catch (Throwable th) {
                    // If onNext throws, RxVerify.throwOrReport handles the error and onCompleted
                    // is skipped.
                    RxVerify.throwOrReport(th, subscriber);
                    return;
                }
                subscriber.onCompleted();
            }
        }, this.delay, this.unit);
    }

    @Override
    public void call(Object o) {
        subscribe((Subscriber2) o);
    }
}
