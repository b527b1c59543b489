// Stand-in for the vendor core library's request (com.jalvivik.core.networking), which no registry
// serves: an OkHttp request builder with the client that sends it, how its response is read and
// its timeouts.
package com.jalvivik.core.networking

import com.jalvivik.core.networking.handlers.ResponseTransformer
import java.util.concurrent.TimeUnit
import okhttp3.EventListener
import okhttp3.OkHttpClient

class Request(
    val client: OkHttpClient,
    val builder: okhttp3.Request.Builder,
    val transformer: ResponseTransformer,
    val timeout: Long,
    val readTimeout: Long,
    val writeTimeout: Long,
    val connectTimeout: Long,
    val timeUnit: TimeUnit,
    val eventForwarder: Any?,
    val eventListener: EventListener?
)
