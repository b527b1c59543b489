/*
 * Sealed set of list-screen actions delivered as `ActionEvent` values. They cover filter and
 * suggested-query application, reset, dismiss, paging, navigation to content, query edits,
 * clearing and saving scroll state. Being sealed, a `when` over `ListAction` can be exhaustive.
 */
package unnamed

import android.os.Parcelable

internal sealed class ListAction : ActionEvent {
    internal data class ApplyFilter(val filterUrl: String, val filterSelected: Int) : ListAction()

    internal data class ApplySuggestedQuery(val query: String) : ListAction()

    internal object ResetAction : ListAction()

    internal object DismissAction : ListAction()

    internal data class LoadPage(val pagingInfo: LegacySearch) : ListAction()

    internal data class NavigateToContent(val cardAction: ComponentAction) : ListAction()

    internal data class QueryChange(val query: String) : ListAction()

    internal object ClearAction : ListAction()

    /**
     * The scroll state may be null when there is nothing to restore.
     */
    internal data class SaveScrollState(val scrollState: Parcelable?) : ListAction()
}
