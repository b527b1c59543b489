package unnamed

/** Typeface style of a styled range of text, as a formatted span names it. */
enum class FontStyle {
    BOLD,
    ITALIC,
    UNDERLINE,
    STRIKE_THROUGH,
}
