/*
 * Ad settings whose defaults give Type.None, no ad breaks and no tag.
 */
package unnamed

data class AdConfig(
    val type: Type = Type.None,
    val adBreaks: List<String> = emptyList(),
    val adTag: String? = null,
)
