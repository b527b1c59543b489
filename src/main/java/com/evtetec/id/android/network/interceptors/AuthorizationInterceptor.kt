package com.evtetec.id.android.network.interceptors

import com.evtetec.id.android.core.deviceregistration.RegisteredDeviceHolder
import com.evtetec.id.android.core.guest.GuestHolder
import com.evtetec.id.android.core.logging.Stumper
import com.evtetec.id.android.core.token.Token
import com.evtetec.id.android.dependencyinjection.DIDagger
import com.evtetec.id.android.session.Session
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import unnamed.ErrorLogger

/**
 * Adds the registered device headers to every request and, except for refresh token requests,
 * replaces the Authorization header with the Bearer token belonging to the current guest.
 */
internal class AuthorizationInterceptor @Inject constructor(sessionProvider: Provider<Session>) : Interceptor {
    private val sessionProvider: Provider<Session>

    companion object {
        private const val TAG = "AuthorizationInterceptor"
        const val DEVICE_ID_HEADER = "Device-ID"
        const val DEVICE_TOKEN_HEADER = "X-Disney-Identity-Device-Token"
        private const val HEADER_NAME_AUTHORIZATION = "Authorization"
        private const val BEARER_PREFIX = "BEARER"
    }

    @Inject
    internal lateinit var guestHolder: GuestHolder

    @Inject
    internal lateinit var deviceHolder: RegisteredDeviceHolder
    @Inject
    internal lateinit var stumper: Stumper

    init {
        DIDagger.component.inject(this)
        this.sessionProvider = sessionProvider
    }

    /**
     * Ensures the access token is valid, using it if so, or refreshing it and using that value if not.
     */
    private fun addAuthorizationHeader(request: Request): Request {
        val newRequestBuilder = request.newBuilder()

        var authorizationValue: String? = null

        val token = guestHolder.get()?.token

        if (token != null) {
            authorizationValue = if (isAccessTokenValid(token)) {
                "$BEARER_PREFIX ${token.accessToken}"
            } else {
                runBlocking {
                    sessionProvider.get().refreshToken()
                    val newToken = guestHolder.get()?.token
                    newToken?.let {
                        "$BEARER_PREFIX ${it.accessToken}"
                    }
                        ?: run {
                            stumper.e(
                                TAG,
                                "Failed to retrieve token during the interceptor process."
                            )
                            ErrorLogger.log(
                                "Failed to retrieve token during the interceptor process."
                            )
                            null
                        }
                }
            }
        }

        return newRequestBuilder.removeHeader(HEADER_NAME_AUTHORIZATION).apply {
            authorizationValue?.let { value ->  header(HEADER_NAME_AUTHORIZATION, value)  }
        }.build()
    }

    private fun isAccessTokenValid(token: Token): Boolean {
        val currentTimestampInMillis = System.currentTimeMillis()
        val expiresInMilli = token.expiresIn.toLong() * 1000
        return (token.createdAt + token.expiresIn) * 1000 - currentTimestampInMillis > (expiresInMilli * 0.1).toLong()
    }

    /**
     * Returns if the passed request is a refresh access token request.
     *
     * This is done by checking if the url ends with '/token' and if the request's string form contains 'refresh_token'.
     *
     * @param request request
     * @return whether request is refresh request
     */
    private fun isRefreshTokenRequest(request: Request): Boolean {
        val isTokenUrl = request.url.toString().endsWith("/token")
        val containsRefreshToken = request.toString().contains("refresh_token")

        return isTokenUrl && containsRefreshToken
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val newRequestBuilder = chain.request().newBuilder()

        deviceHolder.get()?.let { device ->
            newRequestBuilder.addHeader(DEVICE_ID_HEADER, device.deviceId)
            newRequestBuilder.addHeader(DEVICE_TOKEN_HEADER, device.assertion)
        }

        var request = newRequestBuilder.build()
        if (!isRefreshTokenRequest(request)) {
            request = addAuthorizationHeader(request)
        }

        return chain.proceed(request)
    }
}
