package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import kotlinx.collections.immutable.ImmutableList

/**
 * Binds a flow (FlowComponent2): its bound children one under the other, with the padding and
 * spacing [themes] give the window's width. Written from its factory in [createModuleGraph].
 */
class PaddedComponentBinder(private val themes: ContainerThemes) : ComponentBinder.Container {
    @Composable
    override fun Bind(component: FeedLead, children: ImmutableList<ItemWrapper>) {
        val spacing = themes.verticalListSpacing()
        Column(
            Modifier.fillMaxWidth().padding(spacing.contentPadding).testTag("flow"),
            verticalArrangement = Arrangement.spacedBy(spacing.itemSpacing),
        ) {
            BindChildren(children)
        }
    }
}
