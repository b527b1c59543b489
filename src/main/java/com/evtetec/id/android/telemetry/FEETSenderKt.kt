/*
 * Repeats a sending block with growing pauses while the predicate accepts its response. By default
 * it retries only network failures.
 */
@file:JvmName("FEETSenderKt")

package com.evtetec.id.android.telemetry

import kotlin.math.pow
import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal suspend inline fun withSenderRetry(
    times: Int = 3,
    delay: Int = 2,
    predicate: (Sender.SenderResponse) -> Boolean = { it is Sender.SenderResponse.Failure && it.code == -1 },
    block: () -> Sender.SenderResponse
): Sender.SenderResponse {
    // With the defaults this makes up to three calls, waiting 2 s and then 4 s. The third result
    // is returned whatever it is, and a times value of 1 or less makes a single call.
    repeat(times - 1) {
        block().run {
            if (!predicate(this)) return this
        }
        // Exponential backoff: delay^(attempt + 1) seconds
        delay.toDouble().pow(it + 1).toDuration(DurationUnit.SECONDS).run {
            kotlinx.coroutines.delay(this)
        }
    }
    return block()
}
