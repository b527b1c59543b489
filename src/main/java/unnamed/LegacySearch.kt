/*
 * Models a paged search that is made either from a URL or from a free-text query, with one copy
 * function that keeps whichever variant it is called on.
 */
package unnamed

/**
 * copy dispatches on the runtime subtype, so the result is always the same variant; on a
 * LegacySearchByUrl the url is carried over unchanged because copy has no url parameter.
 */
sealed class LegacySearch {
    abstract val query: String
    abstract val nextPage: String?
    abstract val totalCount: Int?
    abstract val pagingEnabled: Boolean
    abstract val hasPreviousPage: Boolean
    /**
     * Nullable, so it holds three states: true, false and not set.
     */
    abstract val autoCorrect: Boolean?

    fun copy(
        query: String = this.query,
        nextPage: String? = this.nextPage,
        pagingEnabled: Boolean = this.pagingEnabled,
        hasPreviousPage: Boolean = this.hasPreviousPage,
        totalCount: Int? = this.totalCount,
        autoCorrect: Boolean? = this.autoCorrect,
    ): LegacySearch =
        when (this) {
            is LegacySearchByUrl ->
                LegacySearchByUrl(url, query, nextPage, totalCount, pagingEnabled, hasPreviousPage, autoCorrect)
            is LegacySearchByQuery ->
                LegacySearchByQuery(query, nextPage, totalCount, pagingEnabled, hasPreviousPage, autoCorrect)
        }

    /**
     * Every field has a default, so LegacySearchByUrl() has an empty url and query, no next page
     * or total, and paging and previous-page both off.
     */
    data class LegacySearchByUrl(
        val url: String = "",
        override val query: String = "",
        override val nextPage: String? = null,
        override val totalCount: Int? = null,
        override val pagingEnabled: Boolean = false,
        override val hasPreviousPage: Boolean = false,
        override val autoCorrect: Boolean? = null,
    ) : LegacySearch()

    /**
     * Has the same fields as the URL variant except url, so copy maps every parameter straight
     * across.
     */
    data class LegacySearchByQuery(
        override val query: String = "",
        override val nextPage: String? = null,
        override val totalCount: Int? = null,
        override val pagingEnabled: Boolean = false,
        override val hasPreviousPage: Boolean = false,
        override val autoCorrect: Boolean? = null,
    ) : LegacySearch()
}
