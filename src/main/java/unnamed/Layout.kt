/*
 * Describes a screen: id, optional header, sections, and a type defaulting to STANDARD.
 */
package unnamed

data class Layout(
    val id: String,
    val type: LayoutType = LayoutType.STANDARD,
    val header: FeedLead? = null,
    val sections: List<Section>
) {
    enum class LayoutType {
        SEARCH,
        STANDARD
    }
}
