/*
 * An immutable component carrying video content; tags and context default to empty, and updates
 * defaults to null.
 */
package unnamed

data class PodcastEpisodeComponentDetail(
    override val id: String,
    override val content: ComponentContent.VideoContent,
    override val tags: List<Actions2> = emptyList(),
    override val context: Map<String, Any> = MapUtils2.emptyMap(),
    override val updates: FastcastMessage? = null
) : AdaptiveCardModel.Element2.BaseComponent(), ContentHolder {
    /**
     * The printed name differs from the class name; all five fields appear.
     */
    override fun toString(): String =
        "AbcPodcastEpisodeComponentDetail(id=$id, content=$content, tags=$tags, context=$context" +
            ", updates=$updates)"
}
