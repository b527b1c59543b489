/*
 * Holds helpers for a PCS request: one merges forceSlide into media parameters, and one builds the
 * PCS config URL from a PcsClientConfig. toFormattedUrl parses the base url and appends the
 * version and partner path segments. It then adds query parameters in a fixed order: namespaces
 * only when the framework has any, the two schema parameters only for MEDIAX, and dmp_schema,
 * brand, device, vendor and ram on every request. The optional device fields are added only when
 * they are non-null.
 */
package com.evtetec.dmp.internal.pcs

import com.evtetec.dmp.PlaybackSession
import com.evtetec.dmp.pcs.PcsClientConfig
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * Returns a copy whose playback parameters take forceSlide from [playbackConfig] when it is not
 * already set.
 */
internal fun PlaybackSession.MediaParameters.withForceSlideFromPcs(
    playbackConfig: PlaybackConfig
): PlaybackSession.MediaParameters {
  // The session's own forceSlide wins; the PCS value is used only when it is null. The local holds
  // the whole copied playbackParameters, not just the flag.
  val forceSlide = playbackParameters.run {
    copy(forceSlide = forceSlide ?: playbackConfig.forceSlide)
  }
  return copy(playbackParameters = forceSlide)
}

/** Constants for constructing the [formatted PCS url](toFormattedUrl). **/
const val QUERY_PATH_SEGMENT_VERSION = "v2"
private const val QUERY_PARAM_NAMESPACE = "namespaces"
private const val QUERY_PARAM_NVE_SCHEMA = "nve_schema"
private const val QUERY_PARAM_PQM_SCHEMA = "pqm_schema"
private const val QUERY_PARAM_DMP_SCHEMA = "dmp_schema"
private const val QUERY_PARAM_BRAND = "brand"
private const val QUERY_PARAM_DEVICE = "device"
private const val QUERY_PARAM_VENDOR = "vendor"
private const val QUERY_PARAM_BOARD = "board"
private const val QUERY_PARAM_DEVICE_BRAND = "deviceBrand"
private const val QUERY_PARAM_ANDROID_DEVICE = "androidDevice"
private const val QUERY_PARAM_PLATFORM = "platform"
private const val QUERY_PARAM_PLATFORM_VER = "platformVersion"
private const val QUERY_PARAM_MODEL = "model"
private const val QUERY_PARAM_YEAR = "year"
private const val QUERY_PARAM_FIRMWARE_VER = "firmwareVersion"
private const val QUERY_PARAM_OS = "os"
private const val QUERY_PARAM_RAM = "ram"

/**
 * Returns the fully qualified url for PCS based on the type of player and [PcsClientConfig].
 */
internal fun PcsClientConfig.toFormattedUrl(framework: PlayerFramework): HttpUrl {
  // toHttpUrl throws IllegalArgumentException when url is not a valid http or https URL.
  return url.toHttpUrl()
      .newBuilder()
      .apply {
        addEncodedPathSegment(QUERY_PATH_SEGMENT_VERSION)
        addEncodedPathSegment(partner)
        if (framework.namespace.isNotEmpty()) {
          // Namespaces are comma-joined into one parameter, so ["a","b"] becomes namespaces=a,b.
          addQueryParameter(QUERY_PARAM_NAMESPACE, framework.namespace.joinToString(",") { it })
        }
        if (framework == PlayerFramework.MEDIAX) {
          addQueryParameter(QUERY_PARAM_NVE_SCHEMA, "1.0")
          addQueryParameter(QUERY_PARAM_PQM_SCHEMA, "1.0")
        }
        addQueryParameter(QUERY_PARAM_DMP_SCHEMA, dmpSchemaVer.toString())
        addQueryParameter(QUERY_PARAM_BRAND, partnerBrand)
        addQueryParameter(QUERY_PARAM_DEVICE, deviceType)
        addQueryParameter(QUERY_PARAM_VENDOR, vendor)
        // Null fields leave their parameter out entirely rather than sending an empty value.
        board?.let { addQueryParameter(QUERY_PARAM_BOARD, it) }
        deviceBrand?.let { addQueryParameter(QUERY_PARAM_DEVICE_BRAND, it) }
        androidDevice?.let { addQueryParameter(QUERY_PARAM_ANDROID_DEVICE, it) }
        platform?.let { addQueryParameter(QUERY_PARAM_PLATFORM, it) }
        platformVersion?.let { addQueryParameter(QUERY_PARAM_PLATFORM_VER, it) }
        model?.let { addQueryParameter(QUERY_PARAM_MODEL, it) }
        year?.let { addQueryParameter(QUERY_PARAM_YEAR, it.toString()) }
        firmwareVersion?.let { addQueryParameter(QUERY_PARAM_FIRMWARE_VER, it) }
        os?.let { addQueryParameter(QUERY_PARAM_OS, it) }
        // ram is always sent, as either low or high depending on isLowRam.
        val ramParam = if (isLowRam) {
          "low"
        } else {
          "high"
        }
        addQueryParameter(QUERY_PARAM_RAM, ramParam)
      }
      .build()
}
