/*
 * Lets one early request hand its result to the next matching request, so that work started ahead
 * of time is reused once. The Rx helpers wrap the caller's Single or Observable with cache(), so
 * both subscribers share a single run of the upstream. defer() delays each hand-off until
 * subscription.
 */
package unnamed

import android.os.SystemClock
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Single
import io.reactivex.SingleSource
import java.util.concurrent.atomic.AtomicInteger

abstract class PrefetchCache {
    data class PrefetchEntry(
        val key: Any,
        val value: Any,
        val creation: Long = SystemClock.uptimeMillis(),
    ) {
        override fun toString(): String = "Request(key=$key, value=$value, creation=$creation)"
    }

    @Volatile
    var cachedEntry: PrefetchEntry? = null
    /**
     * Only the first two calls take the hand-off path. Snapshots 2 and 1 go through the lock,
     * while 0 and below call invokeUpdate directly.
     */
    val pendingCount = AtomicInteger(2)
    fun prefetchOrCompute(
        key: Any,
        invokeUpdate: () -> Any,
        cacheUpdate: (Any) -> Any,
    ): Any {
        val countSnapshot = pendingCount.getAndDecrement()
        if (countSnapshot <= 0) {
            return invokeUpdate()
        } else {
            // The first call stores its cached result, the next call takes it over.
            val value = synchronized(this) {
                // Under the lock, an empty slot means this call is first: it computes and stores
                // the entry and uses it too. A filled slot is taken and cleared, so it is served
                // only once.
                val cachedResult = cachedEntry
                if (cachedResult != null) {
                    cachedEntry = null
                    cachedResult
                } else {
                    val update = PrefetchEntry(key, cacheUpdate(invokeUpdate()))
                    cachedEntry = update
                    update
                }
            }
            // An entry is refused if its key differs or it is 60,000 ms old or older. For example,
            // one created at 1,000 and read at 61,000 is exactly 60,000 old and gets recomputed.
            if (key != value.key || SystemClock.uptimeMillis() - value.creation >= 60_000 ) {
                Logging.instance.logger().log(
                    "Home prefetch dropped (failed) due to different keys (parameters?)!",
                )
                return invokeUpdate();
            }
            return value.value
        }
    }

    companion object {
        @JvmStatic
        fun deferSingle(
            prefetchCache: PrefetchCache,
            key: Any,
            invokeUpdate: () -> Any,
        ): SingleSource<*> = prefetchCache.prefetchOrCompute(
            key = key,
            invokeUpdate = invokeUpdate,
            cacheUpdate = { rawValue -> (rawValue as Single<*>).cache() },
        ) as SingleSource<*>

        @JvmStatic
        fun deferObservable(
            prefetchCache: PrefetchCache,
            key: Any,
            invokeUpdate: () -> Any,
        ): ObservableSource<*> = prefetchCache.prefetchOrCompute(
            key = key,
            invokeUpdate = invokeUpdate,
            cacheUpdate = { rawValue -> (rawValue as Observable<*>).cache() },
        ) as ObservableSource<*>
    }

    fun prefetchObservable(key: Any, invokeUpdate: () -> Any): Observable<*> =
        Observable.defer { deferObservable(this, key, invokeUpdate) }

    fun prefetchSingle(key: Any, invokeUpdate: () -> Any): Single<*> =
        Single.defer { deferSingle(this, key, invokeUpdate) }
}
