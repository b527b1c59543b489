package unnamed

/**
 * The filter menu's side-effect listener (`FilterMenuModule2.provideClickAdapter`): hands each side
 * effect of the menu's cycle to the host's function. Written from its one caller.
 */
class FilterClickAdapter(private val onItemClick: (Any) -> Unit) : EventListener4<Event2> {
    override fun onEvent(event: Event2) {
        onItemClick(event)
    }
}
