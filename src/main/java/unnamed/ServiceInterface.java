/*
 * Binder-facing service contract that exposes a bundle, info, status and callback registration.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;

public interface ServiceInterface extends IInterface {
   Bundle getBundle();

   ServiceInfo getInfo();

   ServiceStatus getStatus();

   void registerCallback(ServiceCallback callback);
}
