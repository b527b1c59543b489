/*
 * Checks that RetryWithBackoff2(1, 2) resubscribes to a source that always fails, then passes the
 * same error on once its retries run out. The deferred source counts every subscription.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import io.reactivex.Flowable;
import io.reactivex.subscribers.TestSubscriber;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

public class RetryWithBackoff2Test {

    @Test
    public void retriesUpToTheBudgetThenPassesTheErrorOn() {
        AtomicInteger subscriptions = new AtomicInteger();
        IllegalStateException error = new IllegalStateException("down");

        TestSubscriber<Object> subscriber = Flowable.defer(() -> {
            subscriptions.incrementAndGet();
            return Flowable.error(error);
        }).retryWhen(new RetryWithBackoff2(1, 2)).test();

        // Blocks for up to 5 seconds of real time for the stream to terminate.
        subscriber.awaitTerminalEvent(5, TimeUnit.SECONDS);
        subscriber.assertError(error);
        // Three subscriptions means the first attempt plus two retries.
        assertEquals(3, subscriptions.get());
    }
}
