/*
 * Turns links with the expected scheme, the segmented-control host and at least two path segments
 * into an action that publishes those segments as the $selectedSegment context value; any other
 * link gives null.
 */
package unnamed;

import kotlin.collections.MapsKt;

public final class SegmentedControlLinkHandler implements DeepLinkHandler {
    @Override
    public ComponentAction2 resolve(ComponentAction componentAction) {
        componentAction.getClass();
        if (!ObjectEquality.areEqual(componentAction.getUri().getScheme(), "cuento") || !ObjectEquality.areEqual(componentAction.getUri().getHost(), "segmented-control") || componentAction.getUri().getPathSegments().size() <= 1) {
            return null;
        }
        // Only the first two segments are joined with a slash, so the path /a/b/c yields "a/b".
        return new ComponentAction2.PublishFeedComponentsConfigurationContextValues(MapsKt.mapOf(PairFactory.pairOf("$selectedSegment", componentAction.getUri().getPathSegments().get(0) + "/" + componentAction.getUri().getPathSegments().get(1))));
    }
}
