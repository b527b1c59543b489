package unnamed

import android.content.Context
import android.provider.Settings
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import io.reactivex.Single
import io.reactivex.SingleEmitter

/**
 * Retrieves the advertising identifier for the device.
 *
 * Reads it from Google Play Services if available, otherwise from the
 * limit_ad_tracking and advertising_id settings. If reading fails, returns the
 * default ID with tracking disabled.
 */
class AdvertisingIdProvider2(
    /** Android context used to query the advertising identifier. */
    private val context: Context,
    /** Scheduler on which the fetch operation is subscribed. */
    private val scheduler: Scheduler2 = SchedulerProvider.background(),
    /** Default advertising ID used as a fallback when reading fails. */
    private val defaultId: String = DEFAULT_AD_ID,
) {

    companion object {
        /**
         * Default advertising ID (all zeros) used when the real ID cannot be retrieved.
         */
        private const val DEFAULT_AD_ID = "00000000-0000-0000-0000-000000000000"
    }

    /**
     * Fetches the advertising identifier from the device.
     *
     * The returned [Single] emits exactly one [AdId].
     */
    fun fetchInfo(): Single<AdId> {
        // The work starts on subscribe and runs on the scheduler, because AdvertisingIdClient
        // blocks and must not be called on the main thread.
        return Single
            .create<AdId> { emitInfo(it, context) }
            .subscribeOn(scheduler)
    }

    /**
     * Resolves the advertising ID emission.
     *
     * If Play Services is available, reads from [AdvertisingIdClient].
     * Otherwise, falls back to reading the settings directly.
     */
    private fun emitInfo(emitter: SingleEmitter<AdId>, context: Context) {
        val isPlayServices = isPlayServicesAvailable()
        val info = if (isPlayServices) {
            readPlayServicesInfo(context)
        } else {
            readSettingsInfo(context)
        }

        // Both readers catch their own exceptions, so success is the only emission; it is skipped
        // once the subscriber has disposed.
        if (!emitter.isDisposed) {
            emitter.onSuccess(info)
        }
    }

    /** Checks whether Google Play Services is available on this device. */
    private fun isPlayServicesAvailable(): Boolean {
        val resultCode = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context)
        // An outdated Play Services still counts as available; if the client then fails, the catch
        // in readPlayServicesInfo returns the default ID.
        return resultCode == ConnectionResult.SUCCESS || resultCode == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED
    }

    /**
     * Returns the raw advertising ID only when ad tracking is enabled and the ID
     * is present; otherwise returns the default ID.
     */
    private fun resolveId(adTrackingEnabled: Boolean, rawId: String?): String =
        if (adTrackingEnabled && rawId != null) rawId else defaultId

    /**
     * Reads advertising info directly from [Settings.Secure].
     *
     * Used when Google Play Services is unavailable.
     */
    private fun readSettingsInfo(context: Context): AdId {
        return try {
            // Only 0 means tracking allowed; any other value counts as limited. A missing setting
            // makes getInt throw, which the catch handles.
            val adTrackingEnabled =
                Settings.Secure.getInt(context.contentResolver, "limit_ad_tracking") == 0
            val advertisingId = resolveId(
                adTrackingEnabled,
                Settings.Secure.getString(context.contentResolver, "advertising_id"),
            )
            // The first argument tags which source produced the ID: "afai" here, "adid" on the
            // Play Services path.
            AdId("afai", advertisingId, adTrackingEnabled)
        } catch (e: Exception) {
            // Any failure returns the default ID with tracking disabled instead of an error.
            Logging.instance.logger().error(e, "Error retrieving Advertising Info from Settings limit_ad_tracking")
            AdId("afai", defaultId, false)
        }
    }

    /**
     * Reads advertising info from Google Play Services via [AdvertisingIdClient].
     *
     * Preferred path on devices with Play Services available.
     */
    private fun readPlayServicesInfo(context: Context): AdId {
        return try {
            val client = AdvertisingIdClient.getAdvertisingIdInfo(context)
            // The client reports limited tracking, so it is inverted to get the enabled flag.
            val adTrackingEnabled = !client.isLimitAdTrackingEnabled
            val advertisingId = resolveId(adTrackingEnabled, client.id)
            AdId("adid", advertisingId, adTrackingEnabled)
        } catch (e: Exception) {
            Logging.instance.logger().error(e, "Error retrieving Advertising Info from Play Services")
            AdId("adid", defaultId, false)
        }
    }
}
