package unnamed

import androidx.annotation.StringRes

/**
 * What the gallery's error view shows: its two lines of text, as string resources, and whether it
 * offers the network settings button.
 */
data class ViewerConfig(
    @StringRes val primaryText: Int,
    @StringRes val secondaryText: Int,
    val hasNetworkButton: Boolean,
)
