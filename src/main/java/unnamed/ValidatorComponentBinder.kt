package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

/**
 * Binds a group whose cards are still loading (GroupPlaceholder): its header's title over a
 * progress bar. Written from its factory in [createModuleGraph].
 */
class ValidatorComponentBinder(private val function: (ComponentAction) -> Unit) : ComponentBinder.ComponentBinder {
    @Composable
    override fun Bind(component: FeedLead) {
        val group = component.detail as AdaptiveCardModel.GroupItem.GroupPlaceholder
        Column(Modifier.fillMaxWidth().testTag("groupPlaceholder")) {
            BlogText(modifier = Modifier.padding(12.dp), text = group.header?.primaryText, style = AppTheme.typography.titleMedium)
            LinearProgressIndicator(Modifier.fillMaxWidth())
        }
    }
}
