/*
 * Tags network traffic statistics with the current thread's id, cut to Int, then passes each
 * request on unchanged.
 */
package com.jalvivik.nve.player

import android.net.TrafficStats
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

internal class ADKNetworkInterceptor() : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        TrafficStats.setThreadStatsTag(Thread.currentThread().id.toInt())
        return chain.proceed(chain.request())
    }
}
