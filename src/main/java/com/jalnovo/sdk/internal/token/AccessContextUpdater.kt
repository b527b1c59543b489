package com.jalnovo.sdk.internal.token

import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.internal.service.TransactionResult
import com.jalnovo.sdk.plugin.Extension
import com.jalnovo.sdk.token.AccessContext

import io.reactivex.Completable
import io.reactivex.Single

/**
 * Extension focusing on updating the access context.
 */
interface AccessContextUpdater : Extension {

    /**
     * Gives the access context. See [TransactionResult] for specifics.
     */
    fun getOrUpdate(transaction: ServiceTransaction, force: Boolean = false): Single<TransactionResult<AccessContext>>

    /**
     * Logs the current access context out.
     */
    fun logout(transaction: ServiceTransaction): Completable

    /**
     * Resets the access context. See [TransactionResult] for specifics.
     */
    fun reset(transaction: ServiceTransaction): Single<TransactionResult<AccessContext>>
}
