package unnamed;

public final class ProviderFactory13 implements Factory2<ActionRelay> {

  public final BundleSource provider;

  public ProviderFactory13(BundleSource bundleSource) {
    this.provider = bundleSource;
  }

  public static ProviderFactory13 create(BundleSource bundleSource) {
    return new ProviderFactory13(bundleSource);
  }

  /**
   * A null from actionRelay is rejected here and is never returned.
   */
  public static ActionRelay provideActionRelay(BundleSource bundleSource) {
    return (ActionRelay) Preconditions3.checkNotNull(bundleSource.actionRelay());
  }

  @Override
  public ActionRelay get() {
    return provideActionRelay(provider);
  }
}
