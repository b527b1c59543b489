package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import kotlinx.collections.immutable.ImmutableList

/**
 * Binds a stack (Stack2): its layout ([RenderStackComponents]) with the bound components it places.
 * Written from its factory in [createModuleGraph].
 */
class DefaultSourceComponentBinder : ComponentBinder.Container {
    @Composable
    override fun Bind(component: FeedLead, children: ImmutableList<ItemWrapper>) {
        val stack = component.detail as AdaptiveCardModel.Element2.Stack2
        RenderStackComponents(Modifier.testTag("stack"), stack.stack, children)
    }
}
