package unnamed

/**
 * Null in either field means the value is not available.
 */
data class BatteryInfo(
    /**
     * Current level of the battery if applicable.
     */
    public val batteryLevel: Float? = null,
    /**
     * Whether the battery is in low power mode.
     */
    public val lowPowerMode: Boolean? = null
) : InfoModel
