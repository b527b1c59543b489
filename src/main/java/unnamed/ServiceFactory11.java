/*
 * Supplies a DeviceInfo2 from the module's provideDeviceInfo, passed through
 * Preconditions3.checkNotNull. get delegates to the static method, which also works without an
 * instance.
 */
package unnamed;

public final class ServiceFactory11 implements Factory2<DeviceInfo2> {
   public final NymModule module;

   public ServiceFactory11(NymModule module) {
      this.module = module;
   }

   public static ServiceFactory11 create(NymModule nymModule) {
      return new ServiceFactory11(nymModule);
   }

   public static DeviceInfo2 provideDeviceInfo(NymModule nymModule) {
      return Preconditions3.checkNotNull(nymModule.provideDeviceInfo());
   }

   @Override
   public DeviceInfo2 get() {
      return ServiceFactory11.provideDeviceInfo(this.module);
   }
}
