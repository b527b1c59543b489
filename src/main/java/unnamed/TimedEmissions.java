/*
 * Schedules a single delayed reduce of an item into a Store, using an RxJava timer. Both result
 * paths of the timer feed the same handler, which ignores what it is passed. The static helpers
 * adapt that handler to the success and error callbacks.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class TimedEmissions {

    public static void invokeErrorHandler(Function1 handler, Object error) {
        handler.invoke(error);
    }

    public static Unit emitValue(Store sink, Object item, Object tick) {
        sink.reduce(item);
        return Unit.INSTANCE;
    }

    public static void invokeSuccessHandler(Function1 handler, Object value) {
        handler.invoke(value);
    }

    public static final Disposable scheduleTimer(Store sink, TimeSpan delay, Object item) {
        // The tick value is dropped; only item reaches sink.reduce.
        Function1 handler = tick -> emitValue(sink, item, tick);
        // The item is emitted both when the timer fires and when it fails.
        Disposable disposable = Observable.timer(delay.getDelay(), delay.getUnit())
                .subscribe(tick -> invokeSuccessHandler(handler, tick), error -> invokeErrorHandler(handler, error));
        // Disposing this before the delay ends cancels the timer, so reduce is never called.
        return disposable;
    }
}
