package unnamed

import android.os.Parcelable

/** @property scrollState A [Parcelable] that represents the current scroll state of the UI.
 *  */
data class LegacySearchViewState(
    val cardMap: Map<*, *> = mutableMapOf<Any, Any>(),
    val pagingInfo: LegacySearch = LegacySearch.LegacySearchByQuery(),
    val scrollState: Parcelable? = null,
    val content: SearchContentState,
    val filters: List<*> = listOf<Any>(),
    val filterSelected: Int = 0
) : EventPayload2 {
    /**
     * The compiled form of the defaulted constructor, as Java calls it: each set bit of [mask]
     * (1 cardMap, 2 pagingInfo, 4 scrollState, 16 filters, 32 filterSelected) takes the default.
     */
    constructor(
        cardMap: Map<*, *>?,
        pagingInfo: LegacySearch?,
        scrollState: Parcelable?,
        content: SearchContentState,
        filters: List<*>?,
        filterSelected: Int,
        mask: Int,
        marker: Any?,
    ) : this(
        if (mask and 1 != 0) mutableMapOf<Any, Any>() else cardMap!!,
        if (mask and 2 != 0) LegacySearch.LegacySearchByQuery() else pagingInfo!!,
        if (mask and 4 != 0) null else scrollState,
        content,
        if (mask and 16 != 0) listOf<Any>() else filters!!,
        if (mask and 32 != 0) 0 else filterSelected,
    )

    /**
     * Rebuilt from cardMap on every read; the result is not cached.
     */
    val cards: List<*>
        get() = cardMap.toCards()
}

/** The cards in the order they were added (the map is keyed by card id). */
private fun Map<*, *>.toCards(): List<*> = values.toList()
