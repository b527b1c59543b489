package unnamed

import android.os.Parcelable

/**
 * The entity page's view state, as `EntitySearchPresenter` renders it and [EntityParams] folds the
 * [ContentAction]s of `PagedStateHolder` into it: the lead card, title and cards of the page, its
 * paging info (none loaded: no further page), load metadata (filters, sort options) and selected sort, whether the filter dialog
 * and the sort sheet are open, the selected tab, the saved list scroll and whether the cards last grew
 * by a further page. [pagingState] says which view the presenter shows.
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
    val furtherPage: Boolean = false,
) : EventPayload2 {
    /**
     * The compiled form of the defaulted constructor in the twelve-value form `SearchEntityModule` calls: each set
     * bit of [mask] (1 lead, 2 title, 4 items, 8 pagingInfo, 32 loadMeta, ... 1024 scrollState) takes the default.
     * Its twelfth value (bit 2048) is not kept: no file reads it.
     */
    constructor(
        lead: FeedLead?, title: String?, items: List<Any>?, pagingInfo: Request2?, pagingState: PagingState,
        loadMeta: LoadMeta?, sortParams: PagingParams?, hasFilters: Boolean, sortEnabled: Boolean, selectedTab: Int,
        scrollState: Parcelable?, twelfth: Boolean, mask: Int, marker: Any?,
    ) : this(
        if (mask and 1 != 0) null else lead,
        if (mask and 2 != 0) "" else title!!,
        if (mask and 4 != 0) emptyList() else items!!,
        if (mask and 8 != 0) Request2.ByIdRequest("", null) else pagingInfo!!,
        pagingState,
        if (mask and 32 != 0) null else loadMeta,
        if (mask and 64 != 0) null else sortParams,
        if (mask and 128 != 0) false else hasFilters,
        if (mask and 256 != 0) false else sortEnabled,
        if (mask and 512 != 0) 0 else selectedTab,
        if (mask and 1024 != 0) null else scrollState,
    )

    /** A further page can be asked for. */
    val hasMore: Boolean get() = pagingInfo.hasMore
}
