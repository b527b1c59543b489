package unnamed

import android.content.res.Configuration

/**
 * The device's name, as the device context reports it (the manufacturer and model), and the
 * name of its orientation.
 */
object DeviceLocale {
    @JvmStatic
    fun get(): String = DeviceInfo6.getDeviceName()

    /** The orientation (`Configuration.orientation`) as the analytics name it. */
    @JvmStatic
    fun orientationToString(orientation: Int): String = when (orientation) {
        Configuration.ORIENTATION_PORTRAIT -> "portrait"
        Configuration.ORIENTATION_LANDSCAPE -> "landscape"
        else -> "unknown"
    }
}
