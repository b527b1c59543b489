package unnamed

import android.os.Build

/**
 * This data class represents the context information for the current device
 */
data class DeviceInformationContext(
    val tablet: Boolean,
    val deviceLanguage: String,
    val screenDimens: ScreenDimens,
    val deviceOrientation: Int,
    val name: String = DeviceLocale.get(),
    val operatingSystemVersion: Int = Build.VERSION.SDK_INT,
    val releaseName: String = Build.VERSION.RELEASE
)
