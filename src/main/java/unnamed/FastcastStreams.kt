package unnamed

import io.reactivex.Completable
import io.reactivex.Observable
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference
import okhttp3.WebSocket

/**
 * Stream helpers of the fastcast connection, written from `FastcastConnection`'s calls.
 */

/**
 * This stream, ended with a [TimeoutException] once no item has come for [timeout] since the
 * subscription or the last item; checked every [interval].
 */
fun <T : Any> Observable<T>.withHeartBeat(timeout: TimeSpan, interval: TimeSpan): Observable<T> = Observable.defer {
    val last = AtomicLong(System.nanoTime())
    val limit = timeout.unit.toNanos(timeout.delay)
    val watchdog = Observable.interval(interval.delay, interval.delay, interval.unit)
        .filter { System.nanoTime() - last.get() > limit }
        .take(1)
        .flatMap { Observable.error<T>(TimeoutException("[Fastcast] No item for $timeout")) }
    doOnNext { last.set(System.nanoTime()) }.mergeWith(watchdog)
}

/** This stream; [block] runs once the subscriber is subscribed to it. */
fun <T : Any> Observable<T>.withFinalizer(block: () -> Unit): Observable<T> =
    mergeWith(Completable.fromAction(block))

/** Lets go of the socket held here, if any: it is cancelled at once. */
fun AtomicReference<WebSocket>.dispose() {
    getAndSet(null)?.cancel()
}
