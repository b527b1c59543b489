/*
 * Sets the cache flag and context on the holder's target, converting an AdShowException into an
 * AdShowFailure that carries its cause.
 */
package unnamed;

import android.content.Context;

/**
 * Implements {@link ConfigApplier} by forwarding to the target held by a
 * {@link ConfigHolder3}.
 */
public final class ConfigurationApplier2 implements ConfigApplier {

  public final ConfigHolder3 delegate;

  public ConfigurationApplier2(ConfigHolder3 configLoader) {
    this.delegate = configLoader;
  }

  @Override
  public final void apply(
      boolean isFromCache,
      Context context,
      AdSessionContext requestCtx)
      throws AdShowFailure {
    ConfigHolder3 configHolder = delegate;
    // The target is cast to ConfigTarget on each call, so a target of another type throws
    // ClassCastException.
    try {
      ((ConfigTarget) configHolder.target).setFromCache(isFromCache);
      ((ConfigTarget) configHolder.target).attachContext(context);

    } catch (AdShowException e) {
      throw new AdShowFailure(e.getCause());
    }
  }
}
