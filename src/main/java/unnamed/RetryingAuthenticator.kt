package unnamed

import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 * Answers an authentication challenge with the header [provider] renews, at most [maxRetry] times
 * for one request; then the refused response stands.
 */
class RetryingAuthenticator(private val maxRetry: Int, private val provider: AuthProvider2) : Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? {
        var attempts = 1
        var prior = response.priorResponse
        while (prior != null) {
            attempts++
            prior = prior.priorResponse
        }
        if (attempts > maxRetry) return null
        val request = response.request
        val header = provider.refresh(request.url.toString()) ?: return null
        return request.newBuilder().header(header.name, header.value).build()
    }
}
