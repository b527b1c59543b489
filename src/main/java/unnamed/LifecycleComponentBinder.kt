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
 * Binds a component still to be loaded (Element2.Placeholder2): its header's title over a progress
 * bar. Written from its factory in [createModuleGraph].
 */
class LifecycleComponentBinder : ComponentBinder.ComponentBinder {
    @Composable
    override fun Bind(component: FeedLead) {
        val placeholder = component.detail as AdaptiveCardModel.Element2.Placeholder2
        Column(Modifier.fillMaxWidth().testTag("componentPlaceholder")) {
            BlogText(modifier = Modifier.padding(12.dp), text = placeholder.header?.primaryText, style = AppTheme.typography.titleMedium)
            LinearProgressIndicator(Modifier.fillMaxWidth())
        }
    }
}
