/*
 * Wraps another AppLogger and prefixes every attribute key with dmp., so errorCode reaches the
 * delegate as dmp.errorCode.
 */
package com.evtetec.dmp.internal.analytics

import com.evtetec.dmp.AppLogger

class NamespacedAppLogger(private val delegate: AppLogger) : AppLogger {
    private companion object {
        const val PREFIX = "dmp."

        private fun prefixAttributes(attributes: () -> Map<String, String>): Map<String, String> =
            attributes().mapKeys { (key, _) -> "$PREFIX$key" }
    }

    override fun logNonFatal(
        message: String,
        exception: Throwable?,
        attributes: () -> Map<String, String>
    ) {
        // The original lambda is called only when the delegate invokes the wrapping one.
        delegate.logNonFatal(message, exception) {
            prefixAttributes(attributes)
        }
    }
}
