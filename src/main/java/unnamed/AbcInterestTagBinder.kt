/*
 * Renders an interest tag button for a feed item inside a Box whose layout follows widthMode. In
 * CENTER_FIXED_WIDTH the box fills the available width, centers the tag and sizes it with the
 * theme's fixed width bounds. Any other mode lets the box wrap its content, aligns the tag to the
 * start and uses the flexible bounds. Bind reads the theme style, builds the container, then
 * passes the sized modifier, a remembered ValueHolder and the click callback to
 * InterestTagButtonContent.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

class AbcInterestTagBinder(
    private val viewModel: ResourceStrings,
    private val onTagClick: (FeedLead) -> Unit,
    private val widthMode: WidthMode = WidthMode.CENTER_FIXED_WIDTH,
) : ComponentBinder {
    fun getAlignment(): Alignment {
        return if (widthMode == WidthMode.CENTER_FIXED_WIDTH) {
            Alignment.Center
        } else {
            Alignment.CenterStart
        }
    }

    @Composable
    fun resolveWidthConstraints(): DimensionConstraint {
        return if (widthMode == WidthMode.CENTER_FIXED_WIDTH) {
            AppTheme3.components.interestTag.fixedWidth
        } else {
            AppTheme3.components.interestTag.flexibleWidth
        }
    }

    @Composable
    override fun Bind(component: FeedLead) {
        val style = AppTheme3.components.interestTag
        val containerModifier = if (widthMode == WidthMode.CENTER_FIXED_WIDTH) {
            Modifier.fillMaxWidth()
        } else {
            Modifier
        }
        Box(modifier = containerModifier, contentAlignment = getAlignment()) {
            val constraints = resolveWidthConstraints()
            val modifier = Modifier
                .widthIn(constraints.min, constraints.max)
                .height(style.height)
            // With no key, the holder is built on first composition and reused on every
            // recomposition, so a later viewModel is not picked up.
            val holder = remember { ValueHolder(viewModel) }
            // component.detail() must be an InterestTagDetail, otherwise the cast throws a
            // ClassCastException while composing.
            InterestTagButtonContent(
                modifier,
                holder,
                onTagClick,
                component,
                (component.detail() as InterestTagDetail).content,
                style,
            )
        }
    }
}
