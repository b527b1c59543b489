package unnamed

import androidx.compose.runtime.Composable

/** Binds the condensed card in the immersive format ([FeedItemCard]); written from its factory in [createModuleGraph]. */
class CollectorComponentBinder(private val function: (ComponentAction) -> Unit) : ComponentBinder.ComponentBinder {
    @Composable
    override fun Bind(component: FeedLead) = FeedItemCard(component, "condensedImmersiveCard", function)
}
