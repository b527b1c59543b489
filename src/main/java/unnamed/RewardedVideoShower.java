/*
 * Applies the enabled flag to the held rewarded-ads config and then shows it; context and
 * adSessionContext are not used.
 */
package unnamed;

import android.content.Context;

public final class RewardedVideoShower implements ConfigApplier {
    public final ConfigHolder target;

    public RewardedVideoShower(ConfigHolder configHolder) {
        this.target = configHolder;
    }

    @Override
    public final void apply(boolean enabled, Context context, AdSessionContext adSessionContext) throws AdShowFailure {
        try {
            ((RewardedAdsConfig) this.target.config).configure(enabled);
            ((RewardedAdsConfig) this.target.config).show();
        } catch (AdShowException e) {
            Logger9.error("Cannot show rewarded video.", e);
            // The AdShowException is logged and only its cause is carried into AdShowFailure.
            throw new AdShowFailure(e.getCause());
        }
    }
}
