/*
 * Same SdkCore-to-DataFeature lookup as DataFeatureLookup, kept as a separate singleton that the
 * modern tracker's factory passes to withCore.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class DataFeatureSupplier
        extends LambdaBase
        implements Function1 {
  public static final DataFeatureSupplier INSTANCE = new DataFeatureSupplier();

  public final DataFeature getDataFeature(SdkCore core) {
    core.getClass();
    return DataFeatures.from(core);
  }

  @Override
  public Object invoke(Object o) {
    return this.getDataFeature((SdkCore) o);
  }

  public DataFeatureSupplier() {
    super(1);
  }
}
