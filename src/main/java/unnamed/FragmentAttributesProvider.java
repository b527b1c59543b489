/*
 * Builds fragment attributes for androidx Fragments seen by the legacy tracker, following the same
 * rule as FragmentAttributesCollector. The arguments bundle becomes a mutable map when the
 * tracker's trackFragments is true, otherwise an empty map is used, and the result is merged with
 * InstrumentationScope.FRAGMENT.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class FragmentAttributesProvider
        extends LambdaBase
        implements Function1 {
  public final ActivityLifecycleTracker tracker;


  public final Map<String, Object> buildFragmentAttributes(Fragment fragment) {
    fragment.getClass();
    return
            AttributeMaps.merge(
                    this.tracker.isTrackFragments()
            ? MapUtils2.toMutable(BundleMapper.toMap(fragment.getArguments()))
            : new LinkedHashMap<String, Object>(), InstrumentationScope.FRAGMENT
    );
  }

  @Override
  public Object invoke(Object p1) {
    return this.buildFragmentAttributes((Fragment) p1);
  }

  public FragmentAttributesProvider(ActivityLifecycleTracker tracker) {
    super(1);
    this.tracker = tracker;
  }
}
