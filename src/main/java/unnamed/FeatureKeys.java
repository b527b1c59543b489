/*
 * Builds the per-kit enabled-flag key; for example, kit 42 gives "mp::kit::42::enabled" and kit -3
 * gives "mp::kit::-3::enabled".
 */
package unnamed;

public abstract class FeatureKeys {

	public static final String featureKeyFor(int kitId) {
		return buildFeatureKey(kitId);
	}

	public static final String buildFeatureKey(int kitId) {
		return "mp::kit::" + kitId + "::enabled";
	}
}
