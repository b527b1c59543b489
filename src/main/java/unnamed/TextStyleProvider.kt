package unnamed

import androidx.compose.runtime.Composable
import kotlinx.collections.immutable.ImmutableList

/**
 * Gives the text style of a component's text in a rendering context (the context's hint, such as
 * `BODY_COMPONENT_CONTEXT`, and the items around it), or null to keep the default style.
 */
interface TextStyleProvider {
    @Composable
    fun textAppearance(item: Map<*, *>, childContext: ImmutableList<*>, renderingHint: String): TextStyle3?
}
