package com.jalnovo.sdk.internal.logging

import com.jalvivik.core.logging.LogLevel
import com.jalnovo.sdk.internal.service.ServiceTransaction

/**
 *  A static variant of the transaction-bound logger that allows a single application transaction id
 *  to be inserted to a log within its lifecycle.
 */
internal object StaticLogger {
    var transaction: ServiceTransaction? = null
        set(value) {
            // The field is set before logging so the message carries the new transaction's id.
            field = value
            // Only a non-null assignment is logged, through the transaction just assigned;
            // clearing to null logs nothing.
            value?.log(StaticLogger,"Session log transaction ID assigned", transaction?.id.toString(), LogLevel.INFO, false)
        }

    /**
     * Logs a message through the assigned transaction, if there is one.
     * @param source The source of the message
     * @param name The name of the message
     * @param data The data of the message
     * @param logLevel The level of the message from the logging config
     * @param isPublic Whether the message is public to the external logging observer (default false)
     */
    fun <T> log(source: Any, name: String, data: T? = null, logLevel: LogLevel = LogLevel.TRACE, isPublic: Boolean = false) {
        // With no transaction assigned, the message is silently dropped.
        transaction?.log(source, name, data, logLevel, isPublic)
    }
}
