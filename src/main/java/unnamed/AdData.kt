/*
 * Carries one ad's identity, placement and media details as an immutable value. Every property has
 * a default (null, zero or false), so an instance can be built by naming only the known fields,
 * and copy() yields changed variants.
 */
package unnamed

data class AdData(
    val id: String? = null,
    val creativeId: String? = null,
    val duration: Int = 0,
    val index: Int = 0,
    val adBreakIndex: Int = 0,
    val adBreakSize: Int = 0,
    val adRollType: String? = null,
    val optional: Map<*, *>? = null,
    val deliveryType: String? = null,
    val system: String? = null,
    val isAdSlateType: Boolean = false,
    val firstAdSystem: String? = null,
    val firstAdId: String? = null,
    val firstCreativeId: String? = null,
    val stitcherName: String? = null,
    val assetName: String? = null,
    val mediaFileApiFramework: String? = null,
    val streamUrl: String? = null,
    val creativeUrl: String? = null,
    val bitrate: Int? = null,
    val size: Pair<*, *>? = null,
)
