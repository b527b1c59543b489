package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The entity layout composable: draws a layout from its [EntityLayoutDependencies] in the app's
 * theme and the layout's own, its title over its content. The layout's content (its sections,
 * which the layout's repository loads) is not in the build yet, so the content area shows the
 * layout's loading view.
 */
object LayoutContent {
    @JvmStatic
    @Composable
    fun Render(dependencies: EntityLayoutDependencies) {
        val view = dependencies.getViewDependencies()
        CuentoApplicationTheme(view.applicationTheme) {
            LayoutTheme(view.themeConfiguration) {
                Column(Modifier.fillMaxSize()) {
                    view.title(dependencies.arguments.title.orEmpty(), null)
                    view.loadingView.invoke(Modifier.fillMaxSize())
                }
            }
        }
    }
}
