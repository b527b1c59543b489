package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Content drawn with a modifier the caller gives (a loading view, a list's state). Its compiled
 * form is ModifierContent.java, which stays out of the build.
 */
fun interface ModifierContent {
    @Composable
    fun invoke(modifier: Modifier)
}
