package unnamed

/** The kinds of action a card offers: a tap, inline actions and overflow-menu entries. */
class Actions {
    class TapAction

    class InlineAction

    class OverflowAction
}
