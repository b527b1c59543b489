package unnamed;

import io.reactivex.Observable;

/**
 * Connection and session details, plus an Observable that reports changes.
 */
public interface ConnectivityState {

  Observable getChangesObservable();

  /**
   * @return true if connected, false otherwise
   */
  boolean isConnected();

  Boolean isSignedIn();

  String getDeviceId();

  String getSessionToken();

  Boolean isAvailable();
}
