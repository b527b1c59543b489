package unnamed

/**
 * The header of a titled settings section: the section's id, title and description
 * (`ComponentMapper2.mapSection`).
 */
data class ItemGroup(
    override val id: String,
    override val title: String,
    val description: String?
) : LabeledContent(title, description)
