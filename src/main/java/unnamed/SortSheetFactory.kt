package unnamed

import android.os.Bundle

/** Makes the entity page's sort sheet with the arguments it reads: its title, the chosen sort and the choices. */
object SortSheetFactory {
    @JvmStatic
    fun create(titleRes: Int, selected: PagingParams, options: List<*>): EntitySortBottomSheetFragment =
        EntitySortBottomSheetFragment().apply {
            arguments = Bundle().apply {
                putInt("ARGUMENT_FRAGMENT_ENTITY_SORT_TITLE", titleRes)
                putParcelable("ARGUMENT_FRAGMENT_ENTITY_SORT_SELECTED_ITEM", selected)
                putParcelableArrayList("ARGUMENT_FRAGMENT_ENTITY_SORT_ITEMS", ArrayList(options.map { it as PagingParams }))
            }
        }
}
