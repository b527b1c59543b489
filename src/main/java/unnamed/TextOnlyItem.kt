package unnamed

/**
 * A settings row of text only (`ContentType4.TextOnly`), placed by [alignment], with extra spacing
 * when [showAdditionalSpacing] and an optional text style [textThemeOverride].
 */
data class TextOnlyItem(
    override val id: String,
    val type: ContentType4,
    override val title: String,
    val alignment: Alignment2,
    val showAdditionalSpacing: Boolean,
    val textThemeOverride: Int?
) : LabeledContent(title)
