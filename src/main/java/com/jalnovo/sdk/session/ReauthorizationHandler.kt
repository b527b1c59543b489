package com.jalnovo.sdk.session

import com.jalnovo.sdk.internal.service.ServiceTransaction
import io.reactivex.Completable

/**
 * Reauthorizes the session when the SDK asks it to (the app's part of renewing a grant).
 */
interface ReauthorizationHandler {
    fun handle(transaction: ServiceTransaction, mode: ReauthorizeMode): Completable
}
