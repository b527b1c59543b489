/*
 * Builds the attribute map for a platform android.app.Fragment seen by the modern tracker. When
 * fragment tracking is on, the fragment's argument bundle is converted to a mutable map; otherwise
 * an empty LinkedHashMap is used. Either map is merged with the FRAGMENT instrumentation scope.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class FragmentAttributesCollector
        extends LambdaBase
        implements Function1 {
  public final ActivityLifecycleTracker tracker;

  public final Map<String, Object> buildFragmentAttributes(android.app.Fragment fragment) {
    // Throws NullPointerException on a null fragment.
    fragment.getClass();
    return
            AttributeMaps.merge(
                    this.tracker.isTrackFragments()
            ? MapUtils2.toMutable(BundleMapper.toMap(fragment.getArguments())) :
                    new LinkedHashMap<String, Object>(), InstrumentationScope.FRAGMENT);
  }

  @Override
  public Object invoke(Object p1) {
    return this.buildFragmentAttributes((android.app.Fragment) p1);
  }

  public FragmentAttributesCollector(ActivityLifecycleTracker tracker) {
    super(1);
    this.tracker = tracker;
  }
}
