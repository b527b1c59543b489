/*
 * Task whose release step clears the connection state of the target's ServiceConnectionOwner: it
 * prepares the disconnect first, then clears the service, then clears the connected flag.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.Objects;

public final class ReleaseTask extends TaskBase {

  @NonNull public final ServiceBindingListener target;

  public ReleaseTask(@NonNull ServiceBindingListener target) {
    // A null target fails here with NullPointerException, not later at release time.
    Objects.requireNonNull(target);
    this.target = target;
  }

  @Override
  public void release() {
    ServiceConnectionOwner owner = target.owner;
    ServiceConnectionOwner.prepareDisconnect(owner);
    ServiceConnectionOwner.setService(owner, null);
    ServiceConnectionOwner.setConnected(owner, false);
  }
}
