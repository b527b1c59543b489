/*
 * Turns a raw balance-of-power component into a standard feed lead that wraps BalanceOfPowerData,
 * with each nested piece converted by the raw component and election mappers. Raw pieces that are
 * null stay null, and the paragraph lists are mapped as whole lists.
 */
package unnamed

import com.evtetec.api.unison.component.Updates
import com.evtetec.api.unison.raw.elections.BalanceOfPower
import java.util.UUID

/** The balance-of-power module (an id from the data, else a random one, as [ElectionMapper]). */
object BalanceOfPowerMapper {
    /**
     * With no id in the data, each call draws a new UUID, so the same raw component mapped twice
     * yields unequal models; context is left at its empty default.
     */
    @JvmStatic
    fun mapBalanceOfPower(balanceOfPower: BalanceOfPower, updates: Updates?, tags: List<String>): FeedLead =
        FeedLead.StandardLead(
            BalanceOfPowerData(
                id = balanceOfPower.id ?: UUID.randomUUID().toString(),
                tags = tags,
                updates = ComponentMapper.mapUpdatesDefaults(updates, null, null, 3, null),
                header = balanceOfPower.componentHeader?.let { ElectionMapper.toElectionHeaderData(it) },
                title = balanceOfPower.barTitle?.let { RawComponentMapper.toParagraphModel(it) },
                stackedBar = balanceOfPower.stackedBar?.let { RawComponentMapper.toStackedBar(it) },
                leadingLabels = RawComponentMapper.toParagraphModels(balanceOfPower.leadingParagraphs),
                centerLabels = RawComponentMapper.toParagraphModels(balanceOfPower.centerParagraphs),
                trailingLabels = RawComponentMapper.toParagraphModels(balanceOfPower.trailingParagraphs),
                leadingImage = balanceOfPower.leadingImage?.url,
                trailingImage = balanceOfPower.trailingImage?.url,
                footerBackgroundColor = balanceOfPower.backgroundColor?.let { RawComponentMapper.toHexColors(it) },
            ),
        )
}
