/*
 * Defines the closed set of actions a component screen can dispatch as ActionEvent values. Because
 * the class is sealed, a when over ComponentAction2 can be checked for exhaustiveness, so adding a
 * subtype forces every such when to handle it. Actions without a payload are data objects, each a
 * single shared instance. Actions with a payload are data classes, compared by their property
 * values.
 */
package unnamed

import android.net.Uri

sealed class ComponentAction2 : ActionEvent {
    data object NoOp : ComponentAction2()

    /**
     * focusedComponentId is nullable, so Initialize can carry content without naming a component
     * to focus.
     */
    data class Initialize(
        val layoutSectionContent: ComponentContent,
        val focusedComponentId: String?
    ) : ComponentAction2()

    data object ComponentFocused : ComponentAction2()

    data class FocusComponent(
        val componentId: String
    ) : ComponentAction2()

    /**
     * LoadContent and RefreshContent have the same three properties but are distinct types, so
     * equal payloads in the two never compare equal.
     */
    data class LoadContent(
        val requestParameters: ComponentModel,
        val screenWideUpdates: List<ComponentUpdate>,
        val scrollToTop: Boolean
    ) : ComponentAction2()

    data class RefreshContent(
        val requestParameters: ComponentModel,
        val screenWideUpdates: List<ComponentUpdate>,
        val scrollToTop: Boolean
    ) : ComponentAction2()

    data class RefreshComponentsConfigurationContext(
        val startWithLoading: Boolean
    ) : ComponentAction2()

    /**
     * requestPageId is nullable, so an append can be requested without a page identifier.
     */
    data class AppendPage(
        val requestParameters: ComponentModel,
        val requestPageId: String?
    ) : ComponentAction2()

    /**
     * Unlike LoadContent and RefreshContent, Retry carries no scrollToTop flag.
     */
    data class Retry(
        val requestParameters: ComponentModel,
        val screenWideUpdates: List<ComponentUpdate>
    ) : ComponentAction2()

    /**
     * Subscriptions are a Set, so duplicate FastcastMessage values collapse to one by their
     * equality.
     */
    data class PauseComponentUpdates(
        val updatesSubscriptionInfo: Set<FastcastMessage>
    ): ComponentAction2()

    data class ResumeComponentUpdates(
        val updatesSubscriptionInfo: Set<FastcastMessage>
    ): ComponentAction2()

    data object DismissToast : ComponentAction2()

    data class ShowTopOverlayContainer(
        val componentId: String
    ) : ComponentAction2()

    data object HideTopOverlayContainer : ComponentAction2()

    data object ShowViewMenu : ComponentAction2()

    data object DismissViewMenu : ComponentAction2()

    data object ShowFilterMenu : ComponentAction2()

    data object DismissFilterMenu : ComponentAction2()

    data object ShowSortMenu : ComponentAction2()

    data object DismissSortMenu : ComponentAction2()

    data object ShowDisplayOptionMenu : ComponentAction2()

    data object DismissDisplayOptionMenu : ComponentAction2()

    data object HideInformationDialog : ComponentAction2()

    data object DismissPermissionDialog : ComponentAction2()

    data class NavigateUri(
        val uri: Uri
    ) : ComponentAction2()

    data class ShowInformationDialog(
        val dialogInformation: ComponentFeedInformationDialog
    ) : ComponentAction2()

    data class RemoveBookmark(
        val componentData: FeedLead,
    ) : ComponentAction2()

    data class AddBookmark(
        val componentData: FeedLead,
    ) : ComponentAction2()

    data class AddFollow(
        val componentData: FeedLead
    ) : ComponentAction2()

    data class RemoveFollow(
        val componentData: FeedLead
    ) : ComponentAction2()

    /**
     * These variants take a ComponentContent.CacheKeyPair instead of a FeedLead, so they can be
     * built from a content reference alone.
     */
    data class AddFollowByReference(
        val contentReference: ComponentContent.CacheKeyPair
    ) : ComponentAction2()

    data class RemoveFollowByReference(
        val contentReference: ComponentContent.CacheKeyPair
    ) : ComponentAction2()

    data class OverflowMenuShow(
        val componentData: FeedLead,
    ) : ComponentAction2()

    data object OverflowMenuHide : ComponentAction2()

    data class Navigate(
        val cardAction: ComponentAction
    ) : ComponentAction2()

    /**
     * Values are typed Any, so a reader must cast each entry to its expected type.
     */
    data class PublishFeedComponentsConfigurationContextValues(
        val context : Map<String, Any>
    ) : ComponentAction2()

    data class Share(
        val share: ShareData,
        val contentReference: ComponentContent.CacheKeyPair
    ) : ComponentAction2()

    /**
     * DataAction wraps the same ComponentAction type as Navigate, so only the wrapping subtype
     * tells the two apart.
     */
    data class DataAction(
        val componentAction: ComponentAction
    ) : ComponentAction2()
}
