/*
 * Holds a video's fields and derives from them share data, a one-line summary of duration and
 * date, a category title and a Media2 card. toCard uses summaryLine as the card's tags, and
 * summaryLine depends on formattedDate, so a date that fails to parse leaves only the duration in
 * the tags.
 */
package unnamed

import com.evtetec.api.unison.raw.Taxonomy
import java.text.ParseException

data class Video2(
    override val id: String,
    val title: String?,
    val subtitle: String?,
    val duration: String?,
    val metadata: ArticleMetadata?,
    val thumbnail: ImageModel?,
    val metering: Metering?,
    val streamType: String?,
    val logo: MediaLogo?,
    val aspectRatio: String?,
    val playbackId: String?,
) : Shareable, Identifiable {
    /**
     * Without metadata or a canonical URL, this returns a default ShareData, and the title and
     * subtitle are dropped.
     */
    override fun toShareData(): ShareData =
        metadata?.canonicalUrl?.let { url ->
            ShareData(
                title = title,
                description = subtitle,
                contentUrl = url,
            )
        } ?: ShareData()

    /**
     * A missing created value is passed as an empty string. Only a ParseException becomes "", and
     * any other exception propagates.
     */
    fun formattedDate(): String {
        return try {
            DateFormattingKt.formatAbsolute(
                DatePattern.UTC,
                DatePattern.SHORT_MONTH_DAY_YEAR,
                metadata?.created ?: "",
                false,
            )
        } catch (e: ParseException) {
            ""
        }
    }

    fun summaryLine(): String {
        val date = formattedDate()
        return when {
            // A null or blank duration returns the date as it is, which may itself be "".
            duration.isNullOrBlank() -> date
            // Reaching this branch means the duration is non-blank, so for example "3:12" with no
            // date gives "3:12".
            date.isBlank() -> duration
            else -> "$duration • $date"
        }
    }

    /**
     * Returns the title of the first Taxonomy entry whose type is "category". It is null when
     * there is no metadata, no taxonomy or no such entry.
     */
    fun getCategory(): String? =
        metadata?.taxonomy?.filterIsInstance<Taxonomy>()?.find { it.type == "category" }?.title

    fun toCard() =
        Media2(
            mediaId = id,
            metadata = MediaMetadata2(
                title = title,
                subtitle = subtitle,
                tags = summaryLine(),
                metering = metering,
                canonicalUrl = metadata?.canonicalUrl,
            ),
            thumbnail = thumbnail,
            streamType = streamType,
            logo = logo,
        )

    /**
     * The output is labelled "Video", not "Video2".
     */
    override fun toString(): String =
        "Video(id=$id, title=$title, subtitle=$subtitle, duration=$duration, metadata=$metadata, " +
            "thumbnail=$thumbnail, metering=$metering, streamType=$streamType, logo=$logo, " +
            "aspectRatio=$aspectRatio, playbackId=$playbackId)"

    companion object
}
