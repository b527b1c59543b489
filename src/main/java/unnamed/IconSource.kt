/*
 * Describes an icon backed by a drawable resource, with optional tint and background.
 */
package unnamed

import androidx.annotation.DrawableRes

/**
 * Provides access to various forms of icons.
 */
sealed class IconSource {

    /**
     * scale defaults to SingletonState.FailedState, while tint and background stay null unless
     * given.
     */
    data class FromResourceId(@DrawableRes val resourceId: Int,
                              val scale: SingletonState = SingletonState.FailedState,
                              val tintColor: ShimmerValue? = null,
                              val backgroundColor: ShimmerValue? = null): IconSource()

}
