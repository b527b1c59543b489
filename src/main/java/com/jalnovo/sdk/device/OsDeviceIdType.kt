/*
 * Lists the kinds of OS device identifier, each mapped by JsonName to the dotted string used as
 * the JSON "type" value.
 */
package com.jalnovo.sdk.device

import androidx.annotation.Keep
import unnamed.JsonName

@Keep
enum class OsDeviceIdType {
    @JsonName(name = "amazon.advertising.id")
    AmazonAdvertisingId,

    @JsonName(name = "android.advertising.id")
    AndroidAdvertisingId,

    @JsonName(name = "android.drm.id")
    AndroidDrmId,

    @JsonName(name = "android.vendor.id")
    AndroidVendorId,

    @JsonName(name = "unknown")
    Unknown
}
