package com.jalnovo.sdk.session

import com.jalnovo.sdk.internal.service.ServiceTransaction
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.retry
import kotlinx.coroutines.TimeoutCancellationException

/**
 * Runs the block, retrying it once when [RenewSessionTransformers.handleError] allows it,
 * and wraps the outcome in a [Result].
 */
internal suspend fun <T> (suspend () -> T).executeWithTokenRetry(
    transaction: ServiceTransaction,
    renewSessionTransformers: RenewSessionTransformers
): Result<T> {
    // At most two attempts: retry(1) runs the block again once, only when handleError returns
    // true. Whatever failure ends the retries, including a second one, reaches catch.
    return flow {
        emit(Result.success(this@executeWithTokenRetry()))
    }.retry(1L) { throwable -> renewSessionTransformers.handleError(transaction, throwable) }
        .catch { throwable ->
            // Plain cancellation is passed on; other failures become a failed Result.
            if (throwable !is TimeoutCancellationException && throwable is CancellationException) {
                throw throwable
            }
            emit(Result.failure(throwable))
        }
        .first()
}
