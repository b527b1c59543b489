/*
 * Binds blog component data into a full-width AbcBlogComponent and forwards the caller's click
 * callback to it.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class AbcBlogComponentBinder(private val onClick: (ComponentAction) -> Unit) :
  ComponentBinder.ComponentBinder {
  @Composable
  override fun Bind(component: ComponentData) {
    // Each bind passes the same onClick, so every rendered blog component reports actions to one
    // handler.
    AbcBlogComponent(
      modifier = Modifier.fillMaxWidth(), component = component, onClick = onClick
    )
  }
}
