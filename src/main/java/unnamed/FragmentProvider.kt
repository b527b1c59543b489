package unnamed

import androidx.fragment.app.Fragment

/**
 * Creates the fragment a [FragmentRequest] asks for.
 */
fun interface FragmentProvider {
    fun create(request: FragmentRequest): Fragment
}
