/*
 * Retry handler in the shape retryWhen expects. It receives the stream of errors and maps each
 * error either to a timer, which lets the source be retried, or to an error, which ends retrying.
 * Delays double with each attempt, starting from delayMillis. The attempt counter belongs to the
 * instance and is only ever incremented, so it counts every error this instance has handled.
 */
package unnamed;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.functions.Function1;

import org.reactivestreams.Publisher;

public final class RetryWithBackoff2 implements Function<Flowable<Throwable>, Publisher<?>> {

  public final AtomicInteger attemptCounter;
  public final long delayMillis;
  public final int maxRetries;

  public RetryWithBackoff2(long delayMillis, int maxRetries) {
    this.delayMillis = delayMillis;
    this.maxRetries = maxRetries;
    this.attemptCounter = new AtomicInteger(0);
  }

  public static Publisher applyFunction(Function1 function1, Object object) {
    object.getClass();
    return (Publisher)function1.invoke(object);
  }

  /**
   * Increments the count, then waits delayMillis * 2^(attempts-1) milliseconds while attempts <=
   * maxRetries. Example: delay 500 and maxRetries 3 give waits of 500, 1000 and 2000 ms, and the
   * fourth error is re-emitted.
   */
  public static Publisher retryDelay(RetryWithBackoff2 retry,
                                     Throwable throwable) {
    throwable.getClass();

    int attempts = retry.attemptCounter.incrementAndGet();
    if (attempts <= retry.maxRetries) {
      double backoffFactor =
        retry.delayMillis * Math.pow(2.0, attempts - 1);
      return Flowable.timer((long) backoffFactor, TimeUnit.MILLISECONDS);
    } else {
      return Flowable.error(throwable);
    }
  }

  @Override
  public Publisher<?> apply(Flowable<Throwable> object) {
    return retry(object);
  }

  public Publisher retry(Flowable flowable) {
    flowable.getClass();

    Function1 function =
      throwable -> retryDelay(this, (Throwable) throwable);

    // flatMap subscribes to each timer at once, so if errors arrive before earlier timers fire,
    // the timers run side by side.
    return flowable.flatMap(obj -> applyFunction(function, obj));
  }
}
