package unnamed

import androidx.compose.runtime.Composable

/** Binds the enhanced card in the inline format ([FeedItemCard]); written from its factory in [createModuleGraph]. */
class TimeoutComponentBinder(private val function: (ComponentAction) -> Unit) : ComponentBinder.ComponentBinder {
    @Composable
    override fun Bind(component: FeedLead) = FeedItemCard(component, "enhancedInlineCard", function)
}
