package unnamed

import android.os.Parcelable

/**
 * What the legacy search's processor ([SearchEffects]) yields for each intent, and the reducer
 * folds into [LegacySearchViewState].
 */
sealed class SearchViewState : UiAction {
    /** The next page of a paged search: its results and the paging info after it. */
    data class Fetched(val results: List<*>, val item: Item) : SearchViewState()

    /** A filter's results, [filterSelected] the filter's position. */
    data class Success(val results: List<*>, val filterSelected: Int, val item: Item) : SearchViewState()

    /** A query's first page with its filters. */
    data class Loaded(val query: String, val results: List<*>, val filters: List<*>, val item: Item) : SearchViewState()

    data class QueryTooShort(val query: String) : SearchViewState()

    data class ScrollSaved(val scrollState: Parcelable?) : SearchViewState()

    data class NavigateTo(val cardAction: ComponentAction) : SearchViewState()

    /** A failed filter or query: the position to stay on. */
    data class Paging(val filterSelected: Int) : SearchViewState()

    object Cleared : SearchViewState()

    object Reset : SearchViewState()

    object Dismissed : SearchViewState()

    object ErrorState : SearchViewState()

    sealed class Loading : SearchViewState() {
        data class PageLoading(val filterSelected: Int?) : Loading()

        object Idle : Loading()

        object Refreshing : Loading()
    }

    /**
     * The paging info after a response: [value] the next page's cursor (null when there is none),
     * [flag] whether there is a previous page, [count] the total.
     */
    sealed class Item {
        data class QueryItem(
            val query: String,
            val value: String?,
            val flag: Boolean?,
            val count: Int?,
            val autoCorrect: Boolean?,
        ) : Item()

        data class UrlItem(
            val url: String,
            val query: String = "",
            val value: String?,
            val flag: Boolean?,
            val count: Int?,
            val autoCorrect: Boolean?,
        ) : Item() {
            /** The compiled form of the defaulted constructor, as Java calls it: bit 2 of [mask] takes the default query. */
            constructor(
                url: String,
                query: String?,
                value: String?,
                flag: Boolean?,
                count: Int?,
                autoCorrect: Boolean?,
                mask: Int,
                marker: Any?,
            ) : this(url, if (mask and 2 != 0) "" else query!!, value, flag, count, autoCorrect)
        }
    }
}
