/*
 * Holds the latest site configuration both as raw JSON text and as a parsed SiteConfig, and
 * answers lookups from the parsed form. setRawSiteConfig fills or clears both references, and each
 * getter returns null when nothing is set or a nested level is missing.
 */
package com.evtetec.id.android.core.scalp

import com.evtetec.id.android.core.utilities.GsonUtils
import com.evtetec.id.android.model.AgeBand
import com.evtetec.id.android.model.LegalDisclosure
import com.evtetec.id.android.model.NewsletterCampaign
import com.evtetec.id.android.model.SiteConfig
import java.util.concurrent.atomic.AtomicReference

internal class IdentitySiteConfigHolder: SiteConfigHolder {
    companion object {
        const val COUNTRY = "country"
    }

    private var rawConfig: AtomicReference<String?> = AtomicReference<String?>(null)
    private var siteConfig: AtomicReference<SiteConfig?> = AtomicReference<SiteConfig?>(null)

    override fun getDetectedCountry(): String? {
        val config = siteConfig.get()
        // Uses the age band named by compliance.defaultAgeBand, or ADULT when that is null, and
        // returns its "country" entry only if that entry is a String.
        return config?.compliance?.ageBands?.get(config.compliance?.defaultAgeBand ?: AgeBand.ADULT)?.get(COUNTRY) as? String
    }

    override fun getLegalDisclosures(ageBand: AgeBand): List<LegalDisclosure>? {
        return siteConfig.get()?.legal?.get(ageBand)?.disclosures
    }

    override fun getNewslettersByCampaignId(
        campaignId: String,
        ageBand: AgeBand
    ): List<NewsletterCampaign>? {
        return siteConfig.get()?.newsletters?.get(ageBand)?.get(campaignId)?.let {
            mutableListOf<NewsletterCampaign>().apply {
                // Merges the lists of every entry for the campaign into one list, and an entry
                // whose lists is null adds nothing.
                for (element in it) {
                    addAll(element.lists ?: listOf<NewsletterCampaign>())
                }
            }
        }
    }

    override fun getRawSiteConfig(): String? {
        return rawConfig.get()
    }

    override fun getSiteConfig(): SiteConfig? {
        return siteConfig.get()
    }

    override fun hasPromotionId(ageBand: AgeBand, promotionID: String): Boolean {
        // True only when an entry for the ID exists and is non-empty.
        return siteConfig.get()?.newsletters?.get(ageBand)?.get(promotionID).isNullOrEmpty().not()
    }

    override fun setRawSiteConfig(rawSiteConfig: String?) {
        if (rawSiteConfig.isNullOrEmpty()){
            rawConfig.set(null)
            siteConfig.set(null)
        } else {
            // Parsing runs before either reference is set, so if it throws, the previous raw and
            // parsed values stay in place.
            val parsedConfig = GsonUtils.createStandardGson().fromJson(rawSiteConfig, SiteConfig::class.java)
            rawConfig.set(rawSiteConfig)
            siteConfig.set(parsedConfig)
        }
    }
}
