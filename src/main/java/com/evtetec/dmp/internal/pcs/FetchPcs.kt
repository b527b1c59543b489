/*
 * Fetches the PCS configuration for one player framework: the config formats the URL, OkHttp runs
 * the request, and Moshi parses the body into a Pcs that becomes a PcsResponse along with the raw
 * body and URL. Debug and error messages go only to installed loggers that accept the priority and
 * tag. Any Exception, whether from the network, an HTTP error status or parsing, is caught and
 * produces a default PcsResponse instead of being thrown.
 */
package com.evtetec.dmp.internal.pcs

import com.evtetec.dmp.pcs.PcsClientConfig
import com.squareup.moshi.Moshi
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException
import unnamed.DefaultDispatcher
import unnamed.LogLevel2
import unnamed.Logger2
import unnamed.StackTraces
import unnamed.LogTags.tagOf

/**
 * Builds the PCS url with [toFormattedUrl], requests it and parses the body into a [PcsResponse].
 * Any failure is logged and yields an empty [PcsResponse].
 */
internal suspend fun OkHttpClient.fetchPcs(config: PcsClientConfig, framework: PlayerFramework): PcsResponse {
    // The request runs on DefaultDispatcher rather than the caller's context, and the value of the
    // try or catch branch becomes the function's result.
    return withContext(DefaultDispatcher) {
        try {
            val url = config.toFormattedUrl(framework)

            // Only the installed loggers that accept this priority and tag receive the message
            val debugPriority = LogLevel2.DEBUG
            if (Logger2.isInstalled()) {
                // Here this is the withContext coroutine scope, not the OkHttpClient receiver.
                val tag = tagOf(this)
                val loggers = Logger2.loggers().filter { it.isLoggable(debugPriority, tag) }
                if (loggers.isNotEmpty()) {
                    // beforeLog runs once per message, and only when at least one logger will
                    // receive it.
                    Logger2.beforeLog()
                    val message = "PCS request: $url"
                    for (logger in loggers) {
                        logger.log(debugPriority, tag, message)
                    }
                }
            }

            val request =
                Request.Builder()
                    .url(url)
                    .build()
            // execute blocks until the response arrives and throws IOException on network failure,
            // which the catch turns into an empty result.
            val response = newCall(request).execute()

            // isSuccessful covers codes 200 to 299, so a 404 closes the response and throws, and
            // the catch then returns an empty PcsResponse.
            if (!response.isSuccessful) {
                response.close()
                throw IOException("Request failed: ${response.code} ${response.message}")
            }

            val resp = response.body!!.string()

            // A JSON null body makes fromJson return null, and the resulting NullPointerException
            // from the null assertion is also handled by the catch.
            resp.let(Moshi.Builder().build().adapter(Pcs::class.java)::fromJson)!!.toPcsResponse(
                framework,
                resp,
                url.toString()
            )
        } catch (e: Exception) {
            val errorPriority = LogLevel2.ERROR
            if (Logger2.isInstalled()) {
                val tag = tagOf(this)
                val loggers = Logger2.loggers().filter { it.isLoggable(errorPriority, tag) }
                if (loggers.isNotEmpty()) {
                    Logger2.beforeLog()
                    val message = "PCS request failed due to: ${StackTraces.asString(e) ?: ""}"
                    for (logger in loggers) {
                        logger.log(errorPriority, tag, message)
                    }
                }
            }
            // This default-constructed response is what callers get for every failure.
            PcsResponse()
        }
    }
}
