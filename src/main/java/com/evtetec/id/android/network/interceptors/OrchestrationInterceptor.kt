package com.evtetec.id.android.network.interceptors

import com.evtetec.id.android.core.logging.Stumper
import com.evtetec.id.android.core.utilities.GsonUtils
import com.evtetec.id.android.network.OrchestrationResponse
import java.io.IOException
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody

/**
 * Used to simplify the clients response handling by validating the server's response.
 */
internal class OrchestrationInterceptor : Interceptor {

    @Inject
    internal lateinit var stumper: Stumper

    /**
     * Parses the [responseBody] for any error messages.
     *
     * Logs an error message if the body cannot be parsed.
     */
    private fun handleOrchestrationErrors(responseBody: ResponseBody?) {
        val gson = GsonUtils.createStandardGson()

        val json = responseBody?.string()

        try {
            val orchestrationResponse = gson.fromJson(json, OrchestrationResponse::class.java)
            val orchestrationResponseErrors = orchestrationResponse.errors

            orchestrationResponseErrors.isNullOrEmpty()

        } catch (ex: Exception) {
            Stumper.e(TAG, "Exception  ${ex.message}")
        }
    }

    @Throws(IOException::class)
    private fun validateResponse(response: Response): Response {
        val originalBody = response.body

        // Valid if content-length is 0
        if (originalBody!!.contentLength() == 0L) {
            val emptyBody = "{}".toResponseBody(originalBody.contentType())
            originalBody.close()
            return response.newBuilder().body(emptyBody).build()
        }

        // Restore the content and return the response again
        val bodyString = originalBody.string()
        originalBody.close()

        val responseBody: ResponseBody = bodyString.toResponseBody(originalBody.contentType())
        return response.newBuilder().body(responseBody).build()
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        return validateResponse(chain.proceed(chain.request()))
    }

    companion object {
        private const val TAG = "OrchestrationInterceptor"
    }
}
