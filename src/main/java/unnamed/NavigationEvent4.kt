/*
 * Navigation state: either the singleton `Idle` or a `DeepLink` carrying its `Uri`. Because the
 * class is sealed, a `when` over both cases is exhaustive.
 */
package unnamed

import android.net.Uri

sealed class NavigationEvent4 {
    object Idle : NavigationEvent4()
    data class DeepLink(val uri: Uri) : NavigationEvent4()
}
