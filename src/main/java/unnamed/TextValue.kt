/*
 * Immutable data model for a component's detail: a thumbnail, primary and secondary text, and an
 * optional logo. It also carries the shared id, tags, title, content, context, update and image
 * fields. All of these except id, thumbnail, primaryText, secondaryText and content have defaults.
 */
package unnamed

/**
 * Detail data of a topic lead component.
 */
public data class TextValue public constructor(
    public override val id: String,
    public val thumbnail: ImageModel?,
    public val primaryText: String,
    public val secondaryText: String?,
    public val logo: ImageModel? = null,
    public override val tags: List<String> = emptyList(),
    public override val title: String? = null,
    public override val content: ComponentContent,
    public override val context: Map<String, ContextProperty> = emptyMap(),
    public override val updates: FastcastMessage? = null,
    public override val urlImage: String? = null
) : AdaptiveCardModel.Element2.BaseComponent(), ContentHolder, TaggedContent, Updatable {

    /**
     * Prints a fixed label followed by all eleven properties in constructor order, replacing the
     * generated data-class string.
     */
    public override fun toString(): String =
        "AbcTopicLeadComponentDetail(id=" + id + ", thumbnail=" + thumbnail + ", primaryText=" + primaryText +
            ", secondaryText=" + secondaryText + ", logo=" + logo + ", tags=" + tags + ", title=" + title +
            ", content=" + content + ", context=" + context + ", updates=" + updates + ", urlImage=" + urlImage + ")"
}
