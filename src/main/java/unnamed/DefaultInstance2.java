/*
 * Exposes one shared instance through INSTANCE and declares no other members.
 */
package unnamed;

public final class DefaultInstance2 implements SingletonMarker2 {
  public static final DefaultInstance2 INSTANCE = new DefaultInstance2();
}
