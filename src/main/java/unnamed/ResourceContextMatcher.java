/*
 * Predicate that tests whether a network-settled resource context matches.
 */
package unnamed;

import com.datadog.android.rum.metric.networksettled.NetworkSettledResourceContext;

public interface ResourceContextMatcher {
   boolean matches(NetworkSettledResourceContext settledResourceContext);
}
