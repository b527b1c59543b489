package com.jalnovo.sdk.device

import android.os.Build

/**
 * The device's build values the attributes are read from (held apart so they can be replaced).
 */
class BuildWrapper {
    val MANUFACTURER: String = Build.MANUFACTURER ?: ""
    val MODEL: String = Build.MODEL ?: ""
    val BRAND: String? = Build.BRAND
}
