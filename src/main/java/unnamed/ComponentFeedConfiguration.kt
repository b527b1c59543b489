/*
 * Carries the display and behaviour choices for a component feed screen as one immutable value,
 * and every property has a default, so callers set only what differs. The nested sealed class and
 * enums supply the values for width, app bar and container height. The second constructor builds
 * the same object from a bit mask that chooses, parameter by parameter, the declared default
 * instead of the passed value.
 */
package unnamed

import androidx.annotation.DrawableRes

/**
 * Being a data class, copy() changes one setting and keeps the rest. In the mask constructor, mask
 * 6 sets bits 2 and 4, so appBarState becomes HIDE_TOOLBAR and componentContainerState becomes
 * MATCH_HEIGHT whatever was passed. Bit 1 is clear, so contentWidth must be non-null or the !!
 * throws.
 */
data class ComponentFeedConfiguration(
    val contentWidth: ContentWidth = ContentWidth.NoOverrides,

    val appBarState: AppBarState = AppBarState.HIDE_TOOLBAR,

    val componentContainerState: ComponentContainerState = ComponentContainerState.MATCH_HEIGHT,

    val toastOnTopMostCoordinatorLayout: Boolean = false,

    val visibilityScrollListener: ViewVisibilityTracker? = null,

    val disableItemAnimator: Boolean = false,

    val playbackPersonalization: Boolean = false,

    val swipeToRefreshEnabled: Boolean = false,

    val useSmoothScroll: Boolean = true,

    val showSortLabelDivider: Boolean = false,

    val scrollToTopOnContentRefresh: Boolean = false,

    val useSelectableText: Boolean = false,

    val forceDarkTheme: Boolean? = null,

    val synchronousPersonalizationAndContentResolution: Boolean = true,

    /**
     * Whether to show the loading indicator.
     */
    val showPagingLoadingIndicator: Boolean = true,
) {
    /**
     * The compiled form of the defaulted constructor, as the Java makers call it: bit i of [mask]
     * takes the default of the i-th parameter.
     */
    constructor(
        contentWidth: ContentWidth?, appBarState: AppBarState?, componentContainerState: ComponentContainerState?,
        toastOnTopMostCoordinatorLayout: Boolean, visibilityScrollListener: ViewVisibilityTracker?, disableItemAnimator: Boolean,
        playbackPersonalization: Boolean, swipeToRefreshEnabled: Boolean, useSmoothScroll: Boolean, showSortLabelDivider: Boolean,
        scrollToTopOnContentRefresh: Boolean, useSelectableText: Boolean, forceDarkTheme: Boolean?,
        synchronousPersonalizationAndContentResolution: Boolean, showPagingLoadingIndicator: Boolean, mask: Int, marker: Any?,
    ) : this(
        if (mask and 1 != 0) ContentWidth.NoOverrides else contentWidth!!,
        if (mask and 2 != 0) AppBarState.HIDE_TOOLBAR else appBarState!!,
        if (mask and 4 != 0) ComponentContainerState.MATCH_HEIGHT else componentContainerState!!,
        if (mask and 8 != 0) false else toastOnTopMostCoordinatorLayout,
        if (mask and 16 != 0) null else visibilityScrollListener,
        if (mask and 32 != 0) false else disableItemAnimator,
        if (mask and 64 != 0) false else playbackPersonalization,
        if (mask and 128 != 0) false else swipeToRefreshEnabled,
        if (mask and 256 != 0) true else useSmoothScroll,
        if (mask and 512 != 0) false else showSortLabelDivider,
        if (mask and 1024 != 0) false else scrollToTopOnContentRefresh,
        if (mask and 2048 != 0) false else useSelectableText,
        if (mask and 4096 != 0) null else forceDarkTheme,
        if (mask and 8192 != 0) true else synchronousPersonalizationAndContentResolution,
        if (mask and 16384 != 0) true else showPagingLoadingIndicator,
    )

    /**
     * There are only two cases: NoOverrides, which is the default, or MaxWidth carrying a single
     * Int.
     */
    sealed class ContentWidth {
        data object NoOverrides : ContentWidth()

        // Any Int is accepted, and no range check is made here.
        data class MaxWidth(val maxWidth: Int) : ContentWidth()
    }

    /**
     * Every field defaults to null or false, and icon, when given, must be a drawable resource id
     * as its annotation requires.
     */
    data class EmptyFeedConfigurationOverrides(
        val title: String? = null,
        val subtitle: String? = null,
        @DrawableRes val icon: Int? = null,
        val showFilterViewOnEmptyState: Boolean = false,
    )

    /**
     * HIDE_TOOLBAR is the configuration's default.
     */
    enum class AppBarState {
        HIDE_TOOLBAR,
        SHOW_TOOLBAR,
        APPBAR_GONE,
    }

    /**
     * Determines whether the feed container should be match_parent or wrap_content.
     */
    enum class ComponentContainerState {
        MATCH_HEIGHT,
        WRAP_HEIGHT,
    }
}
