package unnamed

/** The two caches the application restores at its start from their saved items, the primary first. */
interface Caches {
    val primaryCache: Cache
    val primaryItems: List<Any>
    val secondaryCache: Cache
    val secondaryItems: List<Any>

    fun interface Cache {
        fun restore(items: List<Any>)
    }
}
