package unnamed

/**
 * Data describing an ad break.
 */
public data class AdBreakData(
    /**
     * The id of the break.
     */
    public val id: String? = null,

    /**
     * The duration of the break.
     */
    public val duration: Int = 0,

    /**
     * The index of the break.
     */
    public val index: Int = -1,

    /**
     * The pod second of the break.
     */
    public val podSecond: Int = -1,

    /**
     * The ad roll type of the break.
     */
    public val adRollType: String? = null,

    /**
     * The delivery type of the break.
     */
    public val deliveryType: String? = null,

    /**
     * Optional extra data.
     */
    public val optional: Map<*, *>? = null
)
