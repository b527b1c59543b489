/*
 * Draws one condensed stacked feed item as a clickable card. Bind hands the FeedLead and the
 * constructor's click callback to RenderCondensedStackedComponent, which builds the card shell and
 * delegates the headline, tags and footer to RenderContent. The accessibility state, the content
 * and the click event all cast componentData.detail to AdaptiveCardModel.GroupItem.Condensed, so
 * any other detail type throws ClassCastException. A tap yields a ComponentAction holding the
 * item's primary text, its tap action and the whole FeedLead.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription

class AbcCondensedStackedComponentBinder(
    private val onItemClick: (ComponentAction) -> Unit,
    private val resources: ResourceStrings,
) : ComponentBinder.ComponentBinder {

    @Composable
    override fun Bind(componentData: FeedLead) {
        RenderCondensedStackedComponent(
            componentData = componentData,
            onItemClick = onItemClick,
        )
    }

    /**
     * Invokes the click handler passed as its parameter rather than the constructor's field, so a
     * caller can route clicks elsewhere.
     */
    @Composable
    fun RenderCondensedStackedComponent(
        componentData: FeedLead,
        onItemClick: (ComponentAction) -> Unit,
    ) {
        CuentoCard(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .semantics(mergeDescendants = true) {
                    stateDescription = ContentDescriptions.stateDescription(
                        componentData.detail as AdaptiveCardModel.GroupItem.Condensed,
                        resources,
                    )
                }
                .testTag("condensedStackedCardParent"),
            onClick = {
                    onItemClick(createClickEvent(componentData))
            },
        ) {
            RenderContent(componentData = componentData.detail as AdaptiveCardModel.GroupItem.Condensed)
        }
    }

    /**
     * The action's title is the primary text, the same string the card shows as its headline.
     */
    private fun createClickEvent(componentData: FeedLead): ComponentAction {
        val condensedStacked =  componentData.detail as AdaptiveCardModel.GroupItem.Condensed

        return ComponentAction(
            action = ComponentAction.Action(
                title = condensedStacked.primaryText,
                onClick = condensedStacked.tapAction,
            ),
            componentDataContext = componentData,
        )
    }

    @Composable
    fun RenderContent(
        componentData: AdaptiveCardModel.GroupItem.Condensed,
    ) {
        val style = AppTheme.cardStyleProvider.condensedStackedStyle
        // Colors always come from the normal state, so the card does not restyle itself for other
        // item states.
        val stateValue = AppTheme.cardStateValueProvider.normalState
        RenderStackedCardHeadlineContent(
            headline = componentData.primaryText,
            headlineTextStyle = style.headlineTextStyle(),
            headlineColor = stateValue.headlineColor(),
            headlinePadding = style.headlinePadding(),
            headlineSpacing = style.headlineSpacing(),
            tags = componentData.tags.toBulletList()
        ) {
            val body = joinNonBlankA(componentData)
            val bodyTextStyle = style.footerTextStyle()
            val bodyTextColor = stateValue.footerColor()

            CardFooter(
                text = body,
                paddingValues = style.footerPadding(),
                textStyle = bodyTextStyle,
                textColor = bodyTextColor,
            )
        }
    }
}
