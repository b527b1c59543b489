package unnamed

import android.os.Parcelable

/** @property scrollState A [Parcelable] that represents the current scroll state of the UI.
 *  */
data class LegacySearchViewState(
    val cardMap: Map<*, *> = mutableMapOf<Any, Any>(),
    val pagingInfo: LegacySearch = LegacySearch.LegacySearchByQuery(),
    val scrollState: Parcelable? = null,
    val content: SearchContent,
    val filters: List<*> = listOf<Any>(),
    val filterSelected: Int = 0
) : Arguments.RestoreArguments {
    /**
     * Rebuilt from cardMap on every read; the result is not cached.
     */
    val cards: List<*>
        get() = cardMap.toCards()
}
