/*
 * Updates the topics consent from flag updates. This happens only when the
 * TOPICS_AD_PERSONALIZATION flag is on and the update map is non-empty; then a non-empty value
 * under the allowed key is parsed and stored through the privacy updater.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Map;

public final class PersonalizedAdsUpdater implements UpdateListener {

    @Override
    public final void onUpdate(Map listOfUpdatedFlags) {
        Flag topicsAdPersonalization = Flags2.TOPICS_AD_PERSONALIZATION;
        if (((Boolean) ConfigStore.getInstance().get(topicsAdPersonalization)).booleanValue() && !listOfUpdatedFlags.isEmpty()) {
            String isAllowed = (String) listOfUpdatedFlags.get("is_topics_ad_personalization_allowed");
            if (!TextUtils.isEmpty(isAllowed)) {
                // Only "true", in any letter case, gives true; any other text stores false.
                boolean z = Boolean.parseBoolean(isAllowed);
                InternalConsentUpdater consentStoreInstance = SupplierCache.getInstance().getPrivacy();
                consentStoreInstance.setTopicsAllowed(z);
            }
        }
    }
}
