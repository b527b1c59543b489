package unnamed

/**
 * Makers of a stack's children ([LayoutItem]) in the compiled defaulted form the Java page makers
 * call: bit i of mask takes the default of the i-th parameter after the child (position, sizing,
 * element id).
 */
object Layouts {
    @JvmStatic
    fun item(node: ComponentNode, position: PopupPosition?, sizing: ScaleMode2?, modifierElements: String?, mask: Int, marker: Any?): LayoutItem =
        LayoutItem(
            LayoutItem.StackChildKind.ConfigurationKind(node),
            if (mask and 1 != 0) PopupPosition.TOP_START else position!!,
            if (mask and 2 != 0) ScaleMode2.Wrap else sizing!!,
            if (mask and 4 != 0) null else modifierElements,
        )

    @JvmStatic
    fun stackItem(stack: StackContent, position: PopupPosition?, sizing: ScaleMode2?, mask: Int, marker: Any?): LayoutItem =
        LayoutItem(
            LayoutItem.StackChildKind.NestedStackKind(stack),
            if (mask and 1 != 0) PopupPosition.TOP_START else position!!,
            if (mask and 2 != 0) ScaleMode2.Wrap else sizing!!,
        )
}
