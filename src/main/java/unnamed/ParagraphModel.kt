package unnamed

/** A paragraph of an election module: its text and spoken text, font style, colour, icons either side, styled spans and links. */
data class ParagraphModel(
    val text: String,
    val contentDescription: String? = null,
    val font: String? = null,
    val color: HexColors? = null,
    val leadingIcon: IconSpec? = null,
    val trailingIcon: IconSpec? = null,
    val styles: List<TextSpanStyle>? = null,
    val links: List<LinkRange>? = null,
)
