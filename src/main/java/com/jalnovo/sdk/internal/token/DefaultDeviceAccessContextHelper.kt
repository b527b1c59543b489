/*
 * Builds a device access context by asking deviceManager for a device grant, storing the token as
 * a LoggedOut session state on success or a Failed state on a grant error. Errors reach callers as
 * UnauthorizedException. Callers of getDeviceContext that arrive while a request is in flight
 * share one cached Single, kept in contextRetrievalInProgress under the helper's monitor and
 * cleared when that request ends. getOrCreateDeviceContext retries with resetDeviceGrant when the
 * failure's ServiceException cause matches the "authenticationExpired" error case.
 */
package com.jalnovo.sdk.internal.token

import androidx.annotation.VisibleForTesting
import com.jalnovo.sdk.error.ErrorManager
import com.jalnovo.sdk.internal.device.DeviceManager
import com.jalnovo.sdk.internal.device.GrantTokenPair
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.internal.service.TransactionResult
import com.jalnovo.sdk.internal.session.InternalSessionState
import com.jalnovo.sdk.internal.session.InternalSessionStateProvider
import com.jalnovo.sdk.service.ServiceException
import com.jalnovo.sdk.service.UnauthorizedException
import com.jalnovo.sdk.token.AccessContext
import io.reactivex.Single
import io.reactivex.SingleTransformer
import org.joda.time.DateTime

class DefaultDeviceAccessContextHelper(
    private val deviceManager: DeviceManager,
    private val internalSessionStateProvider: InternalSessionStateProvider,
    private val errorManager: ErrorManager
) : DeviceAccessContextHelper {

    /**
     * Later callers subscribe to this Single while a grant request is in flight, and it is null
     * when none is. It is read and written only inside synchronized(helper) blocks. It adds a
     * failure log on top of contextRetrievalSource, so it is not the same object that
     * deviceTransformer hands to doFinally.
     */
    var contextRetrievalInProgress: Single<TransactionResult<AccessContext>>? = null

    // The shared upstream of contextRetrievalInProgress, used to tell which request has ended.
    private var contextRetrievalSource: Single<TransactionResult<AccessContext>>? = null

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    internal fun deviceTransformer(transaction: ServiceTransaction): SingleTransformer<GrantTokenPair, TransactionResult<AccessContext>> {
        return SingleTransformer { single: Single<GrantTokenPair> ->
            lateinit var shared: Single<TransactionResult<AccessContext>>
            shared = single
                .doOnError { e -> handleRegistrationFailure(transaction, this@DefaultDeviceAccessContextHelper, e) }
                .flatMap { completeWithGrantToken(this@DefaultDeviceAccessContextHelper, transaction, it) }
                .onErrorResumeNext { wrapAsUnauthorized(transaction, it) }
                .doFinally { clearContextRetrievalInProgress(this@DefaultDeviceAccessContextHelper, shared) }
                .cache()
            shared
        }
    }

    companion object {
        private fun handleRegistrationFailure(transaction: ServiceTransaction, helper: DefaultDeviceAccessContextHelper, it: Throwable) {
            transaction.a(helper, "DeviceRegistrationFailure", it.message)

            val serviceException = if (it is ServiceException) {
                it
            } else {
                ServiceException.create(500, transaction.id, cause = it)
            }

            // Repeated failures keep counting: a current Failed state with attempts 2 becomes
            // Failed with attempts 3 and the current time. Any other state starts a new Failed
            // with only the exception.
            helper.internalSessionStateProvider.setInternalSessionState(
                when (val currentState = helper.internalSessionStateProvider.getCurrentInternalSessionState()) {
                    is InternalSessionState.Failed -> InternalSessionState.Failed(serviceException, currentState.attempts + 1, DateTime.now())
                    else -> InternalSessionState.Failed(serviceException)
                }
            )
        }

        private fun requestDeviceGrant(helper: DefaultDeviceAccessContextHelper, transaction: ServiceTransaction): GrantTokenPair {
            return helper.deviceManager.getDeviceGrant(transaction, helper.internalSessionStateProvider::updateAccessTokenBlocking)
        }

        private fun wrapAsUnauthorized(transaction: ServiceTransaction, e: Throwable): Single<TransactionResult<AccessContext>> =
            Single.error(UnauthorizedException(transaction.id, cause = e))

        private fun completeWithGrantToken(helper: DefaultDeviceAccessContextHelper, transaction: ServiceTransaction, it: GrantTokenPair): Single<TransactionResult<AccessContext>> {
            helper.internalSessionStateProvider.safeSetInternalSessionState(InternalSessionState.LoggedOut(it.token!!))
            return Single.just(TransactionResult(transaction, it.token))
        }

        private fun clearContextRetrievalInProgress(helper: DefaultDeviceAccessContextHelper, finished: Single<TransactionResult<AccessContext>>) {
            synchronized(helper) {
                // Only the request that is still stored may clear the fields. An older request
                // that ends after a newer one was stored leaves the newer one alone, and so does a
                // reset chain from getOrCreateDeviceContext.
                if (helper.contextRetrievalSource === finished) {
                    helper.contextRetrievalInProgress = null
                    helper.contextRetrievalSource = null
                }
            }
        }

        // Concurrent callers share the single grant request that is already in flight.
        private fun DefaultDeviceAccessContextHelper.retrieveDeviceContext(transaction: ServiceTransaction): Single<TransactionResult<AccessContext>> {
            synchronized(this) {
                var inProgress = contextRetrievalInProgress
                // Only the first caller builds the chain. fromCallable is lazy, so the grant
                // request starts at the first subscription, not here.
                if (inProgress == null) {
                    transaction.e(this, "DeviceContextRequested", "TransactionId: ${transaction.id}")
                    val source =
                        Single.fromCallable { requestDeviceGrant(this, transaction) }
                            .compose(deviceTransformer(transaction))
                    inProgress = source
                            .doOnError { logContextRetrievalFailure(transaction, this, it) }
                    contextRetrievalInProgress = inProgress
                    contextRetrievalSource = source
                }
                return inProgress
            }
        }

        private fun logContextRetrievalFailure(transaction: ServiceTransaction, helper: Any, it: Throwable) {
            transaction.e(
                helper,
                "DeviceContextRetrievalFailed",
                "$it\nTransactionId: ${transaction.id}"
            )
        }
    }

    override fun getOrCreateDeviceContext(transaction: ServiceTransaction): Single<TransactionResult<AccessContext>> {
        return getDeviceContext(transaction)
            .onErrorResumeNext {
                // Only an UnauthorizedException whose ServiceException cause matches
                // "authenticationExpired" triggers a reset. The reset chain also passes through
                // deviceTransformer, so it updates session state the same way. It is never stored
                // in contextRetrievalInProgress, so concurrent resets each run their own request.
                if (it.isInvalidGrantException()) {
                    Single.fromCallable { resetDeviceGrant(this@DefaultDeviceAccessContextHelper, transaction) }
                        .compose(deviceTransformer(transaction))
                        .doOnError { e -> logContextResetFailure(transaction, this@DefaultDeviceAccessContextHelper, e) }
                } else {
                    Single.error(it)
                }
            }
    }

    private fun logContextResetFailure(transaction: ServiceTransaction, helper: Any, it: Throwable) {
        transaction.e(
            helper,
            "DeviceContextResetFailed",
            "$it\nTransactionId: ${transaction.id}"
        )
    }

    fun getDeviceContext(transaction: ServiceTransaction): Single<TransactionResult<AccessContext>> {
        // defer moves the look-up of the in-flight request to subscription time. A Single obtained
        // earlier but subscribed after the previous request cleared starts a fresh request.
        return Single.defer { retrieveDeviceContext(transaction) }
    }

    private fun resetDeviceGrant(helper: DefaultDeviceAccessContextHelper, transaction: ServiceTransaction): GrantTokenPair {
        return helper.deviceManager.resetDeviceGrant(transaction, helper.internalSessionStateProvider::updateAccessTokenBlocking)
    }

    private fun Throwable.isInvalidGrantException(): Boolean {
        if (this is UnauthorizedException) {
            val cause = this.cause
            if (cause is ServiceException) {
                val errorCases = errorManager.getCachedMatchingCases(cause)
                if ("authenticationExpired" in errorCases) {
                    return true
                }
            }
        }
        return false
    }
}
