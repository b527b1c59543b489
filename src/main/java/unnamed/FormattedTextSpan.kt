/*
 * Describes a styled run of text by start offset, length, format and url.
 */
package unnamed

@ConsistentCopyVisibility
internal data class FormattedTextSpan internal constructor (
    val start: Int,
    val length: Int,
    val style: TextFormat,
    val url: String = "",
)
