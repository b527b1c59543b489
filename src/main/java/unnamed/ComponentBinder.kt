package unnamed

import androidx.compose.runtime.Composable
import kotlinx.collections.immutable.ImmutableList

/**
 * Renders one feed lead with Compose; the catalog picks the binder by the lead's detail model.
 * A binder is of one of two kinds: a leaf binds a lead alone, a container binds a lead around
 * its children, which the catalog has already bound.
 */
interface ComponentBinder {

    /** Binds a lead that has no children. */
    interface ComponentBinder : unnamed.ComponentBinder {
        @Composable
        fun Bind(component: FeedLead)
    }

    /** Binds a lead with its children, each wrapped with its own binder. */
    interface Container : unnamed.ComponentBinder {
        @Composable
        fun Bind(component: FeedLead, children: ImmutableList<ItemWrapper>)
    }
}
