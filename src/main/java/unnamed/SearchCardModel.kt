package unnamed

/** A card the search page adds above its results: the result count line or a suggested term ([type] names which). */
data class SearchCardModel(
    override val id: String,
    val text: String,
    val type: String,
    val term: String,
) : AdaptiveCardModel.GroupItem() {
    override val tags: List<String> get() = emptyList()
    override val updates: FastcastMessage? get() = null
    override val context: Map<String, String> get() = emptyMap()
}
