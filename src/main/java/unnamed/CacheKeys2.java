/*
 * Builds cache keys as the scope's route, a hyphen, then the section id, e.g. "home-7".
 */
package unnamed;

public abstract class CacheKeys2 {
	public static final String keyFor(final CacheScope scope, Section section) {
		return CacheKeys2.buildKey(scope, section);
	}

	public static final String buildKey(final CacheScope scope, Section section) {
		return scope.getRoute() + "-" + section.getId();
	}
}
