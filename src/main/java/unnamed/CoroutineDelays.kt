@file:OptIn(InternalCoroutinesApi::class)

package unnamed

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.Delay
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun delay(time: Long) {
    // Zero or negative returns at once without suspending, so there is no cancellation check
    // either.
    if (time <= 0) return // don't delay
    suspendCancellableCoroutine<Unit> { cont ->
        // if time == Long.MAX_VALUE then just wait forever like awaitSignal, don't schedule.
        if (time < Long.MAX_VALUE) {
            cont.context.findDelay().scheduleResumeAfterDelay(time, cont)
        }
    }
}

/**
 * The value passed on is whole milliseconds rounded up. For example, 1.5 ms becomes 2 and 1 ns
 * becomes 1.
 */
suspend fun delayMillis(time: Duration) {
    delay(time.toDelayNanos())
}

/**
 * Never resumes, so it only ends by cancellation.
 */
suspend fun awaitSignal(): Nothing {
    suspendCancellableCoroutine<Nothing> {}
}

/**
 * Uses the dispatcher's own Delay when it has one. Otherwise it uses FallbackDelay.
 */
internal fun CoroutineContext.findDelay(): Delay =
    get(ContinuationInterceptor) as? Delay ?: FallbackDelay.get()

// Rounds a positive duration up to whole milliseconds; anything else becomes 0.
internal fun Duration.toDelayNanos(): Long {
    return when (isPositive()) {
        true -> (this + 999_999L.toDuration(DurationUnit.NANOSECONDS)).inWholeMilliseconds
        false -> 0L
    }
}
