/*
 * Immutable data for one card element: an optional header, sub-headers, rows, empty state and
 * footer, on top of the base component's id, tags, context and updates.
 */
package unnamed

/**
 * The last five properties are nullable but have no defaults, so every caller must pass each one,
 * even if only as null.
 */
data class KeyRacesComponent(
    override val id: String,
    override val tags: List<String> = emptyList(),
    override val context: Map<String, String> = emptyMap(),
    override val updates: FastcastMessage? = null,
    val header: CallToAction?,
    val subHeaders: List<ParagraphModel>?,
    val rows: List<RowData>?,
    val emptyState: EmptyState?,
    val footer: ParagraphModel?
) : AdaptiveCardModel.Element2.BaseComponent()
