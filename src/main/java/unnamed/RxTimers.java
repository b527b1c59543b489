/*
 * Rx helpers that race a one-shot timer against a source Observable: timerUntil maps the timer
 * tick to a fixed value, stops it with a notifier built from the source, and merges in the
 * source's own items. transformTimerUntil applies this through compose, and the other helpers
 * null-check an argument before invoking a Kotlin function.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function1;

public abstract class RxTimers {

  public static ObservableSource toObservableSource(Function1 function, Observable observable) {
    // Throws NullPointerException for a null observable before the function runs; the result is
    // cast, so the function must return an ObservableSource.
    observable.getClass();

    return (ObservableSource) function.invoke(observable);
  }

  // Emits value once the timer fires, unless the source emits first; source items are merged in.
  public static ObservableSource timerUntil(long duration, TimeUnit timeUnit, Object value, Observable observable) {
    observable.getClass();

    Observable timerObservable = Observable.timer(duration, timeUnit)
        .map(new Function() {
          final Function1 funRef;

          {
            // The timer's Long tick is dropped after a null check in selectValue, so each mapped
            // item is value.
            funRef = given -> selectValue(value, (Long) given);
          }

          @Override
          public Object apply(Object obj) {
            return RxTimers.invokeFunction(funRef, obj);
          }
        })
        .takeUntil(ObservableUtils.asNotifier(observable, null, 1, null))
        .mergeWith(observable);

    return timerObservable;
  }

  public static final Object selectValue(Object value, Long timer) {
    timer.getClass();
    return value;
  }

  public static final Object invokeFunction(Function1 function, Object value) {
    value.getClass();
    return function.invoke(value);
  }

  public static final Observable transformTimerUntil(Observable observable, final Object value,
      final long duration, final TimeUnit timeUnit) {
    observable.getClass();
    value.getClass();
    timeUnit.getClass();

    // For example, transformTimerUntil(source, x, 5, SECONDS) makes compose pass source to tf,
    // which calls timerUntil(5, SECONDS, x, source).
    Function1 transformFunction = new Function1() {
      public Object invoke(Object given) {
        return timerUntil(duration, timeUnit, value, (Observable) given);
      }
    };

    Observable transformedObservable = observable.compose(new ObservableTransformer() {
      final Function1 tf;

      {
        tf = transformFunction;
      }

      @Override
      public ObservableSource apply(Observable observable) {
        observable.getClass();
        return (ObservableSource) tf.invoke(observable);
      }
    });

    transformedObservable.getClass();
    return transformedObservable;
  }

}
