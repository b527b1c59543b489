package unnamed

import androidx.annotation.DrawableRes

/**
 * A home tab's icon: one drawable for both states, or a pair that switches with the selection.
 */
sealed interface TabIcon {
    data class ResourceIcon(@DrawableRes val resId: Int) : TabIcon

    data class ResourceIconPair(@DrawableRes val selectedId: Int, @DrawableRes val unselectedId: Int) : TabIcon
}
