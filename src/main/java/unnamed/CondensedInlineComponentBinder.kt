/*
 * Renders a condensed group item as a full-width clickable card whose tap sends its primary text,
 * tap action and feed lead to the supplied callback.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class CondensedInlineComponentBinder(private val onAction: (ComponentAction) -> Unit) :
    ComponentBinder.Binder {
  @Composable
  override fun Bind(feedLead: FeedLead) {
    // The cast throws if the detail is any other kind of model.
    val groupItem = feedLead.detail as AdaptiveCardModel.GroupItem.Condensed
    
    CuentoCard(
      modifier = Modifier.fillMaxWidth(),
      onClick = {
        onAction(ComponentAction(ComponentAction.Action(groupItem.primaryText, groupItem.tapAction), feedLead))
      },
      content = { renderCondensedContentDirect(feedLead) }
    )
  }
}
