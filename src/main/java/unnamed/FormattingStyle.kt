package unnamed

/**
 * The style of a span of formatted text (ComponentMapper.fontStyle maps each to a text span).
 */
enum class FormattingStyle {
    Uppercase,
    SmallCaps,
    Underline,
    Bold,
    Italic,
    Strikethrough
}

typealias TextStyle = FormattingStyle
