package unnamed

/** The kinds of action a card offers: a tap, inline actions and overflow-menu entries. */
class Actions {
    /** Opening action (a link) of a tap, with its title. */
    data class TapAction(val action: String?, val title: String?)

    /** An action shown inline: its text, the link it opens and its icon. */
    data class InlineAction(val text: String?, val url: String?, val icon: String?)

    /** An entry of the overflow menu: its text, the link it opens and its icon. */
    data class OverflowAction(val text: String?, val url: String?, val icon: String?)
}
