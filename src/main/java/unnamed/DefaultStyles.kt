package unnamed

/** Style defaults of the page makers: the button drawn where a button has no label (empty, no action). */
object DefaultStyles {
    fun defaultButtonIcon(): ButtonIcon = ButtonIcon(Box(), ErrorLabel(text = TextContent("")))
}
