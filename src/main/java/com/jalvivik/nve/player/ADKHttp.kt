/*
 * Carries HTTP requests from native player code out through one shared OkHttp client. It returns
 * an ADKHttpResponse at once, which the callbacks fill in later and hand back to native code
 * through eventListener.onResponse. GET URLs starting with dss are read from offlineStreamFactory
 * on a new thread instead of the network. Transport failures and unreadable bodies become status
 * 408 with an empty body, and local misses become 404. The client is built in the companion's
 * init, after eventListener exists, and reports header arrival keyed by the request tag that holds
 * nativeId.
 */
package com.jalvivik.nve.player

import androidx.annotation.Keep
import java.io.FileNotFoundException
import java.io.IOException
import java.net.HttpURLConnection
import java.util.Locale
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Headers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import unnamed.Logger
import kotlin.NotImplementedError as awg

class ADKHttp {
    companion object {
        /**
         * Shared by every request and built once in init; GET failures clear its connection pool.
         */
        internal var mainClient: OkHttpClient
        /**
         * Must be set before any dss URL is requested, or loadLocalResponse reports 404.
         */
        var offlineStreamFactory: OfflineStreamFactory? = null

        @Keep
        @JvmStatic
        fun httpGet(nativeId: Int, url: String, headers: Array<String>, timeout: Long): ADKHttpResponse {

            val adkHeaders = Headers.Builder()

            headers.forEach {
                // Splits on the first colon only, so "Host: a:b" keeps "a:b" as the value.
                // "X-Empty:" loses its empty tail, has one part and is skipped.
                val header = it.split(Regex(":"), 2).dropLastWhile { it.isEmpty() }.toTypedArray()

                if (header.size == 2) {
                    val headerValue = header.get(0).trim()
                    val headerField = header.get(1).trim()

                    // User-Agent replaces any earlier value, while other names accumulate, so
                    // repeated headers are all sent. The match here is case-sensitive, unlike in
                    // httpPost.
                    if (headerValue == "User-Agent") {
                        adkHeaders.set(headerValue, headerField)
                    } else {
                        adkHeaders.add(headerValue, headerField)
                    }
                }
            }

            val adkResponse = ADKHttpResponse(nativeId, url)

            // Also matches dsss URLs. The response is returned unfilled, and loadLocalResponse
            // notifies native code when it is done.
            if (url.startsWith("dss")) {
                Thread { loadLocalResponse(url, adkResponse) }.start()
                return adkResponse
            }

            // The tag carries nativeId so ADKHttpListener.responseHeadersEnd can read it back as
            // an Int.
            val request = Request.Builder()
                .url(url)
                .headers(adkHeaders.build())
                .tag(nativeId)
                .build()

            mainClient.newCall(request).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    Logger.root.tag("adk_httpx")
                        .error("onFailure(Exception: $e). URL: ${call.request().url}")
                    //handle failure

                    adkResponse.body = ByteArray(0)
                    // Any IOException, including a timeout or refused connection, is reported as
                    // 408 with an empty body. Evicting the pool makes later calls open fresh
                    // connections.
                    adkResponse.status = HttpURLConnection.HTTP_CLIENT_TIMEOUT

                    eventListener.onResponse(adkResponse)
                    mainClient.connectionPool.evictAll()
                }

                override fun onResponse(call: Call, response: Response) {
                    // Headers are flattened into name, value pairs: n headers fill 2n slots, with
                    // the name at 2i and the value at 2i+1.
                    adkResponse.headers = arrayOfNulls(response.headers.size * 2)

                    for (i in 0 until response.headers.size) {
                        adkResponse.headers[i * 2] = response.headers.name(i)
                        adkResponse.headers[i * 2 + 1] = response.headers.value(i)
                    }

                    adkResponse.status = response.code

                    try {
                        // Reading the whole body can fail partway; the real status code is then
                        // overwritten with 408.
                        adkResponse.body = response.body?.bytes() ?: ByteArray(0)
                        response.body?.close()
                    } catch (e: Exception) {
                        Logger.root.tag("adk_httpx")
                            .error("onResponse(Exception: $e). URL: ${adkResponse.requestUrl}")
                        adkResponse.status = HttpURLConnection.HTTP_CLIENT_TIMEOUT
                        adkResponse.body = ByteArray(0)
                        mainClient.connectionPool.evictAll()
                    }

                    // priorResponse exists only when OkHttp followed a redirect or retry. On a
                    // redirect, effectiveUrl becomes the final URL; otherwise it stays the request
                    // URL.
                    response.priorResponse?.let {
                        if (it.isRedirect==true) {
                            adkResponse.effectiveUrl = response.request.url.toString()
                            Logger.root.tag("adk_httpx")
                                .debug("URL redirected from ${adkResponse.requestUrl} to ${adkResponse.effectiveUrl}")
                        }
                    }
                    // Runs on an OkHttp dispatcher thread, so native code is called back there.
                    eventListener.onResponse(adkResponse)
                }
            })

            return adkResponse
        }

        @Keep
        @JvmStatic
        fun httpPost(
            nativeId: Int,
            url: String,
            headers: Array<String>,
            postBody: ByteArray,
            contentType: String,
            timeout: Long
        )
                : ADKHttpResponse {

            val adkHeaders = Headers.Builder()

            // A content-type header overrides the parameter, and with several the last one wins.
            // toMediaType throws on a malformed value before the call starts.
            var foundContentType: String = contentType

            headers.forEach { headerString ->
                val header = headerString.split(Regex(":"), 2).dropLastWhile { it.isEmpty() }.toTypedArray()

                if (header.size == 2) {
                    // Names are lowercased before matching and are sent lowercased.
                    val headerValue = header[0].lowercase(Locale.ROOT).trim()
                    val headerField = header[1].trim()

                    if (headerValue == "user-agent") {
                        adkHeaders.set(headerValue, headerField)
                    } else {
                        adkHeaders.add(headerValue, headerField)
                    }

                    if (headerValue == "content-type") {
                        foundContentType = headerField
                    }

                }
            }

            val adkResponse = ADKHttpResponse(nativeId, url)

            val request = Request.Builder()
                .url(url)
                .headers(adkHeaders.build())
                .tag(nativeId)
                .post(postBody.toRequestBody(foundContentType.toMediaType()))
                .build()

            mainClient.newCall(request).enqueue(object : Callback {
                // Reports the same 408 with an empty body as httpGet, but keeps the connection
                // pool.
                override fun onFailure(call: Call, e: IOException) {
                    println("okhttp error: {${e}}")
                    adkResponse.body = ByteArray(0)
                    adkResponse.status = HttpURLConnection.HTTP_CLIENT_TIMEOUT
                    eventListener.onResponse(adkResponse)
                }

                override fun onResponse(call: Call, response: Response) {
                    adkResponse.headers = arrayOfNulls(response.headers.size * 2)

                    for (i in 0 until response.headers.size) {
                        adkResponse.headers[i * 2] = response.headers.name(i)
                        adkResponse.headers[i * 2 + 1] = response.headers.value(i)
                    }

                    adkResponse.status = response.code

                    try {
                        // Only IOException is caught; when the read succeeds, status stays the
                        // response code.
                        adkResponse.body = response.body?.bytes() ?: ByteArray(0)
                    } catch (e: IOException) {
                        println("okhttp error: {${e}}")
                        // As in httpGet, a body that cannot be read is reported as 408.
                        adkResponse.status = HttpURLConnection.HTTP_CLIENT_TIMEOUT
                        adkResponse.body = ByteArray(0)
                    }

                    eventListener.onResponse(adkResponse)
                }
            })


            return adkResponse
        }

        /**
         * Tries the redirect-aware lookup first and falls back to inputStream(url) if the factory
         * throws NotImplementedError. Success sets 200 with the file bytes. A missing factory or
         * any other error sets 404 and leaves the body empty. Native code is notified in every
         * case.
         */
        fun loadLocalResponse(url: String, response: ADKHttpResponse) {
            Thread.sleep(5)
            try {
                val urlStream = offlineStreamFactory?.inputStreamWithRedirectUrl(url)
                    ?: throw FileNotFoundException("offlineStreamFactory has not been set")
                val fileBytes = urlStream.inputStream.use { it.readBytes() }

                response.body = fileBytes
                response.status = HttpURLConnection.HTTP_OK

                urlStream.redirectUrl?.let { redirectedURLString ->
                    response.effectiveUrl = when {
                        redirectedURLString.startsWith("http://") -> redirectedURLString.replace("http://", "dss://")
                        redirectedURLString.startsWith("https://") -> redirectedURLString.replace("https://", "dsss://")
                        else -> redirectedURLString
                    }
                    Logger.root.tag("adk_httpx")
                        .debug("URL redirected from ${response.requestUrl} to ${response.effectiveUrl}")
                }

                urlStream.inputStream.close()
            } catch (notImplemented: awg) {
                try {
                    val inputStream = offlineStreamFactory?.inputStream(url)
                        ?: throw FileNotFoundException("offlineStreamFactory has not been set")
                    response.body = inputStream.use { it.readBytes() }
                    response.status = HttpURLConnection.HTTP_OK
                    inputStream.close()
                } catch (e: Exception) {
                    Logger.root.tag("adk_httpx")
                        .error("Error finding url locally: $url")
                    response.status = HttpURLConnection.HTTP_NOT_FOUND
                }
            } catch (e: Exception) {
                Logger.root.tag("adk_httpx")
                    .error("Error finding url locally: $url")
                response.status = HttpURLConnection.HTTP_NOT_FOUND
            }

            eventListener.onResponse(response)
        }

        /**
         * Declared before init, so it already exists when the client registers it as its OkHttp
         * event listener.
         */
        val eventListener = ADKHttpListener()

        /**
         * The 20-second call timeout bounds the whole exchange, and the client does not retry a
         * failed connection attempt.
         */
        init {
            mainClient = OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .callTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .cookieJar(MyCookieJar)
                .eventListener(eventListener)
                .addNetworkInterceptor(ADKNetworkInterceptor())
                .retryOnConnectionFailure(false)
                .build()
        }
    }
}
