/*
 * Exposes a shared INSTANCE of a class that implements SingletonMarker2 and declares no other
 * members.
 */
package unnamed;

public final class SingletonHolder implements SingletonMarker2 {
    public static final SingletonHolder INSTANCE = new SingletonHolder();
}
