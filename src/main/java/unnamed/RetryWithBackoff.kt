package unnamed

import io.reactivex.Observable
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.pow

/**
 * Retries with an exponential backoff: the base delay is doubled on every further attempt,
 * until [maxRetries] attempts have been made.
 */
class RetryWithBackoff(
	private val baseDelayMillis: Long,
	private val maxRetries: Int = Int.MAX_VALUE,
) : Function<Observable<Throwable>, Observable<Long>> {
	/**
	 * Never reset, so every stream passed to apply shares one attempt count.
	 */
	private val retryCount = AtomicInteger(0)
	override fun apply(t: Observable<Throwable>) = t.retryOnError()

	fun Observable<Throwable>.retryOnError(): Observable<Long> {
		// switchMap drops a pending delay when a new error arrives.
		return switchMap { error ->
			retryCount.incrementAndGet().let { count ->
				if (count <= maxRetries) {
					// With base 500: 500, 1000, 2000 ms. A very large count overflows the double,
					// and toLong clamps it to Long.MAX_VALUE.
					val delay = baseDelayMillis * 2.0.pow((count - 1).toDouble())
					Observable.timer(delay.toLong(), TimeUnit.MILLISECONDS)
				} else {
					// Past maxRetries the original error ends the retries.
					Observable.error<Long>(error)
				}
			}
		}
	}
}
