/*
 * Singleton function from an SdkCore to its DataFeature through DataFeatures.from, used by the
 * legacy tracker's factory; getClass() makes a null core throw.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class DataFeatureLookup
        extends LambdaBase
        implements Function1 {
  public static final DataFeatureLookup INSTANCE = new DataFeatureLookup();

  public final DataFeature getDataFeature(SdkCore core) {
    core.getClass();
    return DataFeatures.from(core);
  }

  @Override
  public Object invoke(Object p1) {
    return this.getDataFeature((SdkCore) p1);
  }

  public DataFeatureLookup() {
    super(1);
  }
}
