package com.evtetec.dmp.internal.utils

import android.os.Looper
import io.reactivex.Single
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext

/**
 * Like [runCatching], but rethrows [CancellationException] so that cancellation propagates
 */
@Suppress("TooGenericExceptionCaught")
suspend fun <R> runCancellableCatching(block: suspend () -> R): Result<R> = try {
    Result.success(block())
} catch (cc: TimeoutCancellationException) {
    // Because this catch comes before the CancellationException one, a timeout becomes a
    // failure instead of being rethrown.
    Result.failure(cc)
} catch (cancel: CancellationException) {
    throw cancel
} catch (exc: Throwable) {
    Result.failure(exc)
}

suspend fun <T> Single<T>.awaitResult(): Result<T> = runCancellableCatching { this@awaitResult.await() }

/**
 * On the main thread the block runs directly, because blocking that thread to wait for
 * Dispatchers.Main would deadlock.
 */
inline fun <T> computeOnMain(crossinline block: () -> T): T = if (Looper.myLooper() == Looper.getMainLooper()) {
    block()
} else {
    runBlocking {
        withContext(Dispatchers.Main) {
            block()
        }
    }
}
