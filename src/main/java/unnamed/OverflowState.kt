/*
 * Models an overflow menu as hidden, loading for a detail, or showing its items.
 */
package unnamed

sealed class OverflowState {
    data object Hidden : OverflowState()
    data class Loading(val detailId: String) : OverflowState()
    data class Visible(
        val detailId: String,
        val overflowList: List<Any>
    ) : OverflowState()
}
