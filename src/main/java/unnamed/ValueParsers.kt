package unnamed

import java.util.Locale

/** Reads the feed's raw text values (date kinds and semantics, text styles, ratios, alignments) into the card model's types. */
object ValueParsers {

    /** The date kind named by value, in any case; null when no kind has that name. */
    @JvmStatic
    fun parseDateKind(value: String): DateKind? =
        DateKind.values().firstOrNull { it.name.equals(value, ignoreCase = true) }

    /** "relative" or "absolute", in any case; null otherwise. */
    @JvmStatic
    fun parseDateSemantics(value: String): DateSemantics? {
        val lower = value.lowercase(Locale.ROOT)
        return DateSemantics.values().firstOrNull { it.value == lower }
    }

    /** The text style named by value, in any case; null when absent or unknown. */
    @JvmStatic
    fun parseTextStyle(value: String?): TextStyle2? =
        value?.let { name -> TextStyle2.values().firstOrNull { it.name.equals(name, ignoreCase = true) } }

    /** A ratio written "16x9" or "16:9"; null when the text is not two positive whole numbers so joined. */
    @JvmStatic
    fun parseAspectRatio(value: String): AspectRatio? {
        val parts = value.trim().split('x', 'X', ':')
        if (parts.size != 2) return null
        val width = parts[0].trim().toIntOrNull() ?: return null
        val height = parts[1].trim().toIntOrNull() ?: return null
        if (width <= 0 || height <= 0) return null
        return AspectRatio.Ratio.of(width, height)
    }

    /** "leading" or "trailing", in any case; null otherwise. */
    @JvmStatic
    fun parseLogoAlignment(value: String?): LogoAlignment? =
        when (value?.lowercase(Locale.ROOT)) {
            "leading" -> LogoAlignment.LEADING
            "trailing" -> LogoAlignment.TRAILING
            else -> null
        }

    /** The byline role named by value, in any case; null when no role has that name. */
    @JvmStatic
    fun parseBylineItem(value: String): UserContribution? =
        UserContribution.entries.firstOrNull { it.name.equals(value, ignoreCase = true) }
}
