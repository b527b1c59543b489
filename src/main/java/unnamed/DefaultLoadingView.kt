/*
 * Supplies the component feed's default loading view, a loading indicator centered within whatever
 * modifier the caller passes.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

fun defaultComponentFeedLoadingView(): ModifierContent = object : ModifierContent {
    @Composable
    override fun invoke(modifier: Modifier) {
        renderLoadingIndicatorFor(Alignment.Center, modifier)
    }
}
