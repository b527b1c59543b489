/*
 * Defines the closed set of events a feed screen can emit, as a sealed hierarchy under UiEvent, so
 * a `when` over FeedEvent can be checked for exhaustiveness. Events without arguments are data
 * objects: each is a singleton with a readable toString. Events that carry a payload are data
 * classes and compare by value. Nested sealed groups let a handler match a whole family, such as
 * ConnectionStatus or FeedAction, with one branch.
 */
package unnamed

import android.net.Uri

sealed class FeedEvent : UiEvent {

    sealed class ContentEvent: FeedEvent()

    sealed class SimpleEvent: FeedEvent()

    /**
     * Every subtype must supply the ActionModel it refers to. Because the class is sealed,
     * subtypes can only be declared in this package and module.
     */
    sealed class ActionEvent: FeedEvent() {
        abstract val action: ActionModel
    }

    /**
     * Follows the same pattern as ActionEvent, but every subtype must expose the FeedLead it
     * concerns.
     */
    sealed class ComponentDataEvent: FeedEvent() {
        abstract val componentData: FeedLead
    }

    data object ClearPage: FeedEvent()
    data object DismissDisplayOptionMenu: FeedEvent()

    data object ShowDisplayOptionMenu: FeedEvent()

    data object DismissFilterMenu: FeedEvent()

    data object ShowFilterMenu: FeedEvent()

    data object DismissPermissionDialog: FeedEvent()

    data object ShowSortMenu: FeedEvent()

    data object DismissSortMenu: FeedEvent()

    data object DismissToast: FeedEvent()

    data object ShowViewMenu: FeedEvent()

    data object DismissViewMenu: FeedEvent()

    data object HideTopOverlayContainer: FeedEvent()

    data object OverflowMenuHide: FeedEvent()

    data object PermissionDialogDisplayed: FeedEvent()

    data object ComponentFocused: FeedEvent()

    data object HideInformationDialog: FeedEvent()

    data object HideConfirmationDialog: FeedEvent()

    /**
     * Has the same payload type as PublishFeedComponentsConfigurationContextValues; only the event
     * type tells the two apart. The values are Any?, so readers must cast them and handle null.
     */
    data class ComponentsConfigurationContextRefreshed(
        val context: Map<ComponentAction.ComponentActionData, Any?>
    ): FeedEvent()

    data class ShowTopOverlayContainer(val componentId: String): FeedEvent()

    data class NavigateUri(val uri: Uri): FeedEvent()

    data class PublishFeedComponentsConfigurationContextValues(
        val context: Map<ComponentAction.ComponentActionData, Any?>
    ): FeedEvent()

    data class SubscribedToComponentUpdates(val subscriptionInfo: FastcastMessage): FeedEvent()

    data class InitializeConfiguration(val layoutSection: Section): FeedEvent()

    data class FocusComponent(val componentId: String): FeedEvent()

    /**
     * nextPage and requestPageId are both nullable, so handlers must cover a missing value.
     */
    data class AppendPage(
        val data: List<FeedViewItem>,
        val nextPage: String?,
        val requestPageId: String?
    ): FeedEvent()

    data class ComponentUpdateResult(val update: AsyncValue): FeedEvent()

    data class OverflowMenuLoading(val componentData: FeedLead): FeedEvent()

    data class OverflowMenuShow(
        val componentData: FeedLead,
        val overflowList: List<OverflowAction>
    ): FeedEvent()

    /**
     * The secondary constructor wraps one completed action into a single-entry map.
     * PersonalizationUpdate(a, r) equals PersonalizationUpdate(mapOf(a to r)), because data-class
     * equality compares the maps.
     */
    data class PersonalizationUpdate(val updates: Map<ContentAction, ContentActionResult>): FeedEvent() {
        constructor(
            personalizationActionCompleted: ContentAction,
            result: ContentActionResult.Completed,
        ) : this(mapOf(personalizationActionCompleted to result))
    }

    data class PersonalizationToast(
        val source: FeedLead,
        val action: ContentAction,
        val actionLifeCycle: LoadState,
    ): FeedEvent()

    data class Share(
        val share: ShareData,
        val contentReference: ComponentContent.CacheKeyPair
    ): FeedEvent()

    data class LayoutSectionError(val layoutSectionContent: ComponentContent): FeedEvent()

    sealed class ConnectionStatus: FeedEvent() {
        data object Generic: ConnectionStatus()
        data object Offline: ConnectionStatus()
    }

    data class ShowInformationDialog(
        val dialogInformation: ComponentFeedInformationDialog
    ): FeedEvent()

    /**
     * Feed carries the user's current filter, sort and view selections; Refresh carries none.
     */
    sealed class FeedAction: FeedEvent() {
        data class Feed(
            val selectedFilters: List<TopicFilterOption>,
            val selectedSort: SortOption?,
            val selectedViewOptions: List<ViewOption>,
        ) : FeedAction()

        data object Refresh: FeedAction()
    }

    data class Loading(val firstPage: Boolean): FeedEvent()

    /**
     * selectedSort is a String? here, while FeedAction.Feed holds a SortOption?, so code moving
     * between the two events must convert the value.
     */
    data class FeedLoaded(
        val selectedFilters: List<TopicFilterOption>,
        val selectedSort: String?,
        val selectedViewOptions: List<ViewOption>,
        val nextPage: String?,
        val hasPreviousPage: Boolean,
        val totalCount: Int,
        val title: String?,
        val lead: FeedLead?,
        val components: List<FeedViewItem>,
        val focusedComponentId: String?,
        val componentConfigurationContext: Map<ComponentAction.ComponentActionData, Any?>
    ): FeedEvent()

    /**
     * Wraps the ComponentAction whose target should be opened.
     */
    data class Navigate(val cardAction: ComponentAction) : FeedEvent()
}
