package unnamed

/**
 * How a feed request is made: the first load (with the entry it opens at, sent as `entry-id`) or a
 * further page (its cursor, size and the ids to leave out). The feed processor of another version
 * names them `Initial` (its `requestId`) and `Paged`.
 */
sealed class ModelConfig {
    data class EntryIdParams @JvmOverloads constructor(val entryId: String? = null) : ModelConfig()

    data class PageParams(val cursor: String?, val pageSize: Int?, val ids: List<String> = emptyList()) : ModelConfig()
}
