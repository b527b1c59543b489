package unnamed

/**
 * Indicates that an entity is being interacted with and contains
 * info about which Call-to-Action is being interacted with
 */
public data class CallToActionTelxEvent(
    /**
     * Call To Action ID
     * */
    public val callToAction: String,
    /**
     *  flag indicating whether Call To Action event was successful
     * */
    public val success: Boolean = false
) : EntityEvent
