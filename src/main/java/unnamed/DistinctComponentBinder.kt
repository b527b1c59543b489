package unnamed

import androidx.compose.runtime.Composable

/** Binds the regular card in the stacked format ([FeedItemCard]); written from its factory in [createModuleGraph]. */
class DistinctComponentBinder(private val function: (ComponentAction) -> Unit) : ComponentBinder.ComponentBinder {
    @Composable
    override fun Bind(component: FeedLead) = FeedItemCard(component, "regularStackedCard", function)
}
