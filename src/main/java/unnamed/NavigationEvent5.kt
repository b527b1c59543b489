/*
 * Closed set of navigation events: open a URI, scroll a section to the top, open settings, or
 * share content.
 */
package unnamed

import android.net.Uri

sealed class NavigationEvent5 : Event2 {
    data class Navigate(val uri: Uri) : NavigationEvent5()
    data class ScrollSectionToTop(val layoutSectionId: String) : NavigationEvent5()
    data object OpenSettingsPage : NavigationEvent5()
    data class ShareEntity(
        val share: ShareData,
        val contentReference: ComponentContent.CacheKeyPair
    ) : NavigationEvent5()
}
