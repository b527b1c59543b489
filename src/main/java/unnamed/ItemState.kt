/*
 * Models an item as unselected, selected or in progress, each carrying arbitrary data; progress
 * defaults to NaN when not supplied.
 */
package unnamed

sealed class ItemState(open val data: Any?) {
    companion object {
        const val DEFAULT_STATE = 0
    }

    data class UnSelected(override val data: Any?) : ItemState(data)
    data class Selected(override val data: Any?) : ItemState(data)
    data class InProgress(
        override val data: Any?,
        val progress: Float = Float.NaN
    ) : ItemState(data)

}
