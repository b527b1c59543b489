/*
 * Builds the DeviceAttributes snapshot for an Android device from build properties, the
 * constructor's preload attributes and model number, and up to three OS device ids. getIds asks
 * the secure source, then MediaDrm, then the advertising provider, and keeps each non-blank id in
 * that order. Each lookup turns failure into null, so a device with no usable source gets an empty
 * id list.
 */
package com.jalnovo.sdk.device

import android.annotation.SuppressLint
import android.content.Context
import android.media.MediaDrm
import android.os.Build
import android.util.Base64
import androidx.annotation.VisibleForTesting
import com.jalnovo.sdk.advertising.AdvertisingIdProvider
import java.util.UUID

internal class DefaultDeviceAttributeProvider(
    private val context: Context,
    private val advertisingIdProvider: AdvertisingIdProvider,
    private val preloadAttributes: Map<String, Any>?,
    private val modelNumber: String?
) : DeviceAttributeProvider {

    private var buildWrapper = BuildWrapper()

    private var secureWrapper = SecureWrapper(context)

    companion object

    /**
     * An id comes back only if the provider is supported, both id and provider name are non-null,
     * and the id is non-blank; the name picks the type, e.g. a non-blank id from
     * "AmazonAdvertisingIdProvider" becomes AmazonAdvertisingId, and any other name gives null.
     */
    private fun getDeviceIdFromAdvertising(): OsDeviceId? =
        with(advertisingIdProvider) {
            if (isSupported) {
                // Both the id and the provider name must be present
                arrayOf(getId(), getProviderName())
                    .takeIf { values -> values.all { it != null } }
                    ?.filterNotNull()
                    ?.let { (id, providerName) ->
                        id.takeUnless { it.isBlank() }
                            ?.let {
                                when (providerName) {
                                    "GooglePlayAdvertisingIdProvider" -> OsDeviceId(it, OsDeviceIdType.AndroidAdvertisingId)
                                    "AmazonAdvertisingIdProvider" -> OsDeviceId(it, OsDeviceIdType.AmazonAdvertisingId)
                                    else -> null
                                }
                            }
                    }
            } else {
                null
            }
        }

    /**
     * A blank first result counts as missing, so the alternate scheme is tried then as well; both
     * results are typed AndroidDrmId.
     */
    private fun getDeviceIdFromMedia(): OsDeviceId? {
        // The second DRM scheme is only queried when the first yields no id
        val alternateUUID by lazy { getIdUsingMediaDrm("9a04f079-9840-4286-ab92-e65be0885f95") }
        return getIdUsingMediaDrm("edef8ba9-79d6-4ace-a3c8-27dcd51d21ed")
            ?.takeIf { it.isNotBlank() }
            ?.run { OsDeviceId(this, OsDeviceIdType.AndroidDrmId) }
            ?: alternateUUID
                ?.takeIf { it.isNotBlank() }
                ?.run { OsDeviceId(this, OsDeviceIdType.AndroidDrmId) }
    }

    /**
     * runCatching turns any exception from the secure lookup into an absent id.
     */
    private fun getDeviceIdFromSecure(): OsDeviceId? =
        runCatching { secureWrapper.getIdFromSecure() }
            .getOrNull()
            ?.takeIf { it.isNotBlank() }
            ?.run { OsDeviceId(this, OsDeviceIdType.AndroidVendorId) }

    override fun getDeviceAttributes(): DeviceAttributes {
        val manufacturer = buildWrapper.MANUFACTURER.takeUnless { it.isBlank() }
        val model = buildWrapper.MODEL.takeUnless { it.isBlank() }
        // Brand falls back from BRAND to MANUFACTURER to a fixed label: BRAND "unknown" with
        // MANUFACTURER "Acme" gives "Acme", and both blank or "unknown" give "unknownAndroid".
        val brand = buildWrapper.BRAND
            ?.takeUnless { it.isBlank() || it == "unknown" }
            ?: manufacturer.takeUnless { it == "unknown" || it.isNullOrBlank() }
            ?: "unknownAndroid"

        // An empty preload map is passed on as null, the same as no map.
        val filteredPreloadAttributes = preloadAttributes?.takeIf { it.isNotEmpty() }
        return DeviceAttributes(
            osDeviceIds = getIds(),
            manufacturer = manufacturer,
            model = model,
            operatingSystem = "Android",
            operatingSystemVersion = Build.VERSION.RELEASE?.takeIf { it.isNotBlank() } ?: "n/a",
            browserName = null,
            browserVersion = null,
            brand = brand,
            preloadAttributes = filteredPreloadAttributes,
            modelNumber = modelNumber
        )
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    @SuppressLint("NewApi")
    internal fun getIdUsingMediaDrm(uuid: String): String? {
        var mediaDrm: MediaDrm? = null
        return try {
            mediaDrm = MediaDrm(UUID.fromString(uuid))
            Base64.encodeToString(mediaDrm.getPropertyByteArray("deviceUniqueId"), Base64.URL_SAFE)
        } catch (_: Throwable) {
            null
        } finally {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) mediaDrm?.close() else mediaDrm?.release()
        }
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    internal fun getIds(): List<OsDeviceId> = listOfNotNull(
        getDeviceIdFromSecure(),
        getDeviceIdFromMedia(),
        getDeviceIdFromAdvertising()
    ).toList()
}
