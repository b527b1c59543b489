package unnamed

import androidx.compose.ui.text.style.TextAlign

/**
 * Generic text related options.
 */
sealed class TextLayoutOption {
    /**
     * Truncate option for text that is clipped or split.
     *
     * @param minimumLines always show at least that many number of lines
     * @param maximumLines show value many number of lines
     * @param displayEllipsis show ellipsis after last visible lines
     */
    data class Truncate(
        val minimumLines: Int = 1,
        val maximumLines: Int = Int.MAX_VALUE,
        val displayEllipsis: Boolean = true,
    ) : TextLayoutOption()

    /**
     * Alignment for text.
     *
     * @param align the alignment to apply
     */
    data class TextAlignment(val align: TextAlign) : TextLayoutOption()

    /**
     * Modifies text output casing.
     */
    data class Case(val type: CaseMode) : TextLayoutOption()
}
