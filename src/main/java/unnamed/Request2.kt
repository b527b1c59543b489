package unnamed

/**
 * A further page of an entity, as `PagedStateHolder` loads it: from a cursor ([ByKeyRequest], with
 * the selected filters and sort) or from an id ([ByIdRequest]), under the page's URL [name] (none:
 * nothing to load).
 */
sealed class Request2 {
    abstract val name: String?

    data class ByKeyRequest(val key: String, override val name: String?) : Request2()

    data class ByIdRequest(val id: String, override val name: String?) : Request2()
}
