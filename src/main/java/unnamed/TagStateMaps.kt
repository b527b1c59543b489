@file:JvmName("TagStateMaps")

package unnamed

/**
 * The entries a component's tags add to the data its children are mapped with. Tags reach the
 * cards as "additionalTags" (read with the card's own tags by CardFormatKt.hasTag and the
 * adaptive card's live-player check); an empty list adds nothing, as in FeedComponentMapper.
 */
fun mapTags(tags: List<String>): Map<String, Any> =
    if (tags.isEmpty()) emptyMap() else mapOf("additionalTags" to tags)

/** The forced section tags' entry, in the same form as [mapTags]. */
fun mapForcedTags(forcedTags: List<String>): Map<String, Any> = mapTags(forcedTags)
