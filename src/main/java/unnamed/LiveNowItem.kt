package unnamed

/**
 * An airing now on (`AiringLiveNowComponentBinder`): its title and channel logo; a live one (the
 * component's dark decoration) is drawn on the live background, else on the replay one.
 */
data class LiveNowItem(
    override val id: String,
    val title: String,
    val logo: ImageModel?,
    val isLive: Boolean,
    override val tags: List<String> = emptyList(),
    override val context: Map<String, String> = emptyMap(),
    override val updates: FastcastMessage? = null,
) : AdaptiveCardModel.Element2.BaseComponent()
