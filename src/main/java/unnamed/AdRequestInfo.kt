package unnamed

import java.security.MessageDigest

/** What an ad request is made of: the ad unit, the sizes, consent and the device's targeting. */
data class AdRequestInfo(
    val adUnitId: String,
    val sizeTable: SizeTable,
    val consentString: String?,
    val osName: String,
    val deviceId: String?,
    val ipAddress: String?,
    val bundleId: String,
    val isDarkMode: Boolean,
    val isTestMode: Boolean,
) {
    /** The ad sizes by name; a name the table does not hold gets its default size. */
    class SizeTable(private val sizes: Map<String, AdSize>, private val default: AdSize) {
        fun lookup(name: String): AdSize = sizes[name] ?: default
    }
}

/** The device's IP address as sent to the ad server: its SHA-256 in hex, none without an address. */
fun hashIp(ipAddress: String?): String? {
    if (ipAddress.isNullOrBlank()) return null
    return MessageDigest.getInstance("SHA-256").digest(ipAddress.toByteArray())
        .joinToString("") { "%02x".format(it) }
}
