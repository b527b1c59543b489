/*
 * Takes each line from an OkHttp HttpLoggingInterceptor and sends it to the injected Stumper under
 * one fixed tag, at the level and category held at that moment. Both settings are atomic
 * references, so another thread can change them between lines. Injection runs in init, so stumper
 * is set before log can run.
 */
package com.evtetec.id.android.core.logging

import com.evtetec.id.android.Identity
import com.evtetec.id.android.dependencyinjection.DIDagger
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject
import okhttp3.logging.HttpLoggingInterceptor

internal open class NetworkStumper : HttpLoggingInterceptor.Logger {

    companion object {
        private const val NETWORK_LOG_TAG = "HttpLoggingInterceptor"
    }

    @Inject
    internal lateinit var stumper: Stumper

    val logLevel: AtomicReference<LogLevel> = AtomicReference(Identity.logLevel)
    val category: AtomicReference<LogCategory> = AtomicReference(LogCategory.DEFAULT)

    // Called by HttpLoggingInterceptor for each line it logs
    override fun log(message: String) {
        val category = this.category.get()
        val level = logLevel.get()
        when (level) {
            // NONE drops the line. The other levels still pass Stumper's own filter, so DEBUG here
            // with Stumper.logLevel at ERROR prints nothing.
            LogLevel.NONE -> {}
            LogLevel.TRACE -> stumper.trace(NETWORK_LOG_TAG, message, category)
            LogLevel.DEBUG -> stumper.debug(NETWORK_LOG_TAG, message, category)
            LogLevel.INFO -> stumper.info(NETWORK_LOG_TAG, message, category)
            LogLevel.WARN -> stumper.warn(NETWORK_LOG_TAG, message, category)
            LogLevel.ERROR -> stumper.error(NETWORK_LOG_TAG, message, category)
        }
    }

    init {
        DIDagger.component.inject(this)
    }
}
