/*
 * Wraps an Rx Completable, an Rx Single or a suspend block with the same telemetry steps. At the
 * start, the transaction's edge log is initialised and an info dust event is logged with data. On
 * failure, the error is recorded on the edge log, logged at error level together with data and the
 * throwable, and passed to ErrorDispatcher. At the end, the edge event is logged whatever the
 * outcome.
 */
package com.jalnovo.sdk.internal.telemetry.dust

import com.jalvivik.core.logging.LogLevel
import com.jalnovo.sdk.error.ErrorDispatcher
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.internal.service.error
import com.jalnovo.sdk.service.ServiceException
import io.reactivex.Completable
import io.reactivex.Single

@Suppress("NOTHING_TO_INLINE")
internal inline fun Completable.withDust(
    transaction: ServiceTransaction,
    event: String,
    throwable: Throwable? = null,
    data: Any? = null
): Completable =
    doOnSubscribe {
        // Runs on every subscription, so a resubscribed or retried stream initialises and logs
        // again.
        transaction.edgeLogTransaction.init(event, throwable)
        transaction.logDust(event, "urn:bamtech:dust:bamsdk:event:sdk", data, LogLevel.INFO)
    }.doOnError {
        // A throwable that is not a ServiceException reaches error as null, but it is still logged
        // and dispatched.
        transaction.edgeLogTransaction.error(it as? ServiceException)
        transaction.logDust(event, "urn:bamtech:dust:bamsdk:error:sdk", mapOf("eventData" to data, "error" to it), LogLevel.ERROR)
        ErrorDispatcher.dispatchError(it)
    }.doFinally {
        transaction.edgeLogTransaction.logEdgeEvent()
    }

@Suppress("NOTHING_TO_INLINE")
inline fun <T : Any> Single<T>.withDust(
    transaction: ServiceTransaction,
    event: String,
    throwable: Throwable? = null,
    data: Any? = null
): Single<T> =
    doOnSubscribe {
        transaction.edgeLogTransaction.init(event, throwable)
        transaction.logDust(event, "urn:bamtech:dust:bamsdk:event:sdk", data, LogLevel.INFO)
    }.doOnError {
        transaction.edgeLogTransaction.error(it as? ServiceException)
        transaction.logDust(event, "urn:bamtech:dust:bamsdk:error:sdk", mapOf("eventData" to data, "error" to it), LogLevel.ERROR)
        ErrorDispatcher.dispatchError(it)
    }.doFinally {
        transaction.edgeLogTransaction.logEdgeEvent()
    }

@PublishedApi
internal suspend inline fun <T> withDustSuspendRawValue(
    transaction: ServiceTransaction,
    event: String,
    throwable: Throwable? = null,
    data: Any? = null,
    crossinline block: suspend () -> T?
): T? {
    transaction.edgeLogTransaction.init(event, throwable)
    transaction.logDust(event, "urn:bamtech:dust:bamsdk:event:sdk", data, LogLevel.INFO)
    return try {
        block()
    } catch (t: Throwable) {
        transaction.edgeLogTransaction.error(t as? ServiceException)
        transaction.logDust(event, "urn:bamtech:dust:bamsdk:error:sdk", mapOf("eventData" to data, "error" to t), LogLevel.ERROR)
        ErrorDispatcher.dispatchError(t)
        throw t
    } finally {
        transaction.edgeLogTransaction.logEdgeEvent()
    }
}
