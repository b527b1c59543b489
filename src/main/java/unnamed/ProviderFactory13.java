/*
 * Factory for the action PublishRelay. Each get() call runs the static provideActionRelay on the
 * stored BundleSource, which asks the source for its relay and returns what
 * Preconditions3.checkNotNull gives back. Nothing is cached here.
 */
package unnamed;

import com.jakewharton.rxrelay2.PublishRelay;

public final class ProviderFactory13 implements Factory2<PublishRelay> {

  public final BundleSource provider;

  public ProviderFactory13(BundleSource bundleSource) {
    this.provider = bundleSource;
  }

  public static ProviderFactory13 create(BundleSource bundleSource) {
    return new ProviderFactory13(bundleSource);
  }

  public static PublishRelay provideActionRelay(BundleSource bundleSource) {
    return Preconditions3.checkNotNull(bundleSource.actionRelay());
  }

  @Override
  public PublishRelay get() {
    return provideActionRelay(provider);
  }
}
