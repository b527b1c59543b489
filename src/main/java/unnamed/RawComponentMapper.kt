package unnamed

import com.evtetec.api.unison.raw.Badge
import com.evtetec.api.unison.raw.HexColor
import com.evtetec.api.unison.raw.elections.Paragraph
import com.evtetec.api.unison.raw.elections.StackedBar as RawStackedBar

/** The election modules' raw paragraphs and badges as the card model's. */
object RawComponentMapper {

    /**
     * A raw paragraph: its text (none as ""), spoken text, style, colour, badges as icons, and the
     * spans and links whose start and length are given (a link also needs its URL).
     */
    @JvmStatic
    fun toParagraphModel(paragraph: Paragraph): ParagraphModel =
        ParagraphModel(
            text = paragraph.text ?: "",
            contentDescription = paragraph.accessibilityText,
            font = paragraph.style,
            color = paragraph.color?.let { toHexColors(it) },
            leadingIcon = paragraph.leadingBadge?.let { toIconSpec(it) },
            trailingIcon = paragraph.trailingBadge?.let { toIconSpec(it) },
            styles = paragraph.styling?.mapNotNull { span ->
                val start = span.start ?: return@mapNotNull null
                val length = span.length ?: return@mapNotNull null
                TextSpanStyle(start, length, span.style, span.color?.let { toHexColors(it) })
            },
            links = paragraph.links?.mapNotNull { link ->
                val start = link.start ?: return@mapNotNull null
                val length = link.length ?: return@mapNotNull null
                val url = link.url ?: return@mapNotNull null
                LinkRange(length, start, url)
            },
        )

    /** A raw badge as an icon: its icon's key and its title. */
    @JvmStatic
    fun toIconSpec(badge: Badge): IconSpec = IconSpec(badge.icon, badge.title)

    /** A raw colour in its light and dark forms. */
    @JvmStatic
    fun toHexColors(color: HexColor): HexColors = HexColors(color.light, color.dark)

    /** A raw stacked bar: its segments as given, its labels and tooltip as paragraphs, its colours. */
    @JvmStatic
    fun toStackedBar(bar: RawStackedBar): StackedBar =
        StackedBar(
            bar.segments ?: emptyList<Any>(),
            bar.leadingLabel?.let { toParagraphModel(it) },
            bar.trailingLabel?.let { toParagraphModel(it) },
            bar.dividerColor?.let { toHexColors(it) },
            bar.centerDividerColor?.let { toHexColors(it) },
            bar.tooltip?.map { toParagraphModel(it) } ?: emptyList<Any>(),
        )

    /** Raw paragraphs as the card model's; none as an empty list. */
    @JvmStatic
    fun toParagraphModels(paragraphs: List<Paragraph>?): List<ParagraphModel> =
        paragraphs?.map { toParagraphModel(it) } ?: emptyList()
}
