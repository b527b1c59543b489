/*
 * Supplies the Interstitial ad format from get(). The shared instance comes from
 * AdFormatSupplierHolder.
 */
package unnamed;

public final class AdFormatSupplier implements InstanceProvider {
  public static AdFormatSupplier getInstance() {
    return AdFormatSupplierHolder.instance();
  }

  @Override
  public final Object get() {
    AdFormat adFormat = AdFormat.Interstitial;
    NullChecks.checkNotNull(adFormat);
    return adFormat;
  }
}
