package unnamed

data class PodcastEpisodeComponentDetail(
    override val id: String,
    override val content: ComponentContent.VideoContent,
    override val tags: List<CardAction> = EmptyLists.emptyList(),
    override val context: Map<CardComponentContextType, Any> = MapUtils2.emptyMap(),
    override val updates: FastcastMessage? = null
) : CardModel.Component.BaseComponent(), ContentHolder {
    /**
     * The printed name carries an Abc prefix not in the class name, so searches for the class name
     * will not match it.
     */
    override fun toString(): String =
        "AbcPodcastEpisodeComponentDetail(id=$id, content=$content, tags=$tags, context=$context" +
            ", updates=$updates)"
}
