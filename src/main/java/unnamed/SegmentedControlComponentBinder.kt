/*
 * Binds a segmented-control card: the injected renderer builds the content, which is then handed
 * to renderStackComponents.
 */
package unnamed

import androidx.compose.runtime.Composable

class SegmentedControlComponentBinder(
    private val stateHolder: ContentRenderer = SegmentsCarouselStyleProvider(),
    private val onItemClick: (String) -> Unit
) : Component.Binder<ComponentDetail.Card.SegmentedControl> {

    @Composable
    override fun Bind(model: ComponentData<ComponentDetail.Card.SegmentedControl>) {
        val actions = model.detail.actions
        // Nothing is rendered when the control has no segments
        if (actions.isNotEmpty()) {
            val composeView = stateHolder.render(model, onItemClick)
            renderStackComponents(content = composeView)
        }
    }
}
