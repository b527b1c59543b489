/*
 * Events a component feed emits: components loaded or appended as a page, navigation by URI or
 * card action along with the next view state, sharing content by its cache key, and unsubscribing
 * from component updates.
 */
package unnamed

import android.net.Uri

sealed class FeedAction : Event2 {
  data class FeedLoaded(
    val components: List<AdaptiveCardModel.Element2.BaseComponent>,
    val isRefresh: Boolean
  ) : FeedAction()

  data class AppendPage(
    val components: List<AdaptiveCardModel.Element2.BaseComponent>
  ) : FeedAction()

  data class NavigateUri(
    val uri: Uri,
    val nextViewState: ComponentFeedState
  ) : FeedAction()

  data class Navigate(
    val cardAction: ComponentAction,
    val nextViewState: ComponentFeedState
  ) : FeedAction()

  data class Share(
    val share: ShareData,
    val contentReference: ComponentContent.CacheKeyPair
  ) : FeedAction()

  data class UnsubscribeFromComponentUpdates(
    val subscriptionInfo: FastcastMessage
  ) : FeedAction()
}
