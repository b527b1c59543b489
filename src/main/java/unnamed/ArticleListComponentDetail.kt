/*
 * Feed component holding a titled list of resources, with tags, context and updates defaulting to
 * empty or null. toString reports it under an Abc-prefixed class name.
 */
package unnamed

data class ArticleListComponentDetail(
    override val id: String,
    val title: String,
    val resources: List<Resource>,
    override val tags: List<String> = emptyList(),
    override val context: Map<String, Any> = emptyMap(),
    override val updates: FastcastMessage? = null,
) : AdaptiveCardModel.Element2.BaseComponent() {
    override fun toString(): String {
        return "AbcArticleListComponentDetail(id=$id, title=$title, resources=$resources, tags=$tags" +
            ", context=$context, updates=$updates)"
    }
}
