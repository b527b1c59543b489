/*
 * Collects the metadata reported for one Conviva session and merges it into a single map on
 * demand. Fixed app and device values come from the constructor, with defaults taken from
 * `convivaServiceParameters`. Per-session values are added over time through
 * `addConvivaInitParameters`, `addConvivaMediaParameters` and `addValues`. Every read and write of
 * the shared `fields` map, and of the override map, runs inside `synchronized(fields)`. The
 * partner checks read the stored `prt` value, so the init parameters should be added before the
 * media parameters for the constraint filter to apply.
 */
package com.evtetec.dmp.internal.conviva

import com.evtetec.dmp.ConvivaServiceParameters
import com.evtetec.dmp.PlaybackSession
import com.evtetec.dmp.PlaybackSession.AppBrand
import com.evtetec.dmp.PlaybackSession.ConvivaInitParameters
import com.evtetec.dmp.PlaybackSession.Platform
import java.util.Collections

/**
 * A `class` that stores the individual pieces of data that are reported for a Conviva session.
 */
data class ConvivaSessionData(
  val convivaServiceParameters: ConvivaServiceParameters,
  val playerFrameworkName: String,
  private val applicationName: String = convivaServiceParameters.applicationName,
  private val appVersion: String = convivaServiceParameters.appVersion,
  private val platform: Platform = convivaServiceParameters.plt,
  private val appBrand: AppBrand? = convivaServiceParameters.appBrand,
  private val appConfigVersion: String? = convivaServiceParameters.appConfigVersion,
  private val deviceId: String? = convivaServiceParameters.deviceId,
  private val accountId: String? = convivaServiceParameters.accountId
) {
  /**
   * Holds the per-session values in insertion order; later writes to the same key replace earlier
   * ones, and null values may be stored but are dropped from `allFields`.
   */
  private val fields: MutableMap<String, Any?> =
    Collections.synchronizedMap(LinkedHashMap())
  /**
   * This is a plain map, so it is only touched while the `fields` lock is held.
   */
  private val anonymizedOverrides: MutableMap<String, String> = mutableMapOf()
  var drmProtectionType: String = "Widevine"
  /**
   * The player name depends only on the platform: META gives the Meta name, and every other
   * platform gives the native name.
   */
  private val convivaSdkPlayerName: String
    get() {
      return if (platform == Platform.META) {
        "DMP Meta Android"
      } else "DMP Native Android"
    }
  /**
   * Maps the stored `prt` string back to the enum by comparing each constant's `value`. The result
   * is null until `addConvivaInitParameters` has run or when no constant matches.
   */
  private val partner: PlaybackSession.ConvivaPartner?
    get() = synchronized(fields) { fields["prt"] }
      .let { prt -> PlaybackSession.ConvivaPartner.values().firstOrNull { it.value == prt } }
  /**
   * Whether the current partner is one of the ESPN partners
   */
  private val isEspnPartner: Boolean
    get() = partner in setOf(
      PlaybackSession.ConvivaPartner.ESPN_COM,
      PlaybackSession.ConvivaPartner.ESPN,
      PlaybackSession.ConvivaPartner.ESPN_TVE
    )
  /**
   * This is false for the three listed partners. It is true while the partner is still unknown, so
   * media parameters added before the init parameters always include the constraint keys.
   */
  val reportConstraintProperties: Boolean
    get() = !isEspnPartner
  /**
   * Only values that are present get the `?.let` treatment, so a null `playerLocation` leaves any
   * earlier value in place. The calls nested below take the same lock again, which is allowed
   * because the lock is reentrant.
   */
  fun addConvivaInitParameters(convivaInitParameters: ConvivaInitParameters) {
    synchronized(fields) {
      fields["Conviva.assetName"] = convivaInitParameters.assetName
      fields["Conviva.viewerId"] = convivaInitParameters.viewerId
      convivaInitParameters.playerLocation?.let { fields["playerLocation"] = it }
      fields["prt"] = convivaInitParameters.prt.value
      fields["sessionId"] = convivaInitParameters.sessionId
      fields["startType"] = convivaInitParameters.startType
      // The extras are merged after the standard keys, so an extra with the same name (other than
      // `prt` or `plt`) replaces the standard value.
      addPartnerSpecificValues(convivaInitParameters)
      addValues(convivaInitParameters.extras)
      anonymizedOverrides.putAll(convivaInitParameters.anonymizedOverrides)
    }
  }

  /**
   * Non-null fields are always overwritten. Optional ones are skipped when null, so they keep any
   * earlier value. The extras are applied last and win on key clashes.
   */
  fun addConvivaMediaParameters(convivaMediaParameters: PlaybackSession.ConvivaMediaParameters) {
    synchronized(fields) {
      convivaMediaParameters.alternateBroadcast?.let { fields["alternateBroadcast"] = it }
      fields["c3.cm.channel"] = convivaMediaParameters.channel
      convivaMediaParameters.contentSource?.let { fields["contentSource"] = it }
      convivaMediaParameters.downloadQuality?.let { fields["downloadQuality"] = it.value }
      fields["franchise"] = convivaMediaParameters.franchise
      convivaMediaParameters.genre?.let { fields["genre"] = it }
      fields["language"] = convivaMediaParameters.language
      fields["league"] = convivaMediaParameters.league
      convivaMediaParameters.multiview?.let { fields["multiview"] = it.value }
      convivaMediaParameters.mvpd?.let { fields["mvpd"] = it }
      fields["programType"] = convivaMediaParameters.programType.value
      convivaMediaParameters.senderDevice?.let { fields["senderDevice"] = it }
      convivaMediaParameters.senderType?.let { fields["senderType"] = it }
      convivaMediaParameters.senderVersion?.let { fields["senderVersion"] = it }
      convivaMediaParameters.sport?.let { fields["sport"] = it }
      fields["streamType"] = convivaMediaParameters.streamType.value
      fields["Conviva.isLive"] = convivaMediaParameters.streamType.isLive.toString()
      if (reportConstraintProperties) {
        convivaMediaParameters.bandwidthConstraint?.let {
          fields["bandwidthConstraint"] = it
        }
        convivaMediaParameters.localBandwidthConstraintType?.let {
          fields["localBandwidthConstraintType"] = it.value
        }
        convivaMediaParameters.localBandwidthConstraintValue?.let {
          // `toInt()` truncates, so a constraint of 2.9 is stored as 2.
          fields["localBandwidthConstraintValue"] = it.toInt()
        }
        convivaMediaParameters.resolutionConstraint?.let {
          fields["resolutionConstraint"] = it.value
        }
        convivaMediaParameters.resolutionConstraintValue?.let {
          fields["resolutionConstraintValue"] = it.toInt()
        }
      }
      convivaMediaParameters.viewingMode?.let {
        fields["viewingMode"] = it.value
      }
      convivaMediaParameters.screenOrientation?.let {
        fields["initialScreenOrientation"] = it.name
      }
      addValues(convivaMediaParameters.extras)
    }
  }

  /**
   * Only the DISNEY partner value gets the offline-playback flag, which is written under two keys.
   */
  fun addPartnerSpecificValues(convivaInitParameters: ConvivaInitParameters) {
    synchronized(fields) {
      if (convivaInitParameters.prt == PlaybackSession.ConvivaPartner.DISNEY) {
        fields["Conviva.offlinePlayback"] = convivaInitParameters.isOfflinePlayback
        fields["isOfflinePlayback"] = convivaInitParameters.isOfflinePlayback
      }
    }
  }

  /**
   * Example: {"prt" to "x", "genre" to "drama"} adds only "genre", so the partner set at init
   * can't be replaced here.
   */
  fun addValues(newValues: Map<String, Any?>) {
    // add or update all new values except the protected prt and plt keys
    synchronized(fields) {
      fields += newValues
        .filterNot { it.key in protectedTagKeys }   // strip out the excluded keys
    }
  }

  /**
   * Builds a fresh snapshot on each read. The base map is merged first and `fields` second, so a
   * field with the same key replaces the base value. The combined map then passes through
   * `applyOverride` with the anonymized overrides.
   */
  val allFields: Map<String, Any?>
    get() {
      synchronized(fields) {
        // The show title is the asset name up to the first " -". For example, "Final - Live"
        // becomes "Final", and a name without " -" is kept whole.
        return applyOverride(
          mapOf(
            "applicationName" to applicationName,
            "c3.app.version" to appVersion,
            "appBrand" to appBrand?.name,
            "appConfigVersion" to appConfigVersion,
            "deviceId" to deviceId,
            "accountId" to accountId,
            "plt" to platform.value,
            "drmProtectionType" to drmProtectionType,
            "Conviva.framework" to playerFrameworkName,
            "Conviva.frameworkVersion" to "3.0.31",
            "Conviva.playerName" to convivaSdkPlayerName,
            "playerVersion" to "DMP 2.0",
            "playerConfigVersion" to "default",
            "c3.cm.showTitle" to fields["Conviva.assetName"]?.toString()?.substringBefore(" -")
          ).filterNotNullValues() + fields.filterNotNullValues(),
          anonymizedOverrides
        )
      }
    }

  /**
   * Whether the current partner is DMED
   */
  fun isDmedPartner(): Boolean = partner == PlaybackSession.ConvivaPartner.DMED

  /**
   * Prints the merged map rather than the raw constructor properties.
   */
  override fun toString(): String = "ConvivaSessionData(fields=$allFields)"

  companion object {
    /**
     * These keys are only written by the dedicated setters, never by `addValues`.
     */
    private val protectedTagKeys = setOf("prt", "plt")
  }
}
