package unnamed

/**
 * One child of a stack ([StackContent]): what it shows, where it sits on the stack's cross axis,
 * how it is sized along the main axis, and the element id its pass-through modifier takes.
 */
data class LayoutItem(
    val kind: StackChildKind,
    val position: PopupPosition = PopupPosition.TOP_START,
    val sizing: ScaleMode2 = ScaleMode2.Wrap,
    val modifierElements: String? = null,
) {
    /** What a stack child shows: a feed lead, an atomic view, or a nested stack. */
    sealed interface StackChildKind {
        data class ComponentKind(val component: FeedLead) : StackChildKind
        data class ConfigurationKind(val configuration: ComponentNode) : StackChildKind
        data class NestedStackKind(val stack: StackContent) : StackChildKind
    }
}
