package unnamed

import androidx.compose.ui.text.SpanStyle

/**
 * A run of [length] characters from [start] of a text, shown with [spanStyle] and [caseMode]; a
 * non-blank [link] makes the run a link to that address.
 */
data class StyledRange(
    val start: Int,
    val length: Int,
    val spanStyle: SpanStyle = SpanStyle(),
    val caseMode: CaseMode = CaseMode.NONE,
    val link: String? = null,
) {
    /** Offset just past the run. */
    val end: Int
        get() = start + length
}
