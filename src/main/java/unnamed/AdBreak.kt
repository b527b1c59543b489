package unnamed

/** An ad break as the ads manager describes it. */
data class AdBreak(
    val id: String?,
    val duration: Int,
    val adRollType: String?,
    val deliveryType: String?,
)
