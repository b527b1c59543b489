/*
 * Provides one shared INSTANCE of a SingletonMarker2 implementation that has no members of its
 * own.
 */
package unnamed;

public final class DefaultSingletonMarker implements SingletonMarker2 {
    public static final DefaultSingletonMarker INSTANCE = new DefaultSingletonMarker();
}
