package unnamed

import android.os.Parcelable

/**
 * What the entity page's view sends into its cycle; `PagedStateHolder` turns each into the
 * [ContentAction]s its reducer folds. The queries are the entity page's URL, the items its selected
 * filters.
 */
sealed class Dependency : ActionEvent {
    data class SelectItem(val scrollState: Parcelable?) : Dependency()

    data class ReportLoad(val entry: ComponentAction) : Dependency()

    data class LoadPage(val topicId: String, val pageIndex: Int) : Dependency()

    data class SearchQuery(val query: String, val pagingParams: PagingParams, val items: List<Filter>) : Dependency()

    data class SetItems(val query: String, val items: List<Filter>, val pagingParams: PagingParams?) : Dependency()

    data class RefreshAll(val query: String, val pagingParams: PagingParams? = null, val items: List<Filter> = emptyList()) : Dependency() {
        /** The compiled defaulted form Java calls (`SearchEntityModule`): mask bit 2 takes no sort, 4 no filters. */
        constructor(query: String, pagingParams: PagingParams?, items: List<Filter>?, mask: Int, marker: Any?) :
            this(query, if (mask and 2 != 0) null else pagingParams, if (mask and 4 != 0) emptyList() else items!!)
    }

    data class RequestData(val pagingParams: PagingParams?, val items: List<Filter>, val request: Request2) : Dependency()

    data class Navigate(val query: String, val pagingParams: PagingParams? = null, val items: List<Filter> = emptyList()) : Dependency() {
        /** The compiled defaulted form Java calls (`SearchEntityModule`): mask bit 2 takes no sort, 4 no filters. */
        constructor(query: String, pagingParams: PagingParams?, items: List<Filter>?, mask: Int, marker: Any?) :
            this(query, if (mask and 2 != 0) null else pagingParams, if (mask and 4 != 0) emptyList() else items!!)
    }

    object Retry : Dependency()
    object Dismiss : Dependency()
    object Reload : Dependency()
    object Clear : Dependency()
    object Expand : Dependency()
    object Collapse : Dependency()
}
