/*
 * Groups a restart-on-logout flag, brand item adapters and an optional Single yielding a support
 * item.
 */
package unnamed

import io.reactivex.Single

data class SettingsConfiguration(
    val restartOnLogOut: Boolean,
    val brandSpecificItemAdapters: List<BrandSpecificItemAdapter>,
    val supportPageItem: Single<SupportItem>? = null,
)
