package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf

/**
 * Holds the scroll state of the list an item sits in; the list updates it as it composes and its
 * items read it through LocalScrollStateProvider.
 */
class ScrollStateProvider {
    var scrollState: ListScrollState? = null
        private set

    fun update(state: ListScrollState) {
        scrollState = state
    }
}

val LocalScrollStateProvider = compositionLocalOf { ScrollStateProvider() }

/** Gives content the list's scroll state provider. */
@Composable
fun CompositionLocalScrollStateProvider(provider: ScrollStateProvider, content: @Composable () -> Unit) {
    CompositionLocalProvider(LocalScrollStateProvider provides provider, content = content)
}
