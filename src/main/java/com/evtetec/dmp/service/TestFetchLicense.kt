/*
 * Fetches a license by a direct HTTP POST to licenseUrl, sending the raw challenge with fixed
 * headers and licenseToken as Authorization. The challenge and the response are Base64-encoded
 * only for the debug logs; the bytes sent and returned stay raw.
 */
package com.evtetec.dmp.service

import com.evtetec.dmp.internal.utils.runCancellableCatching
import java.net.HttpURLConnection
import java.net.URL
import java.util.Base64
import unnamed.LogLevel2
import unnamed.log

internal class TestFetchLicense(
    private val licenseUrl: String,
    private val licenseToken: String
) : FetchLicense {
    override suspend fun execute(challenge: ByteArray) = runCancellableCatching {
        val encodedChallenge = Base64.getEncoder().encodeToString(challenge)
        log(LogLevel2.DEBUG) { "fetchLicense, challenge = $encodedChallenge" }
        val urlConnection = URL(licenseUrl).openConnection() as HttpURLConnection
        urlConnection.requestMethod = "POST"
        urlConnection.addRequestProperty("Content-Type", "application/octet-stream")
        urlConnection.addRequestProperty("Authorization", licenseToken)
        urlConnection.addRequestProperty("Accept", "application/vnd.media-service+json; version=2")
        urlConnection.addRequestProperty("x-bamtech-partner", "launchpad")
        urlConnection.addRequestProperty("User-Agent", "steamboat/android/android_poc")
        // doOutput must be set before outputStream is fetched, so that the connection accepts a
        // request body.
        urlConnection.doOutput = true
        val oStream = urlConnection.outputStream
        oStream.write(challenge, 0, challenge.size)
        // Reading responseCode completes the request. Only 200 returns the body, so a 403 fails
        // with "Post request failed with 403".
        when (val responseCode = urlConnection.responseCode) {
            200 -> {
                val response = urlConnection.inputStream.readBytes()
                val encodedResponse = Base64.getEncoder().encodeToString(response)
                log(LogLevel2.DEBUG) { "fetchLicense, response = $encodedResponse" }
                response
            }

            else -> throw FetchDrmLicenseException("Post request failed with $responseCode")
        }
    }
}
