package com.evtetec.id.android.core.scalp;

import com.evtetec.id.android.model.AgeBand;
import com.evtetec.id.android.model.LegalDisclosure;
import com.evtetec.id.android.model.NewsletterCampaign;
import com.evtetec.id.android.model.SiteConfig;

import java.util.List;

/**
 * Holds the site configuration: the raw JSON as fetched or cached, and its parsed form.
 * Setting the raw configuration replaces the parsed one; null or empty clears both.
 */
public interface SiteConfigHolder {
    String getDetectedCountry();

    List<LegalDisclosure> getLegalDisclosures(AgeBand ageBand);

    List<NewsletterCampaign> getNewslettersByCampaignId(String campaignId, AgeBand ageBand);

    String getRawSiteConfig();

    SiteConfig getSiteConfig();

    boolean hasPromotionId(AgeBand ageBand, String promotionID);

    void setRawSiteConfig(String rawSiteConfig);
}
