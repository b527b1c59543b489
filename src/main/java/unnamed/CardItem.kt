package unnamed

/**
 * A card of the entity layout in an event's context chain: the content it stands for, the layout's
 * view state and the card's keyword. Written from its analytics callers (`AnalyticsHelper`).
 */
interface CardItem : TitleSource {
    val cacheKey: ComponentContent.CacheKeyPair?
    val layout: EntityLayoutViewState?
    val keyword: String?

    /**
     * Takes the layout's view states as its reducer makes them, and the id of the section selected.
     * Written from its caller (`EventReducer`).
     */
    interface StateListener {
        fun accept(state: EntityLayoutViewState)

        var selectedId: String?
    }
}
