/*
 * Renders a feed item whose detail is a cluster container inside a Box, picking the outer styling
 * by container kind and adding visibility tracking when its tags ask for impressions. Bind builds
 * the modifier chain and chooses a card or a plain column, and both paths call RenderNodeContent,
 * which emits actions, then the header, then the body. Actions raised by the renderers, and a
 * full-visibility impression, are wrapped with the feed item and passed to the onAction callback
 * given at construction.
 */
package unnamed
import kotlinx.collections.immutable.ImmutableList

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

class NodeComponentBinder(
    private val headerRenderer: HeaderRenderer,
    private val actionRenderer: ActionRenderer,
    private val bodyRenderer: ComposableSlot3,
    private val tracker: ListMatcher,
    private val onAction: (ComponentAction) -> Unit,
    private val imageLoader: ListFactoryConfiguration
) : ComponentBinder {

    @Composable
    override fun Bind(item: FeedLead, context: ImmutableList) {
        // The cast throws ClassCastException if the detail is any other type, so Bind only suits
        // items holding a ClusterContainer.
        val container = item.detail as AdaptiveCardModel.Element2.ClusterContainer
        val spacing = AppTheme.dimensions().node()
        val nodeBackground = nodeBackgroundColor(container.tags)
        
        // Branches are checked in order, so a branded group gets its styling even when the tracker
        // would also match. The first padding keeps the horizontal margin outside the painted
        // background, and the second insets the content inside it.
        val baseModifier = when {
            container.isBrandedGroup() -> {
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = spacing.horizontalMargin())
                    .background(nodeBackground, spacing.backgroundShape())
                    .padding(spacing.innerPadding())
            }
            // Disclaimer styling applies only to non-branded containers whose context and tags the
            // tracker matches.
            tracker.matches(container.context, container.tags) -> {
                // ✅ Estilo específico para Group Disclaimer
                Modifier
                    .background(nodeBackground, spacing.disclaimerShape())
                    .padding(spacing.disclaimerPadding())
                    .testTag("nodeGroupDisclaimer")
            }
            else -> Modifier
        }
        
        // The nodeParent tag is applied first so it covers the whole chain. The impression
        // listener wraps the chain only when the tags contain exactly the string
        // module:impression.
        val modifier = Modifier
            .testTag("nodeParent")
            .then(baseModifier)
            .let { base ->
                if (container.tags.contains("module:impression")) {
                    base.withProgressListener(item)
                } else base
            }

        Box(
            modifier = modifier,
            contentAlignment = Alignment.TopStart
        ) {
            // Card containers get a card surface with its own padding, while other containers fill
            // the width with no inner padding.
            if (container.isCuentoCard()) {
                // ✅ Usar CuentoCard para contenedores de tipo CuentoCard
                CuentoCard(
                    modifier = Modifier.testTag("nodeGroupCardCardContainer"),
                    containerColor = AppTheme.colors().surface().container()
                ) {
                    Column(
                        modifier = Modifier
                            .padding(AppTheme.dimensions().node().cardPadding()),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        RenderNodeContent(item, context)
                    }
                }
            } else {
                // ✅ Contenido normal para otros tipos de contenedor
                Column(
                    modifier = Modifier.fillMaxWidth()
                ) {
                    RenderNodeContent(item, context)
                }
            }
        }
    }
    
    @Composable
    fun RenderNodeContent(item: FeedLead, context: ImmutableList) {
        // This repeats the cast from Bind, so calling it directly with another detail type also
        // throws.
        val container = item.detail as AdaptiveCardModel.Element2.ClusterContainer
        
        // Renderizar el contenido principal del nodo
        actionRenderer.renderActions(
            element = container,
            onAction = { action -> item.performAction(action) }
        )
        
        // The header is emitted after the actions and before the body, inside the caller's Column.
        headerRenderer.renderHeader(
            context, 
            container.header(), 
            imageLoader, 
            container.tags, 
            HeaderDefaults.style()
        )

        // Body actions go through performAction, just as the renderer's actions do, so both reach
        // onAction paired with this item.
        bodyRenderer.render(
            container = container,
            onAction = { action ->
                item.performAction(action)
            }
        )
    }
    
    /**
     * Wraps a renderer's action together with the receiving feed item, so the outer callback knows
     * which item raised it.
     */
    private fun FeedLead.performAction(action: ComponentAction.Action2) {
        val feedAction = ComponentAction(action, this)
        onAction(feedAction)
    }

    private fun onProgressComplete(feedItem: FeedLead, event: ProgressEvent) {
        // This is an exact float comparison. Only an event reporting precisely 100 sends the
        // impression action, and a value such as 99.9 sends nothing.
        if (event.visiblePercentage() == 100f) {
            val openAction = ComponentAction.Action2(
                type = DeepLinks.impression()
            )

            onAction(
                ComponentAction(
                    action = openAction,
                    data = feedItem
                )
            )
        }
    }

    /**
     * Wraps the current modifier so that each visibility change reaches onProgressComplete for
     * this feed item.
     */
    private fun Modifier.withProgressListener(feedItem: FeedLead): Modifier =
        VisibilityPercentageChanges(this) { event ->
            onProgressComplete(feedItem, event)
        }
}
