package unnamed

/**
 * The device facts an ads manager is made with (`PlaybackLoader`, for
 * `AdsManagerFactory.create`): the focus depth the player core's configuration names under
 * "focusDepth", 0 when it names none.
 */
object DeviceUtils {
    @JvmStatic
    fun toDeviceInfo(configuration: ConfigurationManager): Int =
        (configuration.getValues()["focusDepth"] as? Number)?.toInt() ?: 0
}
