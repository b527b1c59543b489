/*
 * Helpers that shut an OkHttp client down and give all four of a builder's timeouts one value.
 */
package com.evtetec.dmp.internal.util

import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import unnamed.Logger2
import unnamed.LogLevel2
import unnamed.StackTraces

internal fun OkHttpClient.shutdown() {
    // The executor accepts no new calls but finishes queued ones, and then idle pooled connections
    // are closed.
    dispatcher.executorService.shutdown()
    connectionPool.evictAll()
    try {
        // A failure to close the cache is only logged, so shutdown still returns normally.
        cache?.close()
    } catch (e: IOException) {
        Logger2.log(LogLevel2.WARN, "shutdownExt") { StackTraces.asString(e) ?: "" }
    }
}

internal fun OkHttpClient.Builder.withIdenticalTimeouts(timeoutMs: Long) = apply {
    connectTimeout(timeoutMs, TimeUnit.MILLISECONDS)
    readTimeout(timeoutMs, TimeUnit.MILLISECONDS)
    writeTimeout(timeoutMs, TimeUnit.MILLISECONDS)
    callTimeout(timeoutMs, TimeUnit.MILLISECONDS)
}
