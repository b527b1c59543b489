package unnamed

import android.os.Parcelable

sealed class ScreenEvent : UiAction {

    /**
     * Carries the loaded items to display on the screen.
     *
     * @property data The list of items (may be empty).
     */
    data class LoadContent(val data: List<*>) : ScreenEvent()

    /**
     * Events without data are single shared objects, so compare them by identity or type.
     */
    object Retry : ScreenEvent()

    object Dismiss : ScreenEvent()

    object Refresh : ScreenEvent()

    object LoadMore : ScreenEvent()

    /**
     * Navigates to the entity described by [cardAction].
     *
     * @property cardAction The navigation action descriptor.
     */
    data class NavigateToEntity(
        val cardAction: ComponentAction,
    ) : ScreenEvent()

    /**
     * scrollState can be null, so handlers must accept a missing state.
     */
    data class SaveScrollState(val scrollState: Parcelable?) : ScreenEvent()
}
