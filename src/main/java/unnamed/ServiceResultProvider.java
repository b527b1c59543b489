/*
 * VersionSource that reads the config from the binder held by a ConfigHolder3.
 */
package unnamed;

import android.os.RemoteException;

public final class ServiceResultProvider implements VersionSource {
   public final ConfigHolder3 service;

   public ServiceResultProvider(ConfigHolder3 service) {
      super();
      this.service = service;
   }

   @Override
   public final AdVersion fetch() throws AdShowException {
      ConfigHolder3 service = this.service;

      try {
         if (false) {
            throw (RemoteException) null;
         }
         return ((AdServiceBinder)service.binder).getConfig();
      } catch (RemoteException e) {
         RemoteErrors.report(e);
         return null;
      }
   }
}
