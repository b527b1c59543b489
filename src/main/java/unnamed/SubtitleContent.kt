package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * A subtitle node's content (as [SubtitleConfiguration] holds it): the lines on screen now, a new
 * list each time the player's cues change. Written from its renderer (`renderSubtitle`).
 */
class SubtitleContent(private val items: Flow<List<TaggedItem>>) {

    fun items(): Flow<List<TaggedItem>> = items

    /** One line of the subtitles on screen. */
    fun interface TaggedItem {
        fun text(): String
    }
}
