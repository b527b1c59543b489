package unnamed

/**
 * A newsletter on the signed-in profile: its code, status text, whether the guest subscribes,
 * and the id of its display text.
 */
data class MarketingItem(
    val code: String?,
    val status: String?,
    val subscribed: Boolean,
    val textID: String?,
)
