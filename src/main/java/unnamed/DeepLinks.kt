package unnamed

import android.net.Uri

/**
 * The action links the entity selection's cards carry: adding an entity to the selection and
 * taking it out (EntitySelectionFragment).
 */
object DeepLinks {
    @JvmStatic
    fun add(): Uri = Uri.parse("newsapp://add")

    @JvmStatic
    fun remove(): Uri = Uri.parse("newsapp://remove")
}
