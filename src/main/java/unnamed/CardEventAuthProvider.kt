package unnamed

/**
 * The content API's authorization from the app's session (`NetworkModule.createErrorHandler`'s
 * `hydraClient`): a request carries the session's latest token as a bearer token (none while
 * there is no session); a refused one is retried with the token the session renews.
 */
class CardEventAuthProvider(private val session: CardEventStream) : AuthProvider2 {

    override fun rewrite(url: String): HeaderRewrite? =
        session.observeTokens().firstElement().blockingGet()?.stringToken?.let(::authorization)

    override fun refresh(url: String): HeaderRewrite? =
        session.refresh().onErrorReturnItem("").blockingGet().let(::authorization)

    private fun authorization(token: String): HeaderRewrite? =
        if (token.isEmpty()) null else HeaderRewrite("Authorization", bearerToken(token))
}
