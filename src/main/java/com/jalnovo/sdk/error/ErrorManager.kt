package com.jalnovo.sdk.error

import com.jalnovo.sdk.service.ServiceException

/**
 * Maps a service exception to the names of the error cases it matches (configured cases first).
 */
interface ErrorManager {
    fun getCachedMatchingCases(exception: ServiceException, override: Sequence<ServiceExceptionCaseMatch>): Sequence<String>

    fun getCachedMatchingCases(exception: ServiceException): Sequence<String>
}
