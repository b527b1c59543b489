package unnamed

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

/**
 * Binds a button (ButtonComponent2): its title; a tap sends the button's action. Written from its
 * factory in [createModuleGraph].
 */
class MappingComponentBinder(private val function: (ComponentAction) -> Unit) : ComponentBinder.ComponentBinder {
    @Composable
    override fun Bind(component: FeedLead) {
        val button = (component.detail as AdaptiveCardModel.Element2.ButtonComponent2).button
        TextButton(
            onClick = { button.action?.let { function(ComponentAction(it, component)) } },
            modifier = Modifier.testTag("button"),
        ) {
            BlogText(text = button.title, style = AppTheme.typography.labelLarge)
        }
    }
}
