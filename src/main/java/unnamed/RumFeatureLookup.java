/*
 * Singleton function that finds the feature registered as "rum" on an SdkCore and returns its
 * object cast to RumFeature, or null when no such scope exists; the legacy tracker uses it.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class RumFeatureLookup
        extends LambdaBase
        implements Function1 {
  public static final RumFeatureLookup INSTANCE = new RumFeatureLookup();

  public final RumFeature getRumFeature(SdkCore core) {
    core.getClass();
    FeatureScope scope = core.getFeature("rum");
    return scope != null ? (RumFeature) scope.get() : null;
  }

  @Override
  public Object invoke(Object p1) {
    return this.getRumFeature((SdkCore) p1);
  }

  public RumFeatureLookup() {
    super(1);
  }
}
