package unnamed

/**
 * Where an entity's pages stand, as `PagedStateHolder` loads them and the entity page's state keeps
 * it: the page's key ([ByKeyRequest.key], [ByIdRequest.id]: the page's URL) and the cursor of the
 * page after it ([name]; none: no further page, nothing to load). A further page is asked for with
 * the state's request, and its result carries the request of the page after it.
 */
sealed class Request2 {
    abstract val name: String?

    /** A further page can be asked for. */
    val hasMore: Boolean get() = name != null

    /** The entity page's name for [hasMore]: the request names a further page, so it can be sent. */
    val isComplete: Boolean get() = name != null

    data class ByKeyRequest(val key: String, override val name: String?) : Request2()

    data class ByIdRequest(val id: String, override val name: String?) : Request2()
}
