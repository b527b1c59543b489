package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * Binds a carousel (ItemDescriptor): its bound children side by side in a row that scrolls, each
 * four fifths of the row's width. Written from its factory in [createModuleGraph].
 */
class SwitchComponentBinder(private val function: (ComponentAction) -> Unit) : ComponentBinder.Container {
    @Composable
    override fun Bind(component: FeedLead, children: ImmutableList<ItemWrapper>) {
        LazyRow(Modifier.testTag("carousel"), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            items(children) { child ->
                Box(Modifier.fillParentMaxWidth(0.8f)) { BindChildren(persistentListOf(child)) }
            }
        }
    }
}
