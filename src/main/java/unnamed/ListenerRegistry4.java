/*
 * Registry that accepts MediaPeriodHandle registrations on top of ListenerRegistryBase.
 */
package unnamed;

public interface ListenerRegistry4 extends ListenerRegistryBase {
   void register(MediaPeriodHandle handle);
}
