/*
 * Builds the feed lead for an election key-races module: one mapping call turns the raw module,
 * its updates and its tags into a standard lead around a KeyRacesComponent, and hands each part to
 * ElectionMapper or RawComponentMapper.
 */
package unnamed

import com.evtetec.api.unison.component.Updates
import com.evtetec.api.unison.raw.elections.KeyRaces
import java.util.UUID

/** The key races module: header, subheader columns, race rows, empty state and footer (an id from the data, else a random one, as [ElectionMapper]). */
object KeyRacesMapper {
    /**
     * Each optional raw part maps to null when it is absent, not to an empty value, and rows keep
     * the raw order and ids. Without a raw id, each call draws a new random UUID, so two mappings
     * of the same id-less module give leads with different ids.
     */
    @JvmStatic
    fun mapKeyRaces(keyRaces: KeyRaces, updates: Updates?, tags: List<String>): FeedLead =
        FeedLead.StandardLead(
            KeyRacesComponent(
                id = keyRaces.id ?: UUID.randomUUID().toString(),
                tags = tags,
                updates = ComponentMapper.mapUpdatesDefaults(updates, null, null, 3, null),
                header = keyRaces.componentHeader?.let { ElectionMapper.toElectionHeaderData(it) },
                subHeaders = keyRaces.subheader?.columns?.map { RawComponentMapper.toParagraphModel(it) },
                rows = keyRaces.rows?.map { race ->
                    RowData(
                        race.id,
                        RawComponentMapper.toParagraphModels(race.columns),
                        race.leadingImage?.url,
                        race.stackedBar?.let { RawComponentMapper.toStackedBar(it) },
                        race.backgroundColor?.let { RawComponentMapper.toHexColors(it) },
                    )
                },
                emptyState = keyRaces.emptyState?.let { state ->
                    EmptyState(
                        state.text?.let { RawComponentMapper.toParagraphModel(it) },
                        state.backgroundColor?.let { RawComponentMapper.toHexColors(it) },
                    )
                },
                footer = keyRaces.footer?.let { RawComponentMapper.toParagraphModel(it) },
            ),
        )
}
