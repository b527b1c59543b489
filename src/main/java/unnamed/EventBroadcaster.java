/*
 * Turns each connection callback into a notice object that carries the event, and also the cause
 * on failure, then hands it to ListenerRegistry's notifyListeners.
 */
package unnamed;

import java.util.Set;

/** Notifies registered listeners of connection events. */
public final class EventBroadcaster extends ListenerRegistry implements FutureOptions {

  /**
   * The listener set goes straight to ListenerRegistry, and this class keeps no fields of its own.
   */
  public EventBroadcaster(Set listeners) {
    super(listeners);
  }

  @Override
  public final void onConnected(ConnectionEvent addrKey) {
    notifyListeners(new ConnectedNotice(addrKey));
  }

  @Override
  public final void onUpdated(ConnectionEvent addrKey) {
    notifyListeners(new UpdatedNotice(addrKey));
  }

  @Override
  public final void onFailed(ConnectionEvent addrKey, Throwable cause) {
    notifyListeners(new FailedNotice(addrKey, cause));
  }

  @Override
  public final void onClosed(ConnectionEvent addrKey) {
    notifyListeners(new ClosedNotice(addrKey));
  }
}
