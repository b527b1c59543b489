/*
 * Writes SDK messages to Android's Log under a composed tag and drops any that fall below one
 * shared threshold. The companion holds the threshold and the filtering writers, so code without
 * an instance can log. The instance methods, each with a short and a long name, only forward to
 * the companion. Building an instance injects a coroutine scope and starts a job that copies each
 * value from Identity.logLevelFlow into the shared threshold.
 */
package com.evtetec.id.android.core.logging

import android.util.Log
import com.evtetec.id.android.Identity
import com.evtetec.id.android.dependencyinjection.DIDagger
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class Stumper {

    companion object {
        private const val LIBRARY_NAME = "IdentitySDK"
        private const val TAG = "Stumper"
        val DEFAULT_LOG_LEVEL = LogLevel.ERROR

        /**
         * Starts at ERROR. It is replaced whenever an instance's observer receives a new level
         * from the flow, which changes filtering for every caller.
         */
        internal var logLevel: LogLevel = DEFAULT_LOG_LEVEL

        /**
         * NONE silences everything whatever its value. Otherwise a message passes when the
         * threshold's value is less than or equal to the requested level's value.
         */
        private fun shouldLog(requested: LogLevel) = when {
            logLevel == LogLevel.NONE -> false
            else -> logLevel.value <= requested.value
        }

        /**
         * For example, category TOKEN and tag Foo give IdentitySDK:Token:Foo.
         */
        private fun tag(category: LogCategory, tag: String) = "$LIBRARY_NAME:${category.tag}:$tag"

        fun d(logTag: String, message: String, category: LogCategory = LogCategory.DEFAULT, throwable: Throwable? = null) {
            if (shouldLog(LogLevel.DEBUG)) {
                Log.d(tag(category, logTag), message, throwable)
            }
        }

        fun e(logTag: String, message: String, category: LogCategory = LogCategory.DEFAULT, throwable: Throwable? = null) {
            if (shouldLog(LogLevel.ERROR)) {
                Log.e(tag(category, logTag), message, throwable)
            }
        }

        fun i(logTag: String, message: String, category: LogCategory = LogCategory.DEFAULT, throwable: Throwable? = null) {
            if (shouldLog(LogLevel.INFO)) {
                Log.i(tag(category, logTag), message, throwable)
            }
        }

        /**
         * Trace goes out at Android's verbose priority, because Log has no trace call.
         */
        fun t(logTag: String, message: String, category: LogCategory = LogCategory.DEFAULT, throwable: Throwable? = null) {
            if (shouldLog(LogLevel.TRACE)) {
                Log.v(tag(category, logTag), message, throwable)
            }
        }

        fun w(logTag: String, message: String, category: LogCategory = LogCategory.DEFAULT, throwable: Throwable? = null) {
            if (shouldLog(LogLevel.WARN)) {
                Log.w(tag(category, logTag), message, throwable)
            }
        }
    }

    @Inject
    internal lateinit var defaultScope: CoroutineScope

    /**
     * Handle to the collector launched in init; it keeps running for as long as defaultScope lets
     * it.
     */
    internal val logObserver: Job

    /**
     * The short and long names share one path that ends in the companion writer, so instance calls
     * get the same level filter.
     */
    fun d(logTag: String, message: String, category: LogCategory = LogCategory.DEFAULT, throwable: Throwable? = null) = debug(logTag, message, category, throwable)

    fun debug(logTag: String, message: String, category: LogCategory = LogCategory.DEFAULT, throwable: Throwable? = null) {
        Companion.d(logTag, message, category, throwable)
    }

    fun e(logTag: String, message: String, category: LogCategory = LogCategory.DEFAULT, throwable: Throwable? = null) = error(logTag, message, category, throwable)

    fun error(logTag: String, message: String, category: LogCategory = LogCategory.DEFAULT, throwable: Throwable? = null) {
        Companion.e(logTag, message, category, throwable)
    }

    fun i(logTag: String, message: String, category: LogCategory = LogCategory.DEFAULT, throwable: Throwable? = null) = info(logTag, message, category, throwable)

    fun info(logTag: String, message: String, category: LogCategory = LogCategory.DEFAULT, throwable: Throwable? = null) {
        Companion.i(logTag, message, category, throwable)
    }

    fun t(logTag: String, message: String, category: LogCategory = LogCategory.DEFAULT, throwable: Throwable? = null) = trace(logTag, message, category, throwable)

    fun trace(logTag: String, message: String, category: LogCategory = LogCategory.DEFAULT, throwable: Throwable? = null) {
        Companion.t(logTag, message, category, throwable)
    }

    fun w(logTag: String, message: String, category: LogCategory = LogCategory.DEFAULT, throwable: Throwable? = null) = warn(logTag, message, category, throwable)

    fun warn(logTag: String, message: String, category: LogCategory = LogCategory.DEFAULT, throwable: Throwable? = null) {
        Companion.w(logTag, message, category, throwable)
    }

    init {
        // Injection must come first, because the launch below reads defaultScope, a lateinit that
        // throws if still unset.
        DIDagger.component.inject(this)

        logObserver = defaultScope.launch {
            Identity.logLevelFlow.collect {
                // This line is judged against the old threshold and the line after the assignment
                // against the new one. With the old level ERROR and the new level DEBUG, only the
                // second message prints.
                d(TAG, "setting log level to $it")
                logLevel = it
                d(TAG, "log level has been updated $it")
            }
        }
    }
}
