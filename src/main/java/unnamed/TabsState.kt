package unnamed

/**
 * The home screen's view state: its tabs, the selected one, the verts popup ([primaryMessage])
 * and the snackbar ([secondaryMessage]).
 */
data class TabsState(
    val tabs: List<Tab> = emptyList(),
    val selectedIndex: Int = 0,
    val primaryMessage: MessageState = MessageState.Hidden,
    val secondaryMessage: MessageState = MessageState.Hidden,
) : EventPayload2
