package unnamed

import androidx.compose.runtime.Composable

/**
 * Renders one feed lead with Compose; the catalog picks the binder by the lead's detail model.
 */
interface ComponentBinder {
    @Composable
    fun Bind(component: FeedLead)
}
