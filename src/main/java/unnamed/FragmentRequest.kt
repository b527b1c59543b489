package unnamed

import android.os.Bundle

/**
 * What a [FragmentProvider] is asked to create.
 */
sealed class FragmentRequest {
    /** The provider's own fragment. */
    data object Default : FragmentRequest()

    /** The fragment of the screen [name] (a layout id or a fixed name such as "search"). */
    data class Named(val name: String, val arguments: Bundle? = null) : FragmentRequest()

    /** The entity page's filter dialog over the page's [filters]. */
    data class WithFilters(val filters: List<*>) : FragmentRequest()
}
