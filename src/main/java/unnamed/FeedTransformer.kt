package unnamed

/**
 * Puts freshly fetched content into a card's state
 * (EntityLayoutDependencies.updateComponentDataWithContent); UnsupportedTransformer is the one
 * that supports none.
 */
fun interface FeedTransformer {
    fun transform(feedLead: FeedLead, videoContent: ComponentContent.VideoContent): FeedLead
}
