package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class SearchNavKey : Parcelable {

    /**
     * Nav key that opens content by its id.
     *
     * @param id Content id.
     * @param displayOption Display option for the content.
     * @param queryParams Query params for the content.
     */
    @Parcelize
    data class Id(
        val id: String,
        val displayOption: LayoutMode? = null,
        val queryParams: Map<String, String>? = null
    ) : SearchNavKey()

    /**
     * Nav key that runs a search.
     *
     * @param query Search query.
     * @param autoCorrect Auto correct option.
     */
    @Parcelize
    data class Search(
        val query: String,
        val autoCorrect: Boolean?
    ) : SearchNavKey()
}
