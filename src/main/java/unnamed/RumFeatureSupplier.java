/*
 * Same "rum" feature lookup as RumFeatureLookup, as a separate singleton used by the modern
 * tracker's factory; a missing scope yields null, which turns that tracker into a NoOpTracker.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class RumFeatureSupplier
        extends LambdaBase
        implements Function1 {
  public static final RumFeatureSupplier INSTANCE = new RumFeatureSupplier();

  public final RumFeature getRumFeature(SdkCore core) {
    core.getClass();
    FeatureScope scope = core.getFeature("rum");
    return scope != null ? (RumFeature) scope.get() : null;
  }

  @Override
  public Object invoke(Object p1) {
    return this.getRumFeature((SdkCore) p1);
  }

  public RumFeatureSupplier() {
    super(1);
  }
}
