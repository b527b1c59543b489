/*
 * Implements ErrorApi by passing each lookup of cached case names that match a ServiceException
 * straight to the given ErrorManager.
 */
package com.jalnovo.sdk.error

import com.jalnovo.sdk.service.ServiceException
import javax.inject.Provider

internal class DefaultErrorApi(
    private val transactionProvider: Provider<TransactionApi>,
    private val manager: ErrorManager
) : ErrorApi {
    override fun getCachedMatchingCases(exception: ServiceException): Sequence<String> {
        return manager.getCachedMatchingCases(exception)
    }
}
