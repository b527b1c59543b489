package com.jalnovo.sdk.session

import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.internal.token.AccessContextUpdater
import com.jalnovo.sdk.service.ServiceException
import io.reactivex.Single
import io.reactivex.SingleTransformer
import kotlinx.coroutines.rx2.await

/**
 * Renews the session's access context when a call failed on an invalid or expired access token,
 * so that the call can be made once more. Any other failure is left to the caller.
 */
class RenewSessionTransformers(
    private val accessContextUpdater: AccessContextUpdater
) {

    /**
     * True when the failure was an invalid access token and the access context was renewed, so a
     * retry may succeed; a failed renewal reaches the caller.
     */
    suspend fun handleError(transaction: ServiceTransaction, throwable: Throwable): Boolean {
        if (!isInvalidAccessToken(throwable)) return false
        accessContextUpdater.getOrUpdate(transaction, true).await()
        return true
    }

    /**
     * Subscribes the upstream once more after renewing the access context when it failed on an
     * invalid access token.
     */
    fun <T : Any> singleRenewSession(transaction: ServiceTransaction): SingleTransformer<T, T> =
        SingleTransformer { upstream ->
            upstream.onErrorResumeNext { throwable: Throwable ->
                if (isInvalidAccessToken(throwable)) {
                    accessContextUpdater.getOrUpdate(transaction, true).flatMap { upstream }
                } else {
                    Single.error(throwable)
                }
            }
        }

    private fun isInvalidAccessToken(throwable: Throwable): Boolean =
        (throwable as? ServiceException)?.errors?.any { it.code == "access-token.invalid" } == true
}
