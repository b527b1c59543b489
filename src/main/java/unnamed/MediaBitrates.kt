package unnamed

import androidx.media3.common.C
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter

/**
 * The highest ad media bitrate to ask for on a network: media3's initial bandwidth estimate for the
 * network type. media3 keeps its table of country groups private, so every country takes the middle
 * group, the one media3 itself gives a country it does not know.
 */
object MediaBitrates {
    private const val MIDDLE_GROUP = 2

    fun maxBitrate(networkType: Int, countryIso: String?): Int {
        val estimates = when (networkType) {
            C.NETWORK_TYPE_WIFI, C.NETWORK_TYPE_ETHERNET -> DefaultBandwidthMeter.DEFAULT_INITIAL_BITRATE_ESTIMATES_WIFI
            C.NETWORK_TYPE_2G -> DefaultBandwidthMeter.DEFAULT_INITIAL_BITRATE_ESTIMATES_2G
            C.NETWORK_TYPE_3G -> DefaultBandwidthMeter.DEFAULT_INITIAL_BITRATE_ESTIMATES_3G
            C.NETWORK_TYPE_4G -> DefaultBandwidthMeter.DEFAULT_INITIAL_BITRATE_ESTIMATES_4G
            C.NETWORK_TYPE_5G_NSA -> DefaultBandwidthMeter.DEFAULT_INITIAL_BITRATE_ESTIMATES_5G_NSA
            C.NETWORK_TYPE_5G_SA -> DefaultBandwidthMeter.DEFAULT_INITIAL_BITRATE_ESTIMATES_5G_SA
            else -> return DefaultBandwidthMeter.DEFAULT_INITIAL_BITRATE_ESTIMATE.toInt()
        }
        return estimates[MIDDLE_GROUP].toInt()
    }
}
