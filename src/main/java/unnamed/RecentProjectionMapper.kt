/*
 * Builds one feed lead from a raw recent-projections block. The block becomes a
 * RecentProjectionComponent wrapped in a StandardLead, with its colours and paragraphs converted
 * through RawComponentMapper. A missing not-yet-projected section stays null, while a present one
 * with no entries gets an empty entry list.
 */
package unnamed

import com.evtetec.api.unison.component.Updates
import com.evtetec.api.unison.raw.elections.RecentProjections

/** The recent projections module: the projections as given and the races not yet projected (its id the data's hash and index joined as text, as the feed's other modules). */
object RecentProjectionMapper {
    /**
     * The leading "" makes the id string concatenation, not integer addition: hash 12345 at index
     * 2 gives "123452", not 12347. An entry gets an Actions2 only when its raw action is present.
     */
    @JvmStatic
    fun mapRecentProjection(projections: RecentProjections, index: Int, updates: Updates?, tags: List<String>): FeedLead =
        FeedLead.StandardLead(
            RecentProjectionComponent(
                id = "" + projections.hashCode() + index,
                tags = tags,
                updates = ComponentMapper.mapUpdatesDefaults(updates, null, null, 3, null),
                recentProjections = projections.recentProjections,
                notYetProjected = projections.notYetProjected?.let { raw ->
                    NotYetProjected(
                        raw.backgroundColor?.let { RawComponentMapper.toHexColors(it) },
                        raw.tileBackgroundColor?.let { RawComponentMapper.toHexColors(it) },
                        raw.entries?.map { entry ->
                            NotYetProjected.Entry(
                                entry.id,
                                entry.action?.let { Actions2(tap = Actions.TapAction(it.action, it.title), icon = it.icon) },
                                RawComponentMapper.toParagraphModels(entry.paragraphs),
                            )
                        } ?: emptyList(),
                        RawComponentMapper.toParagraphModels(raw.paragraphs),
                    )
                },
            ),
        )
}
