/*
 * Passes an enabled flag and then a context to the ConfigTarget held in delegate.target. An
 * AdShowException from either call becomes an AdShowFailure.
 */
package unnamed;

import android.content.Context;

public final class ConfigurationApplier implements ConfigApplier {
    public final ConfigHolder3 delegate;

    @Override
    public final void configure(boolean adConfig, Context adContext, AdSessionContext bridgeInterface) throws AdShowFailure {
        ConfigHolder3 configHolder = this.delegate;
        try {
            ((ConfigTarget) configHolder.target).setEnabled(adConfig);
            ((ConfigTarget) configHolder.target).applyContext(adContext);
        } catch (AdShowException e) {
            // Only the cause is carried over, so the AdShowException itself is not part of the new
            // failure.
            throw new AdShowFailure(e.getCause());
        }
    }

    public ConfigurationApplier(ConfigHolder3 configHolder) {
        this.delegate = configHolder;
    }
}
