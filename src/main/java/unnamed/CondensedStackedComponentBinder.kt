/*
 * Renders a feed item whose detail is a condensed group item as a full-width clickable card, and
 * reports taps to the supplied listener. Bind delegates to RenderCondensedContent, which reads the
 * stacked-component style and colors from AppTheme2 and hands the title and metadata pairs to
 * CondensedStackedComponentBinder2 to draw the card body. A tap wraps the detail's primary text
 * and tap action, plus the originating FeedLead, into a ComponentAction.
 */
package unnamed

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class CondensedStackedComponentBinder(
    val clickListener: (ComponentAction) -> Unit
) : ComponentBinder {

    @Composable
    override fun Bind(
        component: FeedLead
    ) {
        RenderCondensedContent(component)
    }

    @Composable
    fun RenderCondensedContent(
        component: FeedLead
    ) {
        // Precondition: the detail must be a Condensed group item; any other detail type throws
        // ClassCastException here.
        val detail = component.detail as AdaptiveCardModel.GroupItem.Condensed
        val style = AppTheme2.styles().stackedComponent
        val color = AppTheme2.colors().stackedComponent
        CuentoCard(
            modifier = Modifier.fillMaxWidth(),
            onClick = { dispatchClick(detail, component) }
        ) {
            renderContent(detail, style, color)
        }
    }

    @Composable
    private fun ColumnScope.renderContent(
        detail: AdaptiveCardModel.GroupItem.Condensed,
        style: StackedComponentStyle,
        color: StackedComponentColorScheme
    ) {
        CondensedStackedComponentBinder2.CondensedCardContent(
            detail,
            style.title,
            color.title,
            style.metaData,
            color.metaData
        )
    }

    private fun dispatchClick(
        detail: AdaptiveCardModel.GroupItem.Condensed,
        component: FeedLead
    ) {
        // The listener gets the whole FeedLead along with the action pair, so it can tell which
        // card was tapped.
        clickListener.invoke(
            ComponentAction(
                ComponentAction.Action(detail.primaryText, detail.tapAction),
                component
            )
        )
    }
}
