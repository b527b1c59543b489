package unnamed

import android.net.Uri

class UriHandlerChain(
  val handlers: List<UriHandler>,
  val parent: UriHandlerChain? = null,
) {
  /**
   * Returns the first non-null result of this chain's handlers for [uri], falling back to the parent chain.
   */
  fun resolve(uri: Uri): (() -> Any)? {
    // Handlers are tried lazily in list order, and none after the first non-null result runs. The
    // parent is consulted only when every handler here returns null.
    return handlers.asSequence().mapNotNull { handler -> resolveHandler(uri, handler) }.firstOrNull() ?: parent?.resolve(uri)
  }

  companion object {
    private fun resolveHandler(uri: Uri, handler: UriHandler): (() -> Any)? = handler.resolve(uri)
  }
}
