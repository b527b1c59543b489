package com.evtetec.dmp.pcs

import android.os.Build
import java.util.Calendar

/**
 * Client configuration for the PCS service.
 *
 * Only the url and the partner fields are required; the device attributes are
 * nullable and are left out when they are not known.
 */
@Suppress("MemberVisibilityCanBePrivate")
data class PcsClientConfig(
    val url: String,
    val partner: String,
    val partnerBrand: String,
    val vendor: String,
    val deviceType: String,
    val platform: String? = null,
    val year: Int? = null,
    val platformVersion: String? = null,
    val model: String? = null,
    val board: String? = null,
    val deviceBrand: String? = null,
    val androidDevice: String? = null,
    val firmwareVersion: String? = null,
    val os: String? = null,
    val isLowRam: Boolean = true,
    val dmpSchemaVer: Double = 1.1,
) {
    /**
     * Environment defines the base URLs used to access the PCS service.
     */
    enum class Environment(internal val url: String) {
        PROD("https://pcs.bamgrid.com/"),
        STAGING("https://stage-pcs.bamgrid.com/"),
        DEV("https://dev-pcs.bamgrid.com/")
    }

    /**
     * PartnerDefaults standardizes the partner default info that can be passed into PcsServiceClient.
     *
     * See PartnerDefaults.asPcsClientConfig to make the conversion to a PcsClientConfig.
     */
    enum class PartnerDefaults(
        val partner: String,
        val brand: String,
        val device: String,
    ) {
        ABC_MOBILE(
            partner = "abc_news",
            brand = "twdc_android",
            device = "mobile",
        ),
        ABC_TV(
            partner = "abc_news",
            brand = "twdc_android",
            device = "tv",
        ),
        ABC_TABLET(
            partner = "abc_news",
            brand = "twdc_android",
            device = "tablet",
        ),
        DISNEY_PLUS_MOBILE(
            partner = "disneyplus",
            brand = "twdc_android",
            device = "mobile",
        ),
        DISNEY_PLUS_TV(
            partner = "disneyplus",
            brand = "twdc_android",
            device = "tv",
        ),
        DISNEY_PLUS_TABLET(
            partner = "disneyplus",
            brand = "twdc_android",
            device = "tablet",
        ),
        DISNEY_PLUS_AUTOMOTIVE(
            partner = "disneyplus",
            brand = "twdc_android",
            device = "automotive",
        ),
        DISNEY_PLUS_HEADSET(
            partner = "disneyplus",
            brand = "twdc_android",
            device = "headset",
        ),
        ESPN_MOBILE(
            partner = "espnplus",
            brand = "twdc_android",
            device = "mobile",
        ),
        ESPN_TV(
            partner = "espnplus",
            brand = "twdc_android",
            device = "tv",
        ),
        ESPN_TABLET(
            partner = "espnplus",
            brand = "twdc_android",
            device = "tablet",
        ),
    }

    // Define the values that are constant regardless of the data provided by the PartnerDefaults.
    private companion object {
        /**
         * This must stay lowercase because it is matched exactly against the lowercased
         * manufacturer name.
         */
        @Deprecated("Not intended for external use")
        const val VENDOR_AMAZON = "amazon"

        @Deprecated("Not intended for external use")
        const val VENDOR_ANDROID = "android"

        @Deprecated("Not intended for external use")
        const val BRAND_BRAVIA = "bravia"
    }

    // Define the constructor, accepting the PartnerDefaults.
    @Suppress("SpellCheckingInspection")
    constructor(
        partner: PartnerDefaults,
        environment: Environment = Environment.PROD,
    ) : this(
        url = environment.url,
        partner = partner.partner,
        partnerBrand = partner.brand,
        deviceType = partner.device,
        vendor = Build.MANUFACTURER.lowercase().run {
            // Any manufacturer other than Amazon is reported as the generic "android" vendor. The
            // match runs on the lowercased name, so "Amazon" and "AMAZON" both count.
            when (this) {
                VENDOR_AMAZON -> this
                else -> VENDOR_ANDROID
            }
        },
        board = Build.BOARD,
        androidDevice = Build.DEVICE.lowercase(),
        deviceBrand = if (Build.DEVICE.equals(BRAND_BRAVIA, true)) {
            // This checks Build.DEVICE, not Build.BRAND, ignoring case. A device named "Bravia"
            // reports "bravia" as its brand, whatever its Build.BRAND says.
            BRAND_BRAVIA
        } else {
            Build.BRAND.lowercase()
        },
        model = Build.MODEL.lowercase(),
        year = Build.TIME.toYear(),
        os = Build.VERSION.SDK_INT.toString(),
    )
}

/**
 * This is the same as the PartnerDefaults constructor. The platform, platformVersion and
 * firmwareVersion fields stay null, and isLowRam and dmpSchemaVer keep their defaults.
 */
fun PcsClientConfig.PartnerDefaults.asPcsClientConfig(
    environment: PcsClientConfig.Environment = PcsClientConfig.Environment.PROD,
) = PcsClientConfig(this, environment)

// Calendar year of the given epoch milliseconds.
private fun Long.toYear() = Calendar.getInstance().run {
    // The year comes from the default time zone of the device. A build stamped 1704067200000
    // (midnight UTC on the first day of 2024) yields 2023 in zones west of UTC.
    timeInMillis = this@toYear
    get(Calendar.YEAR)
}
