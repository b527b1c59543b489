package unnamed

import androidx.annotation.DrawableRes

/**
 * Every field has a default, so callers set only what differs.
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
     * NoOverrides is the default width.
     */
    sealed class ContentWidth {
        data object NoOverrides : ContentWidth()

        /**
         * No range check, so zero or negative values are accepted as given.
         */
        data class MaxWidth(val maxWidth: Int) : ContentWidth()
    }

    data class EmptyFeedConfigurationOverrides(
        val title: String? = null,
        val subtitle: String? = null,
        @DrawableRes val icon: Int? = null,
        val showFilterViewOnEmptyState: Boolean = false,
    )

    enum class AppBarState {
        /**
         * Default for appBarState.
         */
        HIDE_TOOLBAR,
        SHOW_TOOLBAR,
        APPBAR_GONE,
    }

    /**
     * Determines whether the feed container should be match_parent or wrap_content.
     */
    enum class ComponentContainerState {
        /**
         * Default for componentContainerState.
         */
        MATCH_HEIGHT,
        WRAP_HEIGHT,
    }
}
