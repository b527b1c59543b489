package com.jalnovo.sdk.error

import com.jalnovo.sdk.plugin.PluginApi
import com.jalnovo.sdk.service.ServiceException

/**
 * Matches service errors against the error cases of the remote configuration, giving the names
 * of the cases they match.
 */
interface ErrorApi : PluginApi {
    fun getCachedMatchingCases(exception: ServiceException): Sequence<String>
}
