/*
 * Drives retryWhen-style resubscription: each upstream error is switch-mapped to retry(), which
 * fails with that error once the shared count exceeds maxRetries, and otherwise combines a backoff
 * timer with the Boolean network source. It emits true when the delay has passed and the network
 * is up, or at once when the network goes from false to true. Because of switchMap, a newer error
 * cancels the pending wait.
 */
package unnamed

import android.app.Application
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.pow
import unnamed.observeNetwork as networkStates

class RetryWithDelay(
    val delayMillis: Long,
    val sourceFactory: () -> Observable<Boolean>,
    val maxRetries: Int,
) : Function<Observable<Throwable>, ObservableSource<*>> {

    /**
     * This counter is shared by every error this instance handles and is never reset here, so
     * maxRetries bounds the total number of attempts, not consecutive ones.
     */
    private val retryCount = AtomicInteger(0)

    constructor(
        application: Application,
        delayMillis: Long,
        maxRetries: Int = Int.MAX_VALUE,
    ) : this(
        delayMillis,
        {
            application.observeNetwork()
        },
        maxRetries,
    )

    override fun apply(o: Observable<Throwable>): ObservableSource<*> = o.retryStream

    fun Throwable.retry(): ObservableSource<*> {

        val retries = retryCount.incrementAndGet()

        // With delayMillis 1000, the third error waits 1000 * 2^2 = 4000 ms. An error whose count
        // exceeds maxRetries is re-emitted, which ends the stream.
        if (retries > maxRetries) {
            return Observable.error<Boolean>(this)
        }

        // Exponential backoff: delayMillis, 2 * delayMillis, 4 * delayMillis, ...
        val delay = (delayMillis * 2.0.pow(retries - 1))

        // Emits -1 right away and 0 once the delay has passed.
        val delayStream = Observable
            .timer(delay.toLong(), TimeUnit.MILLISECONDS)
            .startWith(-1L)

        // Source values true, false, true become the pairs (null,true), (true,false), (false,true)
        // once the seed is skipped, and then map to (true,false), (false,false), (true,true).
        val retryStream =
            sourceFactory()
                .scan(
                    Pair<Boolean?, Boolean?>(null, null),
                    ::accumulate,
                )
                .skip(1L)
                .map(::finishState)

        return Observable
            .combineLatest(delayStream, retryStream, ::shouldRetry)
            .filter { it }
    }

    val Observable<Throwable>.retryStream: Observable<*> get() = switchMap { it.retry() }

    // Keeps the previous and the current value of the source.
    fun accumulate(a: Pair<Boolean?, Boolean?>, b: Boolean): Pair<Boolean?, Boolean?> = Pair(a.second, b)

    // Maps to (current value, whether the value just changed from false to true).
    fun finishState(a: Pair<Boolean?, Boolean?>): Pair<Boolean, Boolean> {

        val (networkAvailableA, networkAvailableB) = a

        checkNotNull(networkAvailableB)

        return Pair(
            networkAvailableB,
            (false == networkAvailableA) && networkAvailableB
        )
    }

    fun shouldRetry(l: Long, a: Pair<Boolean, Boolean>): Boolean {

        val (networkAvailableA, networkAvailableB) = a

        return (
            (0L <= l) &&
            networkAvailableA
        ) || (
            networkAvailableB
        )
    }

    companion object {

        fun (Application).observeNetwork(): Observable<Boolean> = networkStates()
    }
}
