/*
 * Accepts an action event only when its type is tap, swipe, click or back; every other type is
 * rejected.
 */
package unnamed

internal class InteractionFilter : ActionFilter {

    override fun accepts(event: ViewAction3) =
            INTERACTIONS.contains(event.type)

    companion object {
        private val INTERACTIONS = setOf(
                RumActionEvent.Type.TAP,
                RumActionEvent.Type.SWIPE,
                RumActionEvent.Type.CLICK,
                RumActionEvent.Type.BACK
        )
    }
}
