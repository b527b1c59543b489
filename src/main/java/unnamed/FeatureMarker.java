/*
 * Marker interface adding nothing to FeatureBase; types tag themselves by implementing it.
 */
package unnamed;

public interface FeatureMarker extends FeatureBase {
}
