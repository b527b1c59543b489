/*
 * Defines the closed set of UiAction values for loading and paging content, navigating, sort and
 * filter errors and screen state. Because the class is sealed, a `when` over ContentAction can
 * cover every case without an else branch.
 */
package unnamed

import android.os.Parcelable

sealed class ContentAction : UiAction {
    data class LoadContent(
        val leadItem: FeedLead?,
        val data: List<Any>,
        val pagingInfo: Request2,
        val collation: LoadMeta,
        val title: String,
        val selectedSort: PagingParams?
    ) : ContentAction()

    /**
     * Carries only data and paging info, unlike LoadContent, which also supplies the lead item,
     * collation, title and selected sort.
     */
    data class LoadPage(val data: List<Any>, val pagingInfo: Request2) : ContentAction()

    /**
     * The defaults mean no filter or sort is selected and the filter list is empty.
     */
    data class Loading(
        val firstPage: Boolean,
        val filterSelected: Int? = null,
        val sortSelected: PagingParams? = null,
        val filters: List<Filter> = listOf(),
    ) : ContentAction()

    data class NavigateToContent(val cardAction: ComponentAction) : ContentAction()

    /**
     * The data-free actions are singletons, so they compare by identity.
     */
    object Back : ContentAction()
    object Reset : ContentAction()
    object Clear : ContentAction()
    object Refresh: ContentAction()
    object Retry: ContentAction()
    object Initial: ContentAction()
    object Reload: ContentAction()
    object Dismiss: ContentAction()
    data class SaveScrollState(val scrollState: Parcelable?) : ContentAction()
    data class SortFilterError(val selectedSort: PagingParams?, val filters: List<Filter>) : ContentAction()
    data class DeepLinkFilterError(val filterSelected: Int) : ContentAction()
}
