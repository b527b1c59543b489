/*
 * Builds one User-Agent string from the SDK version and the device's release, manufacturer and
 * model, and adds it to every request. Each part is first filtered to tab and printable ASCII.
 */
package com.evtetec.id.android.network.interceptors

import android.os.Build
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * Adds a User-Agent header to our network requests.
 */
internal class UserAgentInterceptor : Interceptor {

    companion object {

        /**
         * Computed once, when the companion object is first used. For example, release "14",
         * manufacturer "M" and model "N" give "IdentitySDK/5.0.1 (Build 2024; Android 14; M N)".
         */
        val userAgent: String =
            "IdentitySDK/${safeValue("5.0.1")} (Build 2024; Android ${
                safeValue(Build.VERSION.RELEASE)}; ${
                safeValue(Build.MANUFACTURER)} ${
                safeValue(Build.MODEL)})"

        /**
         * Keeps only tab and the characters within 0x20 thru 0x7e.
         */
        private fun safeValue(value: String): String {
            val stringBuilder = StringBuilder()
            for (char in value) {
                // Other characters are dropped, so "Café" becomes "Caf". This keeps header values
                // to characters OkHttp accepts.
                if (char == '\t' || char in '\u0020'..'\u007e') {
                    stringBuilder.append(char)
                }
            }

            return stringBuilder.toString()
        }

    }


    override fun intercept(chain: Interceptor.Chain): Response {
        val newRequestBuilder = chain.request().newBuilder()

        // addHeader appends, so any User-Agent header already on the request is kept next to this
        // one.
        newRequestBuilder.addHeader("User-Agent", userAgent)

        return chain.proceed(newRequestBuilder.build())
    }

}
