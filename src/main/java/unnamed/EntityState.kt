package unnamed

import android.os.Parcelable

/**
 * The entity page's view state, as `EntitySearchPresenter` renders it and [EntityParams] folds the
 * [ContentAction]s of `PagedStateHolder` into it: the lead card, title and cards of the page, its
 * paging info (none loaded: no further page), load metadata (filters, sort options) and selected sort, whether the filter dialog
 * and the sort sheet are open, the selected tab and the saved list scroll. [pagingState] says which
 * view the presenter shows.
 */
data class EntityState(
    val lead: FeedLead? = null,
    val title: String = "",
    val items: List<Any> = emptyList(),
    val pagingInfo: Request2 = Request2.ByIdRequest("", null),
    val pagingState: PagingState,
    val loadMeta: LoadMeta? = null,
    val sortParams: PagingParams? = null,
    val hasFilters: Boolean = false,
    val sortEnabled: Boolean = false,
    val selectedTab: Int = 0,
    val scrollState: Parcelable? = null,
) : EventPayload2 {
    /** A further page can be asked for. */
    val hasMore: Boolean get() = pagingInfo.hasMore
}
