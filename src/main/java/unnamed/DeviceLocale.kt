package unnamed

/**
 * The device's name, as the device context reports it (the manufacturer and model).
 */
object DeviceLocale {
    @JvmStatic
    fun get(): String = DeviceInfo6.getDeviceName()
}
