package unnamed

import android.net.Uri

/**
 * One link of a [UriHandlerChain]: for a [Uri] it owns, the action that opens it; null otherwise.
 */
fun interface UriHandler {
    fun resolve(uri: Uri): (() -> Any)?
}
