package unnamed

/** One ad of a break as the ads manager describes it. */
data class AdContent(
    val adId: String?,
    val creativeId: String?,
    val duration: Int,
    val deliveryType: String?,
    val system: String?,
    val isAdSlateType: Boolean,
    val firstAdSystem: String?,
    val firstAdId: String?,
    val firstCreativeId: String?,
    val stitcherName: String?,
    val assetName: String?,
    val bitrate: Int?,
    val creativeUrl: String?,
    val mediaFileApiFramework: String?,
)
