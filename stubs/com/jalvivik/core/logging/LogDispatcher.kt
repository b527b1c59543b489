// Stand-in for the vendor core library's log dispatcher (com.jalvivik.core.logging), which no
// registry serves. The one-letter members are the forms the SDK's callers use: a (warning), e
// (debug), f (an error with its throwable); the companion holds the static forms.
package com.jalvivik.core.logging

interface LogDispatcher {
    fun <T> log(source: Any, name: String, data: T? = null, logLevel: LogLevel = LogLevel.DEBUG, isPublic: Boolean = false)

    fun logError(throwable: Throwable, source: Any? = null, message: String? = null, isPublic: Boolean = false) {
        log(source ?: this, message ?: (throwable.message ?: throwable.javaClass.simpleName), throwable, LogLevel.ERROR, isPublic)
    }

    fun logEvent(source: Any, name: String, isPublic: Boolean = false) = log<Any>(source, name, null, LogLevel.DEBUG, isPublic)

    fun a(source: Any, name: String, data: Any? = null) = log(source, name, data, LogLevel.WARN)

    fun e(source: Any, name: String, data: Any? = null) = log(source, name, data, LogLevel.DEBUG)

    fun f(throwable: Throwable) = logError(throwable)

    companion object {
        fun log(dispatcher: LogDispatcher, source: Any, name: String, data: Any? = null) =
            dispatcher.log(source, name, data, LogLevel.TRACE)

        fun d(dispatcher: LogDispatcher, source: Any, name: String, data: Any? = null) =
            dispatcher.log(source, name, data, LogLevel.DEBUG)

        fun i(dispatcher: LogDispatcher, source: Any, name: String, data: Any? = null) =
            dispatcher.log(source, name, data, LogLevel.INFO)

        fun info(dispatcher: LogDispatcher, source: Any, name: String) =
            dispatcher.log(source, name, null, LogLevel.INFO)

        fun error(dispatcher: LogDispatcher, source: Any, name: String, throwable: Throwable? = null) =
            dispatcher.log(source, name, throwable, LogLevel.ERROR)

        fun e(dispatcher: LogDispatcher, throwable: Throwable) = dispatcher.logError(throwable)

        fun e(dispatcher: LogDispatcher, source: Any, name: String, data: Any? = null) =
            dispatcher.log(source, name, data, LogLevel.ERROR)
    }
}
