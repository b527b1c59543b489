package unnamed

/**
 * How the "show more" / "show less" link of an expandable text is drawn. [length] is the number of
 * characters the link adds beyond its text: the arrow drawn inline after it takes one.
 */
enum class ExpandLinkStyle(val length: Int) {
    /** Bold link text only. */
    NONE(0),

    /** Underlined bold link text followed by an up or down arrow. */
    SHOW_MORE_LESS(1),
}
