package unnamed

/**
 * Supplies the authorization header of the content API's requests, chosen by the request's full
 * URL: [rewrite] gives the header to send (null sends the request unchanged), [refresh] renews the
 * credentials after the server refused them and gives the header to retry with (null gives up).
 */
interface AuthProvider2 {
    fun rewrite(url: String): HeaderRewrite?

    fun refresh(url: String): HeaderRewrite?
}

/** A header that replaces every header of the same name on a request. */
data class HeaderRewrite(val name: String, val value: String)
